/*
 * Tests the dictionary screen of MainActivity against DictionarySite, a local HTTP server that
 * answers search requests from a word list. It covers a search and the language buttons that
 * repeat it, unknown and empty words, an unreachable site, handing a verb over from the
 * conjugation screens, and the parsers that turn returned pages into articles. Searches run while
 * the progress dialog shows, so every step that starts one is followed by waitForSearch before the
 * page is read.
 */
package com.rensatia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.rensatia.conjugaison.R;
import com.rensatia.dictionnary.DictionaryArticle;
import com.rensatia.dictionnary.DictionaryData;
import com.rensatia.dictionnary.DictionaryFwkFR;
import com.rensatia.dictionnary.DictionaryFwkIT;

import dictionarysite.DictionarySite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The dictionary, against the stand-in of the dictionary site (stubs/).
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryLayoutTest
{
	private MainActivity activity;

	@Before
	public void setUp() throws Exception
	{
		// The server is started before the activity. start does nothing if the server already
		// runs, so repeated setUp calls reuse it.
		DictionarySite.start();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void type(String mot)
	{
		((EditText) activity.findViewById(R.id.recherche)).setText(mot);
	}

	private void click(int id)
	{
		activity.findViewById(id).performClick();
	}

	/**
	 * Waits for the search that the last click started, behind the progress dialog.
	 */
	private void waitForSearch() throws InterruptedException
	{
		Dialog progress = shadowOf(activity).getDialogById(Constants.DIALOG_PROGRESS);
		// Fails at once if the click started no search. It then polls up to 1000 rounds of 10 ms,
		// idling the main looper each round so results delivered there are handled.
		assertTrue(progress.isShowing());
		for(int i = 0; i < 1000 && progress.isShowing(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private String page()
	{
		ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webview));
		// Null means no page has been loaded into the web view yet.
		return webView.getLastLoadDataWithBaseURL() == null ? null : webView.getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void searchShowsTheEntriesAndALanguageSwitchRepeatsIt() throws InterruptedException
	{
		shadowOf(activity).clickMenuItem(R.id.action_dictionnary);
		// French is the current language on entry, so its button is disabled. Each language button
		// is disabled while it is the current one.
		assertFalse(activity.findViewById(R.id.btnDicFR).isEnabled());
		type("maison");
		click(R.id.btnfinDic);
		waitForSearch();
		assertTrue(page().contains("<h1 align=\"center\">\tmaison</h1><h2 align=\"center\">\t\tnom féminin</h2>"));
		assertTrue(page().contains("Bâtiment construit pour y habiter.</font>  <font color=#2AB4B9>Une maison de campagne."));

		// Switching language reruns the search for the same word and re-enables the previous
		// language's button.
		click(R.id.btnDicEN);
		waitForSearch();
		assertTrue(page().contains("à la maison</font>  <font color=#2AB4B9>at home</font>"));
		assertTrue(activity.findViewById(R.id.btnDicFR).isEnabled());
		assertFalse(activity.findViewById(R.id.btnDicEN).isEnabled());

		click(R.id.btnDicES);
		waitForSearch();
		assertTrue(page().contains("<font color=#2AB4B9>en casa</font>"));
		assertTrue(activity.findViewById(R.id.btnDicEN).isEnabled());
		assertFalse(activity.findViewById(R.id.btnDicES).isEnabled());
	}

	@Test
	public void unknownWordShowsNoEntryAndEmptyWordDoesNothing() throws InterruptedException
	{
		shadowOf(activity).clickMenuItem(R.id.action_dictionnary);
		// An empty field starts no search: no progress dialog is ever created and no page is
		// loaded.
		click(R.id.btnfinDic);
		assertNull(shadowOf(activity).getDialogById(Constants.DIALOG_PROGRESS));
		assertNull(page());

		type("zzz");
		click(R.id.btnfinDic);
		waitForSearch();
		// An unknown word still loads a page, but it has no headword.
		assertFalse(page().contains("<h1"));
	}

	@Test
	public void unreachableSiteOpensTheConnexionDialog() throws InterruptedException
	{
		// With the server stopped, the fetch fails, which shows the connection dialog and loads no
		// page.
		DictionarySite.stop();
		shadowOf(activity).clickMenuItem(R.id.action_dictionnary);
		type("maison");
		click(R.id.btnfinDic);
		waitForSearch();
		assertTrue(shadowOf(activity).getDialogById(Constants.DIALOG_CONNEXION).isShowing());
		assertNull(page());
	}

	@Test
	public void btnDictionnaireHandsTheVerbToTheDictionary() throws InterruptedException
	{
		ListView list = activity.findViewById(R.id.listviewx);
		shadowOf(list).performItemClick(3);
		// btnDictionnaire copies the verb on the detail page into the search field. From an
		// exercise, it copies the exercise's verb instead.
		click(R.id.btnDictionnaire);
		assertEquals("parler", ((EditText) activity.findViewById(R.id.recherche)).getText().toString());
		click(R.id.btnfinDic);
		waitForSearch();
		assertTrue(page().contains("\tparler</h1>"));

		shadowOf(activity).clickMenuItem(R.id.action_exercice);
		((Spinner) activity.findViewById(R.id.spinnertypeverbe)).setSelection(2);
		click(R.id.buttondemarer);
		click(R.id.btnDictionnaire);
		assertEquals("finir", ((EditText) activity.findViewById(R.id.recherche)).getText().toString());
	}

	@Test
	public void bothKindsOfPageAreParsedIntoArticlesAndItems() throws Throwable
	{
		// Calls the parsers directly, without the activity. The FR page gives an article with
		// headword, category and definitions, whose examples land in traduction. The IT page gives
		// phrase and translation pairs, and an unknown word gives no article.
		DictionaryArticle definition = new DictionaryFwkFR().process("parler").getArticle().get(0);
		assertEquals("parler", definition.getAdresse());
		assertEquals("verbe intransitif", definition.getCategory());
		assertEquals(2, definition.getItems().size());
		assertEquals("S'entretenir avec quelqu'un.", definition.getItems().get(1).getLocution());
		assertEquals("Parler avec un ami.", definition.getItems().get(1).getTraduction());

		DictionaryData bilingual = new DictionaryFwkIT().process("parler");
		assertEquals(1, bilingual.getArticle().size());
		assertEquals("parler à quelqu'un", bilingual.getArticle().get(0).getItems().get(1).getLocution());
		assertEquals("parlare con qualcuno", bilingual.getArticle().get(0).getItems().get(1).getTraduction());
		assertEquals(0, new DictionaryFwkIT().process("zzz").getArticle().size());
	}
}
