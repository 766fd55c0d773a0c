/*
 * Runs the dictionary screen: a search field, one button per language and a WebView showing
 * results. When doContext inflates the view, didLoadContextView wires the buttons, disables the
 * active language's button and redraws the remembered result. A search runs the current
 * DictionaryFwk on a new thread, and a Handler brings the outcome back to render it or show the
 * connection dialog. The fields selectMot, data and dictionaryFwk outlive view rebuilds.
 */
package com.rensatia.main;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.rensatia.conjugaison.R;
import com.rensatia.dictionnary.DictionaryArticle;
import com.rensatia.dictionnary.DictionaryData;
import com.rensatia.dictionnary.DictionaryFwk;
import com.rensatia.dictionnary.DictionaryFwkAR;
import com.rensatia.dictionnary.DictionaryFwkEN;
import com.rensatia.dictionnary.DictionaryFwkES;
import com.rensatia.dictionnary.DictionaryFwkFR;
import com.rensatia.dictionnary.DictionaryFwkIT;
import com.rensatia.dictionnary.DictionaryItem;

/**
 * Layout du dictionnaire
 *
 */
public class DictionaryLayout extends ILayout implements OnClickListener
{
	private EditText recherche;
	private WebView webView;
	/**
	 * Word kept across rebuilds: written by setSelectMot or the search button, copied into the
	 * text field by didLoadContextView.
	 */
	private String selectMot = "";
	/**
	 * Last result passed to printResult; null until then, and its getMot is what a language switch
	 * searches again.
	 */
	private DictionaryData data;
	/**
	 * French by default; its getCurrentLanguage decides which button starts disabled.
	 */
	private DictionaryFwk  dictionaryFwk = new DictionaryFwkFR();
	
	/**
	 * Constructeur
	 * @param activity
	 */
	public DictionaryLayout(MainActivity activity)
	{
		super(activity, R.layout.dictionary_layout);
	}
	
	/**
	 * Cycle de vie de l'Activity
	 */
	@Override
	public void didLoadContextView(MainActivity activity, View view)
	{
		// Found through the activity because doContext adds the inflated view to mainLayout before
		// calling this method.
		recherche = activity.findViewById(R.id.recherche);
		recherche.setImeOptions(EditorInfo.IME_ACTION_DONE);
		recherche.setText(selectMot);
		
		webView = activity.findViewById(R.id.webview);
		
		activity.findViewById(R.id.btnDicFR).setOnClickListener(this);
		activity.findViewById(R.id.btnDicEN).setOnClickListener(this);
		activity.findViewById(R.id.btnDicES).setOnClickListener(this);
		activity.findViewById(R.id.btnDicIT).setOnClickListener(this);
		activity.findViewById(R.id.btnDicAR).setOnClickListener(this);
		activity.findViewById(R.id.btnfinDic).setOnClickListener(this);
		
		// The disabled button marks the active language; updateLanguage re-enables it before
		// disabling the new one.
		switch(dictionaryFwk.getCurrentLanguage())
		{
			case LANG_FR:{activity.findViewById(R.id.btnDicFR).setEnabled(false);break;}
			case LANG_EN:{activity.findViewById(R.id.btnDicEN).setEnabled(false);break;}
			case LANG_ES:{activity.findViewById(R.id.btnDicES).setEnabled(false);break;}
			case LANG_IT:{activity.findViewById(R.id.btnDicIT).setEnabled(false);break;}
			case LANG_AR:{activity.findViewById(R.id.btnDicAR).setEnabled(false);break;}
		}		
		// With null data nothing is drawn; after a rebuild this paints the earlier result into the
		// new WebView.
		printResult(data);
	}
	
	
	@Override
	public void onClick(View v) 
	{
		if(v.getId() == R.id.btnDicFR)
		{
			updateLanguage(LANG_FR);
		}
		else if(v.getId() == R.id.btnDicEN)
		{
			updateLanguage(LANG_EN);
		}
		else if(v.getId() == R.id.btnDicAR)
		{
			updateLanguage(LANG_AR);
		}
		else if(v.getId() == R.id.btnDicIT)
		{
			updateLanguage(LANG_IT);
		}
		else if(v.getId()  == R.id.btnDicES)
		{
			updateLanguage(LANG_ES);
		}
		else if(v.getId() == R.id.btnfinDic)
		{
			selectMot = recherche.getText().toString();
			searchInDictionary(selectMot);
		}
	}
	
