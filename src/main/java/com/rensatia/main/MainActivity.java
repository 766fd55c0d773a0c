/*
 * Hosts the app's screens. onCreate builds one ConjugaisonLayout and one DictionaryLayout, and
 * showLayout records the current one and calls its doContext to display it. The options menu
 * switches between them, first resetting the conjugation layout to its main list or to its
 * exercises. showDictionnary hands a word to the dictionary before showing it. The activity also
 * owns a TextToSpeech engine, set to French once it starts, and the progress and connection
 * dialogs that onCreateDialog builds by id.
 */
package com.rensatia.main;

import java.util.Locale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.rensatia.conjugaison.ConjugaisonLayout;
import com.rensatia.conjugaison.R;

/**
 * Activity principale: affiche un ILayout a la fois dans mainLayout
 */
public class MainActivity extends Activity implements Constants
{
	private ILayout layout;
	private ConjugaisonLayout conjugaisonLayout;
	private DictionaryLayout dictionaryLayout;
	private TextToSpeech textToSpeech;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The engine starts asynchronously. French is set only if it reports success; otherwise it
		// keeps its default language.
		textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() 
		{
			@Override
			public void onInit(int status) 
			{
				if(status == TextToSpeech.SUCCESS)
				{
					textToSpeech.setLanguage(Locale.FRENCH);
				}
			}
		});
		conjugaisonLayout = new ConjugaisonLayout(this);
		dictionaryLayout = new DictionaryLayout(this);
		// The conjugation screen is the one shown first.
		showLayout(conjugaisonLayout);
	}
	
	@Override
	protected void onDestroy() 
	{
		// Releases the speech engine before the activity is destroyed.
		textToSpeech.shutdown();
		super.onDestroy();
	}
	
	/**
	 * Afficher un layout dans mainLayout
	 * @param layout
	 */
	private void showLayout(ILayout layout)
	{
		this.layout = layout;
		// The field is assigned before doContext, so getLayout already returns the new layout
		// while it draws.
		layout.doContext();
	}
	
	/**
	 * Le layout affiche
	 * @return
	 */
	public ILayout getLayout() 
	{
		return layout;
	}
	
	/**
	 * Cacher le clavier
	 */
	public void dismissKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}
	
	/**
	 * Lire une phrase a voix haute
	 * @param text
	 */
	public void speak(String text)
	{
		// QUEUE_FLUSH drops any utterance still queued or playing, so each new request interrupts
		// the previous one.
		textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
	}
	
	/**
	 * Afficher le dictionnaire avec le mot a rechercher
	 * @param mot
	 */
	public void showDictionnary(String mot)
	{
		// The word is stored before showLayout, so it is in place when doContext runs.
		dictionaryLayout.setSelectMot(mot);
		showLayout(dictionaryLayout);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		switch(id)
		{
			case DIALOG_PROGRESS:
			{
				ProgressDialog dialog = new ProgressDialog(this);
				dialog.setMessage(getString(R.string.dialog_progress));
				return dialog;
			}
			case DIALOG_CONNEXION:
			{
				return new AlertDialog.Builder(this).setMessage(R.string.dialog_connexion)
						.setPositiveButton(android.R.string.ok, null).create();
			}
		}
		// Any id other than the two dialog constants falls back to the platform.
		return super.onCreateDialog(id);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		if(item.getItemId() == R.id.action_conjugaison)
		{
			conjugaisonLayout.setMainLayout();
			showLayout(conjugaisonLayout);
		}
		else if(item.getItemId() == R.id.action_exercice)
		{
			conjugaisonLayout.setExercicesLayout();
			showLayout(conjugaisonLayout);
		}
		else if(item.getItemId() == R.id.action_dictionnary)
		{
			// Unlike the other two items, nothing is reset here, so the dictionary comes back as
			// it was left.
			showLayout(dictionaryLayout);
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
