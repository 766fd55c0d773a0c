/*
 * Tests the exercise screen of MainActivity under Robolectric. It covers choosing group, mode and
 * tense in three spinners and starting with buttondemarer. It also covers checking and correcting
 * typed answers, the previous, next, refresh and detail buttons, the detail page's JavaScript
 * links, and a row's speech button. Mode selections are followed by idling the main looper so the
 * dependent tense list is rebuilt before it is read. The exercise rows are the children of
 * main_layout_id, each holding an answer field and a speech button.
 */
package com.rensatia.conjugaison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.rensatia.main.MainActivity;
import com.rensatia.main.WebClientInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The exercise set-up, the exercise, the detail page's links and the speech.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciceTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Idling runs the selection callback, after which the tense spinner holds the chosen mode's
	 * tenses.
	 */
	private void selectMode(int mode) {
		((Spinner) activity.findViewById(R.id.spinnermode)).setSelection(mode);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> tenses() {
		SpinnerAdapter adapter = ((Spinner) activity.findViewById(R.id.spinnermodedetail)).getAdapter();
		List<String> tenses = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			tenses.add((String) adapter.getItem(i));
		}
		return tenses;
	}

	/**
	 * Opens the exercise screen from the menu, then sets group, mode and tense in that order,
	 * because the tense list depends on the mode. The arguments are spinner positions.
	 */
	private void demarrer(int groupe, int mode, int temps) {
		shadowOf(activity).clickMenuItem(R.id.action_exercice);
		((Spinner) activity.findViewById(R.id.spinnertypeverbe)).setSelection(groupe);
		selectMode(mode);
		((Spinner) activity.findViewById(R.id.spinnermodedetail)).setSelection(temps);
		activity.findViewById(R.id.buttondemarer).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private EditText answer(int row) {
		ViewGroup rows = activity.findViewById(R.id.main_layout_id);
		return rows.getChildAt(row).findViewById(R.id.zonetext_item_id);
	}

	/**
	 * Polls up to 500 rounds of 10 ms (about five seconds), idling the main looper each round. On
	 * time-out it returns silently and leaves the following assertions to fail.
	 */
	private void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void tenseListFollowsTheModeAndDemarrerStartsTheExercise() {
		shadowOf(activity).clickMenuItem(R.id.action_exercice);
		// Before a mode is chosen, only Aléatoire is offered. Mode 3 lists it plus four tenses,
		// and mode 4 offers Présent alone.
		assertEquals(Arrays.asList("Aléatoire"), tenses());
		selectMode(3);
		assertEquals(Arrays.asList("Aléatoire", "Présent", "Imparfait", "Plus-que-parfait", "Passé"),
				tenses());
		selectMode(4);
		assertEquals(Arrays.asList("Présent"), tenses());

		// Group 2, mode 1 and tense 1 give finir, Indicatif, Présent, with six rows, one per
		// person.
		demarrer(2, 1, 1);
		assertEquals("finir", text(R.id.verbenomtest));
		assertEquals("2ème groupe", text(R.id.verbetypetest));
		assertEquals("Indicatif", text(R.id.verbemodetest));
		assertEquals("Présent", text(R.id.verbedetailmode));
		assertEquals(6, ((ViewGroup) activity.findViewById(R.id.main_layout_id)).getChildCount());
	}

	@Test
	public void verifyMarksEachAnswerAndOnlyThenCorrectionFillsThemIn() {
		demarrer(2, 1, 1);
		assertFalse(activity.findViewById(R.id.buttoncorriger).isEnabled());
		answer(0).setText("finis");
		// Surrounding spaces are ignored but case is not: Finit is marked wrong. An empty field is
		// filled with '?' in red.
		answer(1).setText("  finis ");
		answer(2).setText("Finit");

		activity.findViewById(R.id.buttonverifier).performClick();
		assertEquals(Color.BLUE, answer(0).getCurrentTextColor());
		assertEquals(Color.BLUE, answer(1).getCurrentTextColor());
		assertEquals(Color.RED, answer(2).getCurrentTextColor());
		assertEquals("?", answer(3).getText().toString());
		assertEquals(Color.RED, answer(3).getCurrentTextColor());
		assertTrue(activity.findViewById(R.id.buttoncorriger).isEnabled());

		// The correction button stays disabled until a check has run. Correction then writes the
		// expected forms and colours the corrected rows vertconju.
		activity.findViewById(R.id.buttoncorriger).performClick();
		assertEquals("finit", answer(2).getText().toString());
		assertEquals("finissent", answer(5).getText().toString());
		assertEquals(activity.getResources().getColor(R.color.vertconju),
				answer(3).getCurrentTextColor());
	}

	@Test
	public void exercisesKeepTheGroupAndOfferPreviousAndRefreshOnlyWhenTheyMakeSense() {
		// Mode 1 with tense 7 gives the Indicatif Futur of parler. Next keeps the group, and
		// previous and refresh stay disabled.
		demarrer(1, 1, 7);
		assertEquals("parler", text(R.id.verbenomtest));
		assertEquals("Futur", text(R.id.verbedetailmode));
		assertFalse(activity.findViewById(R.id.btnPreviousExercice).isEnabled());
		assertFalse(activity.findViewById(R.id.buttonRefresh).isEnabled());
		activity.findViewById(R.id.btnNextExercice).performClick();
		assertEquals("parler", text(R.id.verbenomtest));

		// Mode 5 with tense 0 (Aléatoire) gives the participle of prendre. Refresh is enabled here
		// and keeps both the verb and the mode.
		demarrer(3, 5, 0);
		assertEquals("prendre", text(R.id.verbenomtest));
		assertEquals("Participe", text(R.id.verbemodetest));
		assertTrue(activity.findViewById(R.id.buttonRefresh).isEnabled());
		activity.findViewById(R.id.buttonRefresh).performClick();
		assertEquals("prendre", text(R.id.verbenomtest));
		assertEquals("Participe", text(R.id.verbemodetest));

		// btnDetail opens the detail page of the verb being exercised.
		activity.findViewById(R.id.btnDetail).performClick();
		assertEquals("prendre", text(R.id.typeverbea));
		assertEquals("3ème groupe", text(R.id.typeverbeb));
	}

	@Test
	public void detailPageLinksStartExercisesOnTheVerbShown() throws InterruptedException {
		ListView list = activity.findViewById(R.id.listviewx);
		// Position 3 in the unfiltered list is parler.
		shadowOf(list).performItemClick(3);
		WebClientInterface android = (WebClientInterface) shadowOf(
				(WebView) activity.findViewById(R.id.webview)).getJavascriptInterface("Android");

		// The call's effect reaches the views only later, so the test waits for the exercise view
		// to appear. Each answer field's tag holds its expected form.
		android.doExercice("Indicatif", "Futur");
		waitFor(() -> activity.findViewById(R.id.verbenomtest) != null);
		assertEquals("parler", text(R.id.verbenomtest));
		assertEquals("Futur", text(R.id.verbedetailmode));
		assertEquals("parlerai", answer(0).getTag());
		// An exercise started from the detail page enables previous. Refresh stays off because a
		// tense was given.
		assertTrue(activity.findViewById(R.id.btnPreviousExercice).isEnabled());
		assertFalse(activity.findViewById(R.id.buttonRefresh).isEnabled());

		// With only a mode given, refresh becomes enabled.
		android.doExercice("Subjonctif");
		waitFor(() -> text(R.id.verbemodetest).equals("Subjonctif"));
		assertEquals("parler", text(R.id.verbenomtest));
		assertEquals("Subjonctif", text(R.id.verbemodetest));
		assertTrue(activity.findViewById(R.id.buttonRefresh).isEnabled());
	}

	@Test
	public void speechButtonSpeaksItsRow() {
		demarrer(2, 1, 1);
		ViewGroup rows = activity.findViewById(R.id.main_layout_id);
		rows.getChildAt(0).findViewById(R.id.btn_item_speech).performClick();
		TextToSpeech textToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// The spoken text joins the person and the form, giving 'je finis' for row 0.
		assertEquals("je finis", shadowOf(textToSpeech).getLastSpokenText());
	}
}