	/**
	 * Afficher les resultat
	 * @param dictionaryData
	 */
	private void printResult(DictionaryData dictionaryData)
	{
		// Stored before the null check, so a null argument also clears the remembered result.
		data = dictionaryData;
		if(dictionaryData != null)
		{
			String text = "<html><head><link href=\"style.css\" type=\"text/css\" rel=\"stylesheet\" /></head><body>";
			for(DictionaryArticle article:dictionaryData.getArticle())
			{
				// Every value goes through htmlText, so page text holding < or & shows literally
				// instead of being read as markup.
				text+="<h1 align=\"center\">\t"+htmlText(article.getAdresse())+"</h1>";
				text+="<h2 align=\"center\">\t\t"+htmlText(article.getCategory())+"</h2>";
				
				for(DictionaryItem item:article.getItems())
				{
					text+="<p><font color=#800000>"+htmlText(item.getLocution())+"</font>  ";
					text+="<font color=#2AB4B9>"+htmlText(item.getTraduction())+"</font></p>  ";
				}
			}
			text+="<br/><br/></body></html>";
			webView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", null);
		}
	}

	/**
	 * Encoder un texte pour l'affichage HTML
	 * @param value
	 * @return
	 */
	private static String htmlText(String value)
	{
		// String.valueOf turns null into the text null instead of throwing; htmlEncode then
		// escapes <, >, & and both quote marks.
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * Recherche sur le serveur
	 * @param mot
	 */
	private void searchInDictionary(final String mot)
	{
		getActivity().dismissKeyboard();
		// An empty word only hides the keyboard; no dialog or thread starts.
		if(mot.length() > 0)
		{
			//Afficher le Dialog des progressions
			getActivity().showDialog(DIALOG_PROGRESS);
			// Built on the calling thread, the click's UI thread, so handleMessage runs where
			// views may be touched. what 1 carries a DictionaryData, what 0 any failure.
			final Handler handler = new Handler(new Handler.Callback() 
			{
				@Override
				public boolean handleMessage(Message msg) 
				{
					boolean result = false;
					//Succes
					if(msg.what == 1)
					{
						printResult((DictionaryData)msg.obj);
						getActivity().dismissDialog(DIALOG_PROGRESS);
						result = true;
					}
					//Connexion perdue
					else if(msg.what == 0)
					{
						getActivity().dismissDialog(DIALOG_PROGRESS);
						getActivity().showDialog(DIALOG_CONNEXION);
						result = true;
					}
					return result;
				}
			});
			
			// The fetch runs off the UI thread, where Android forbids network access; each search
			// starts its own thread and results show in the order their messages arrive.
			Thread thread = new Thread(new Runnable() 
			{
				@Override
				public void run() 
				{
					try
					{
						Message msg = new Message();
						msg.obj = dictionaryFwk.process(mot);
						msg.what = 1;
						handler.sendMessage(msg);
					}
					catch(Throwable e)
					{
						e.printStackTrace();
						Message msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
					}
				}
			});
			thread.start();
		}
	}

	/**
	 * Selection la langue du Dictionnaire
	 * @param language
	 */
	private void updateLanguage(int language)
	{
		switch(dictionaryFwk.getCurrentLanguage())
		{
			case LANG_FR:{getActivity().findViewById(R.id.btnDicFR).setEnabled(true);break;}
			case LANG_EN:{getActivity().findViewById(R.id.btnDicEN).setEnabled(true);break;}
			case LANG_ES:{getActivity().findViewById(R.id.btnDicES).setEnabled(true);break;}
			case LANG_IT:{getActivity().findViewById(R.id.btnDicIT).setEnabled(true);break;}
			case LANG_AR:{getActivity().findViewById(R.id.btnDicAR).setEnabled(true);break;}
		}
		
		switch(language)
		{
			case LANG_FR:
			{
				// A fresh instance each time, so a bilingual parser's level starts again at 0.
				dictionaryFwk = new DictionaryFwkFR();
				getActivity().findViewById(R.id.btnDicFR).setEnabled(false);
				break;
			}
			case LANG_EN:
			{
				dictionaryFwk = new DictionaryFwkEN();
				getActivity().findViewById(R.id.btnDicEN).setEnabled(false);
				break;
			}
			case LANG_ES:
			{
				dictionaryFwk = new DictionaryFwkES();
				getActivity().findViewById(R.id.btnDicES).setEnabled(false);
				break;
			}
			case LANG_IT:
			{
				dictionaryFwk = new DictionaryFwkIT();
				getActivity().findViewById(R.id.btnDicIT).setEnabled(false);
				break;
			}
			case LANG_AR:
			{
				dictionaryFwk = new DictionaryFwkAR();
				getActivity().findViewById(R.id.btnDicAR).setEnabled(false);
				break;
			}
		}
		// Repeats the shown word, not the text field: with chat displayed in French, pressing the
		// English button searches chat in English.
		if(data != null)
		{
			searchInDictionary(data.getMot());
		}
	}

	/**
	 * Definir le mot a rechercher dans le Dictionnaire
	 * @param selectMot
	 */
	public void setSelectMot(String selectMot) 
	{
		// Null keeps the previous word; the value reaches the text field only when
		// didLoadContextView next runs.
		if(selectMot != null)
		{
			this.selectMot = selectMot;
		}
	}
}
