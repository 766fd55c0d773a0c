/*
 * Exposes methods to JavaScript in a WebView and forwards exercise requests to the conjugation
 * screen. JavaScript calls arrive off the UI thread, so doExercice posts a message to
 * messageHandler, whose handleMessage starts the exercise only when the current layout is a
 * ConjugaisonLayout.
 */
package com.rensatia.main;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.rensatia.conjugaison.ConjugaisonLayout;

public class WebClientInterface 
{
	MainActivity activity = null;
	
	public WebClientInterface(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@JavascriptInterface
	public void showToast()
	{
		Toast.makeText(activity, "Hello WebKit", Toast.LENGTH_SHORT).show();
	}
	
	@JavascriptInterface
	public void doExercice(final String mode)
	{
		Toast.makeText(activity, "Chargement Exercice en cours ....", Toast.LENGTH_LONG).show();
		//transmettre la demande au Handler depuis un Thread Separé
		Thread thread = new Thread(new Runnable() 
		{	
			@Override
			public void run() 
			{
				Message msg = new Message();
				msg.what = 0;
				// what 0 sends the mode alone, and the handler passes Aléatoire as the second
				// value.
				msg.obj = mode;
				messageHandler.sendMessage(msg);
			}
		});
		thread.start();	
	}
	
	
	@JavascriptInterface
	public void doExercice(final String mode,final String temp)
	{
		Toast.makeText(activity, "Chargement Exercice en cours ....", Toast.LENGTH_LONG).show();
		//transmettre la demande au Handler depuis un Thread Separé
		Thread thread = new Thread(new Runnable() 
		{	
			@Override
			public void run() 
			{
				Message msg = new Message();
				msg.what = 1;
				// what 1 joins both values with a colon, which the handler splits apart again.
				msg.obj = mode + ":" +temp;
				messageHandler.sendMessage(msg);
			}
		});
		thread.start();	
	}
	
	/**
	 * Handler des messages recu
	 */
	private Handler messageHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			if(msg.what == 0)
			{
				// A request arriving while another layout is shown is dropped.
				if(activity.getLayout() instanceof ConjugaisonLayout)
				{
					((ConjugaisonLayout)activity.getLayout()).demarrerExercice(0,(String)msg.obj, "Aléatoire");
				}
			}
			else if(msg.what == 1)
			{
				if(activity.getLayout() instanceof ConjugaisonLayout)
				{
					// A mode or temp containing ":" shifts the pieces, so modeTemp[1] may not be temp.
					String[] modeTemp = ((String)msg.obj).split(":");
					((ConjugaisonLayout)activity.getLayout()).demarrerExercice(0,modeTemp[0], modeTemp[1]);
				}
			}
		}
	};
}
