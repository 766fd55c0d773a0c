/*
 * Drives the conjugation screen through a fully set-up MainActivity under Robolectric. It covers
 * the verb list and its search field, tapping a row to open the detail page, the previous, next
 * and back buttons, and the menu. It then checks the verb data directly. The helpers read the list
 * back through its adapter and click rows by their position in the filtered list, so positions
 * match what is shown.
 */
package com.rensatia.conjugaison;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rensatia.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The verb list, the search, the detail and the browsing, from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ConjugaisonLayoutTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Builds each row with getView and reads its text, so the result is what the adapter shows, in
	 * its order, after any filter.
	 */
	private List<String> shownVerbs() {
		ListView list = activity.findViewById(R.id.listviewx);
		List<String> verbs = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			verbs.add(row.getText().toString());
		}
		return verbs;
	}

	private void search(String text) {
		((EditText) activity.findViewById(R.id.recherche)).setText(text);
	}

	private void openVerb(String verb) {
		ListView list = activity.findViewById(R.id.listviewx);
		// indexOf on the filtered list gives the row's position; a verb that is not shown gives
		// -1.
		shadowOf(list).performItemClick(shownVerbs().indexOf(verb));
	}

	private String shownVerb() {
		return ((TextView) activity.findViewById(R.id.typeverbea)).getText().toString();
	}

	@Test
	public void startListsEveryVerb() {
		assertEquals(Arrays.asList(Conjugaison.VERBES), shownVerbs());
	}

	@Test
	public void searchFoldsAccentsAndCaseAndMatchesPrefixes() {
		// 'ê' matches être because both sides are folded, and 'P' matches both verbs starting with
		// p whatever the case. 'ar' matches nothing even though parler contains it, so only
		// prefixes count. An empty search shows all five verbs again.
		search("ê");
		assertEquals(Arrays.asList("être"), shownVerbs());
		search("P");
		assertEquals(Arrays.asList("parler", "prendre"), shownVerbs());
		search("ar");
		assertEquals(new ArrayList<String>(), shownVerbs());
		search("");
		assertEquals(5, shownVerbs().size());
	}

	@Test
	public void tappingAFilteredRowShowsThatVerbWithItsTables() {
		search("par");
		openVerb("parler");
		assertEquals("parler", shownVerb());
		assertEquals("1er groupe",
				((TextView) activity.findViewById(R.id.typeverbeb)).getText().toString());
		String page = shadowOf((WebView) activity.findViewById(R.id.webview))
				.getLastLoadDataWithBaseURL().data;
		// The detail page carries links that call the JavaScript interface named Android, one per
		// tense and one for the participle.
		assertTrue(page.contains("Android.doExercice('Indicatif','Futur Proche')"));
		assertTrue(page.contains("Android.doExercice('Participe')"));
		assertTrue(page.contains("<font color=#800000>je </font><font color=#2AB4B9>parle</font>"));
	}

	@Test
	public void browsingWrapsAroundAndGoesBackToTheList() {
		openVerb("avoir");
		// From index 0, previous wraps to the last verb (index 4, prendre), and next wraps back to
		// index 0.
		activity.findViewById(R.id.btnPrevious).performClick();
		assertEquals("prendre", shownVerb());
		activity.findViewById(R.id.btnNext).performClick();
		assertEquals("avoir", shownVerb());
		activity.findViewById(R.id.btnNext).performClick();
		assertEquals("être", shownVerb());

		// Both the back button and the conjugation menu item return to the full list.
		activity.findViewById(R.id.btnConjugaison).performClick();
		assertEquals(5, shownVerbs().size());

		openVerb("finir");
		assertEquals("2ème groupe",
				((TextView) activity.findViewById(R.id.typeverbeb)).getText().toString());
		shadowOf(activity).clickMenuItem(R.id.action_conjugaison);
		assertEquals(5, shownVerbs().size());
	}

	@Test
	public void everyVerbDecryptsAndSurvivesAByteRoundTrip() throws Throwable {
		ConjugaisonLayout layout = (ConjugaisonLayout) activity.getLayout();
		for (int i = 0; i < Conjugaison.VERBES.length; i++) {
			// Each verb's data is decrypted with the key that getKey derives from its name plus
			// the package name. Its name and type must match the Conjugaison arrays at the same
			// index.
			ConjugaisonVerbe verbe = layout.decryptVerbe(
					layout.getKey(Conjugaison.VERBES[i] + activity.getPackageName()),
					ConjugaisonData.getVerbe(i));
			assertEquals(Conjugaison.VERBES[i], verbe.getNom());
			assertEquals(Conjugaison.TYPES[i], verbe.getType());

			byte[] bytes = verbe.toBytes();
			ConjugaisonVerbe copy = new ConjugaisonVerbe();
			// readBytes must report that it consumed the whole array, and writing the copy again
			// must give identical bytes. One value deep inside the modes is then compared as a
			// spot check.
			assertEquals(bytes.length, copy.readBytes(bytes));
			assertArrayEquals(bytes, copy.toBytes());
			assertEquals(verbe.getModes()[2].getTemps()[3].getValeus()[5],
					copy.getModes()[2].getTemps()[3].getValeus()[5]);
		}
	}
}
