package com.rensatia.main;

import android.widget.ListView;
import android.widget.TextView;

import com.rensatia.conjugaison.R;

import dictionarysite.DictionarySite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with the dictionary site's stand-in: Robolectric launches MainActivity, then the
 * verb list it shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		DictionarySite.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.listviewx);
		System.out.println("MainActivity started, " + list.getAdapter().getCount() + " verbs:");
		for(int i = 0; i < list.getAdapter().getCount(); i++)
		{
			System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
		}
	}
}
