/*
 * Drives a verb conjugation screen that swaps between four layouts, picked by currentIndex: a
 * searchable verb list, a verb's full conjugation table, an exercise setup form and a fill-in
 * exercise. Each button or list handler first updates shared state (currentIndex, indexVerbe,
 * currentVerbe, type/mode/temps, exercices), then calls doContext, which rebuilds the view and
 * sends it to the matching didLoadContextView* method. Verbs are loaded on demand through
 * decryptVerbe, using a key built from the verb's VERBES entry joined with the app package name.
 * Exercise rows keep the expected answer as each EditText's tag, which the verify and correct
 * buttons read back.
 */
package com.rensatia.conjugaison;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.rensatia.main.ILayout;
import com.rensatia.main.MainActivity;
import com.rensatia.main.WebClientInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Acts as the click listener for the list rows and for every button wired in the detail and
 * exercise layouts, so onClick dispatches on the view id.
 */
public class ConjugaisonLayout extends ILayout implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	public static final int INDEX_LIST = 0;
	public static final int INDEX_DETAIL = 1;
	public static final int INDEX_CHOIX = 2;
	public static final int INDEX_EXERCICE = 3;

	/**
	 * Picks both the layout inflated by getResourceId and the loader run by didLoadContextView, so
	 * it must be set before doContext is called.
	 */
	private int currentIndex = INDEX_LIST;

	private ListView mListView;
	private ConjugaisonAdapter adapter;
	private EditText recherche;
	/**
	 * Keeps the last search text so that reopening the list shows the same filter.
	 */
	private String searchVerbe = "";

	int indexVerbe = 0;
	ConjugaisonVerbe currentVerbe;

	public int choixTypeVerbe = -1;
	public int choixTypeModeDetail = -1;
	public int type3 = -1;

	/**
	 * Exercise filters set by demarrerExercice: type is the verb group spinner position plus one,
	 * mode and temps are the chosen labels.
	 */
	int type = 0;
	String mode = "";
	String temps = "";

	TextView verbeNom;
	TextView verbeType;
	TextView verbeMode;
	TextView verbeDetailMode;

	private String exerciceMode = "";
	private String exerciceTemps;
	/**
	 * Raw conjugation values for the current exercise, one per row, filled by updateExercice.
	 */
	private Vector<String> exercices = new Vector<String>();
	/**
	 * Answer fields of the current exercise rows, in the same order as exercices, rebuilt each
	 * time the exercise layout loads.
	 */
	private Vector<EditText> texts = new Vector<EditText>();

	LinearLayout mainLayout;

	TextView typeverbea;
	TextView typeverbeb;
	WebView webView;

	Spinner spinnertypeverbe;
	List<String> listtypeverbe;

	Spinner spinnermode;
	Spinner spinnerModeDetail;
	List<String> listmode;
	List<String> listmodeDetail;

	/**
	 * Fills verbesResultSearch with every index (an empty prefix matches all entries) and loads
	 * verb 0, so the list and detail views have data before any user action; a load failure is
	 * only printed.
	 */
	public ConjugaisonLayout(MainActivity activity) {
		super(activity, -1);
		rechercherVerbes("");
		try {
			currentVerbe = decryptVerbe(
					getKey(Conjugaison.VERBES[indexVerbe]
							+ getActivity().getApplicationContext()
									.getPackageName()),
					ConjugaisonData.getVerbe(indexVerbe));
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public void doContext() {
		getActivity().dismissKeyboard();

		((LinearLayout) getActivity().findViewById(R.id.mainLayout))
				.removeAllViews();
		View currentLayout = getActivity().getLayoutInflater().inflate(
				getResourceId(),
				getActivity().findViewById(R.id.mainLayout),
				false);
		((LinearLayout) getActivity().findViewById(R.id.mainLayout))
				.addView(currentLayout);
		didLoadContextView(getActivity(), currentLayout);
	}

	public void setExercicesLayout() {
		currentIndex = INDEX_CHOIX;
	}

	public void setMainLayout() {
		currentIndex = INDEX_LIST;
	}

	@Override
	public void didLoadContextView(MainActivity activity, View view) {
		switch (currentIndex) {
		case INDEX_LIST:
			didLoadContextViewList(activity, view);
			break;
		case INDEX_DETAIL:
			didLoadContextViewDetail(activity, view);
			break;
		case INDEX_CHOIX:
			didLoadContextViewChoixExercice(activity, view);
			break;
		case INDEX_EXERCICE:
			didLoadContextViewExercice(activity, view);
			break;
		}
	}

	/**
	 * Returns -1 if currentIndex holds none of the four constants.
	 */
	private int getResourceId() {
		int id = -1;
		switch (currentIndex) {
		case INDEX_LIST:
			id = R.layout.conjugaison_layout;
			break;
		case INDEX_DETAIL:
			id = R.layout.conjugaison_detail_layout;
			break;
		case INDEX_CHOIX:
			id = R.layout.conjugaison_exercice_layout;
			break;
		case INDEX_EXERCICE:
			id = R.layout.conjugaison_exercice_detail;
			break;
		}
		return id;
	}

	@Override
	public void onClick(View v) {
		// Any Throwable raised by a handler, such as a failed verb load, is shown as a toast
		// rather than passed on.
		try {
			if (v.getId() == R.id.btnNext) {
				// Wraps forward: with 10 verbs, index 9 becomes (9 + 1) % 10 = 0.
				indexVerbe = (indexVerbe + 1) % Conjugaison.VERBES.length;
				currentVerbe = decryptVerbe(
						getKey(Conjugaison.VERBES[indexVerbe]
								+ getActivity().getApplicationContext()
										.getPackageName()),
						ConjugaisonData.getVerbe(indexVerbe));
				doContext();
				Toast.makeText(getActivity(), "Verbe Suivant",
						Toast.LENGTH_LONG).show();
			} else if (v.getId() == R.id.btnPrevious) {
				// Adds the length before subtracting so the modulo never sees a negative number:
				// index 0 with 10 verbs gives (0 + 10 - 1) % 10 = 9.
				indexVerbe = (indexVerbe + Conjugaison.VERBES.length - 1) % Conjugaison.VERBES.length;
				currentVerbe = decryptVerbe(
						getKey(Conjugaison.VERBES[indexVerbe]
								+ getActivity().getApplicationContext()
										.getPackageName()),
						ConjugaisonData.getVerbe(indexVerbe));
				doContext();
				Toast.makeText(getActivity(), "Verbe Précedent",
						Toast.LENGTH_LONG).show();
			} else if (v.getId() == R.id.btnConjugaison) {
				currentIndex = INDEX_LIST;
				doContext();
				Toast.makeText(getActivity(), "Home", Toast.LENGTH_LONG).show();
			} else if (v.getId() == R.id.btnDetail) {
				currentIndex = INDEX_DETAIL;
				doContext();
				Toast.makeText(getActivity(), "Détail", Toast.LENGTH_LONG)
						.show();
			} else if (v.getId() == R.id.buttoncorriger) {
				getActivity().dismissKeyboard();
				// Overwrites each answer field with the expected text held in its tag and colours
				// it as corrected.
				for (EditText txt : texts) {
					txt.setText(txt.getTag().toString());
					txt.setTextColor(getActivity().getResources().getColor(
							R.color.vertconju));
				}
				Toast.makeText(getActivity(), "Correction", Toast.LENGTH_LONG)
						.show();
			} else if (v.getId() == R.id.buttonverifier) {
				getActivity().dismissKeyboard();
				// A trimmed entry equal to the tag turns blue; any other entry turns red, and an
				// empty one is first replaced by "?" so the red mark is visible.
				for (EditText txt : texts) {
					if (txt.getText().toString().trim()
							.equals(txt.getTag().toString())) {
						txt.setTextColor(Color.BLUE);
					} else {
						if (txt.getText().toString().trim().length() == 0) {
							txt.setText("?");
						}
						txt.setTextColor(Color.RED);
					}
				}
				// The correct button stays disabled from layout load until a first verification
				// has run.
				getActivity().findViewById(R.id.buttoncorriger).setEnabled(true);
				Toast.makeText(getActivity(), "Vérification", Toast.LENGTH_LONG)
						.show();
			} else if (v.getId() == R.id.buttondemarer) {
				// Spinner position 0 ("Aléatoire") becomes type 1, so from this path type is
				// always 1 to 4 and never 0.
				demarrerExercice(spinnertypeverbe.getSelectedItemPosition() + 1,
						spinnermode.getSelectedItem().toString(),
						spinnerModeDetail.getSelectedItem().toString());
			} else if (v.getId() == R.id.btnNextExercice) {
				// verbe aleatoire,verbe indice suivant, rechargement totad

				getNextExercice();
				// getNextExercice already ends with updateExercice, so this second call picks a
				// fresh mode and tense for the new verb when they are random.
				updateExercice();
				doContext();
				Toast.makeText(getActivity(), "Exercice Suivant",
						Toast.LENGTH_LONG).show();
			} else if (v.getId() == R.id.btnPreviousExercice) {
				// Steps back one verb in list order, wrapping like btnPrevious, then rebuilds the
				// exercise for that verb.
				indexVerbe = (indexVerbe + Conjugaison.VERBES.length - 1) % Conjugaison.VERBES.length;
				currentVerbe = decryptVerbe(
						getKey(Conjugaison.VERBES[indexVerbe]
								+ getActivity().getApplicationContext()
										.getPackageName()),
						ConjugaisonData.getVerbe(indexVerbe));
				updateExercice();
				doContext();
				Toast.makeText(getActivity(), "Exercice Précedent",
						Toast.LENGTH_LONG).show();
			} else if (v.getId() == R.id.buttonRefresh) {
				// verbe identique, rechargement total
				updateExercice();
				doContext();
				Toast.makeText(getActivity(), "Nouveau Exercice",
						Toast.LENGTH_LONG).show();
			} else if (v.getId() == R.id.btnDictionnaire) {
				getActivity().showDictionnary(currentVerbe.getNom());
			}
		} catch (Throwable e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Stores the filters, picks a verb (random when type is non-zero), builds the rows and
	 * switches to the exercise screen; the stored filters are reused by the next, previous and
	 * refresh buttons.
	 */
	public void demarrerExercice(int _type, String _mode, String _temps) {
		type = _type;
		mode = _mode;
		temps = _temps;
		if (type != 0) {
			getNextExercice();
		}
		updateExercice();
		currentIndex = INDEX_EXERCICE;
		doContext();
	}

	private void didLoadContextViewList(MainActivity activity, View view) {
		recherche = activity.findViewById(R.id.recherche);
		mListView = activity.findViewById(R.id.listviewx);
		// The adapter gets the verbesResultSearch list itself, so rechercherVerbes can refill it
		// in place and notifyDataSetChanged will redraw it.
		adapter = new ConjugaisonAdapter(activity, verbesResultSearch);
		mListView.setAdapter(adapter);
		recherche.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// The text is restored before the watcher is attached, so this setText does not start a
		// new search; the result list is left as the last search made it.
		recherche.setText(searchVerbe);
		recherche.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each keystroke refills the shared result list from the lower-cased query before
				// the adapter is told to refresh.
				rechercherVerbes(recherche.getText().toString()
						.toLowerCase());
				adapter.notifyDataSetChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mListView.setOnItemClickListener(this);
	}

	private List<Integer> verbesResultSearch = new ArrayList<Integer>();

	/**
	 * Folds the query's accented letters to plain ones (for example "é" becomes "e") and keeps
	 * every index whose _VERBES entry starts with the result, in array order; an empty query keeps
	 * all indices.
	 */
	private void rechercherVerbes(String texte) {
		String s = texte.replace("à", "a").replace("â", "a").replace("é", "e")
				.replace("ê", "e").replace("î", "i").replace("ï", "i")
				.replace("û", "u").replace("ü", "u").replace("ô", "o")
				.replace("ç", "c");
		verbesResultSearch.clear();
		for (int i = 0; i < Conjugaison._VERBES.length; i++) {
			if (Conjugaison._VERBES[i].startsWith(s)) {
				verbesResultSearch.add(i);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		try {
			// position counts rows of the filtered list, so it is mapped through
			// verbesResultSearch to the real index into VERBES and ConjugaisonData.
			indexVerbe = verbesResultSearch.get(position);
			searchVerbe = recherche.getText().toString().trim();
			currentVerbe = decryptVerbe(
					getKey(Conjugaison.VERBES[indexVerbe]
							+ getActivity().getApplicationContext()
									.getPackageName()),
					ConjugaisonData.getVerbe(indexVerbe));
			currentIndex = INDEX_DETAIL;
			doContext();
		} catch (Throwable e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	public void didLoadContextViewDetail(MainActivity activity, View view) {
		typeverbea = activity.findViewById(R.id.typeverbea);
		typeverbeb = activity.findViewById(R.id.typeverbeb);
		webView = activity.findViewById(R.id.webview);
		printData();
		activity.findViewById(R.id.btnNext).setOnClickListener(this);
		activity.findViewById(R.id.btnPrevious).setOnClickListener(this);
		activity.findViewById(R.id.btnConjugaison).setOnClickListener(this);
		activity.findViewById(R.id.btnDictionnaire).setOnClickListener(this);
	}

	/**
	 * Returns the part of one stored conjugation value before the first "#"; for "x#yz" that is
	 * "x".
	 */
	public String resultatSeparer1(int indice1, int indice2, int indice3) {
		String s = currentVerbe.getModes()[indice1].getTemps()[indice2]
				.getValeus()[indice3];
		String[] result = s.split("#");
		return result[0];
	}

	/**
	 * Returns the part after "#" with its last character removed; for "x#yz" that is "y". The
	 * value needs a "#" and a non-empty second part, or this throws.
	 */
	public String resultatSeparer2(int indice1, int indice2, int indice3) {
		String s = currentVerbe.getModes()[indice1].getTemps()[indice2]
				.getValeus()[indice3];
		String[] result = s.split("#");
		return result[1].substring(0, result[1].length() - 1);
	}

	private String getColoredSpanned(String text, String color) {
		return "<font color=" + color + ">" + text + "</font>";
	}

	private void printData() {
		typeverbea.setText(currentVerbe.getNom());

		// JavaScript and the "Android" bridge are needed because each mode and tense heading below
		// is a link that calls Android.doExercice with its mode name, or mode and tense names.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(
				new WebClientInterface(getActivity()), "Android");
		// Maps verb type 0 to 3 to a group label; any other value leaves the label as it was.
		if (currentVerbe.getType() == 0) {
			typeverbeb.setText("Auxiliaire");
		} else if (currentVerbe.getType() == 1) {
			typeverbeb.setText("1er groupe");
		} else if (currentVerbe.getType() == 2) {
			typeverbeb.setText("2ème groupe");
		} else if (currentVerbe.getType() == 3) {
			typeverbeb.setText("3ème groupe");
		}
		String html = "<html><head><link href=\"style.css\" type=\"text/css\" rel=\"stylesheet\" /></head><body>";
		for (int i = 0; i < currentVerbe.getModes().length; i++) {
			html += "<h1 align=\"center\"><a onClick=\"Android.doExercice('"
					+ currentVerbe.getModes()[i].getNom() + "')\" >";
			html += "<img src=\"ic_exercices.png\" />";
			html += "&nbsp;&nbsp;" + currentVerbe.getModes()[i].getNom()
					+ "</a></h1>";

			for (int j = 0; j < currentVerbe.getModes()[i].getTemps().length; j++) {

				html += "<h2 align=\"center\"><a onClick=\"Android.doExercice('"
						+ currentVerbe.getModes()[i].getNom() + "','"
						+ currentVerbe.getModes()[i].getTemps()[j].getTitre()
						+ "')\" >";
				html += "<img src=\"ic_exercices.png\" />";
				html += "&nbsp;&nbsp;"
						+ currentVerbe.getModes()[i].getTemps()[j].getTitre()
						+ "</a></h2>";

				for (int k = 0; k < currentVerbe.getModes()[i].getTemps()[j]
						.getValeus().length; k++) {
					// Each line shows the part before "#" in one colour and the part after it,
					// minus its last character, in another.
					html += getColoredSpanned(resultatSeparer1(i, j, k),
							"#800000")
							+ getColoredSpanned(resultatSeparer2(i, j, k),
									"#2AB4B9") + "<br/>";

				}
				html += "<font color=\"black\"></font>";
			}

		}
		html += "<br/><br/></body></html>";
		// The asset base URL lets style.css and ic_exercices.png, named relatively in the HTML,
		// load from the app's assets.
		webView.loadDataWithBaseURL("file:///android_asset/", html,
				"text/html", "utf-8", null);
	}

	@SuppressLint("ResourceAsColor")
	public void didLoadContextViewChoixExercice(final MainActivity activity, View view) {
		activity.findViewById(R.id.buttondemarer).setOnClickListener(this);
		// Spinner Drop down elements
		spinnertypeverbe = activity.findViewById(R.id.spinnertypeverbe);
		spinnermode = activity.findViewById(R.id.spinnermode);
		spinnerModeDetail = activity.findViewById(R.id.spinnermodedetail);

		// The order matters: demarrerExercice turns position into type (position + 1), and
		// getNextExercice matches groups 1 to 3 against type - 1.
		listtypeverbe = new ArrayList<String>();
		listtypeverbe.add("Aléatoire");
		listtypeverbe.add("1er groupe");
		listtypeverbe.add("2ème groupe");
		listtypeverbe.add("3ème groupe");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.select_dialog_singlechoice, listtypeverbe) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				((CheckedTextView) v).setGravity(Gravity.CENTER);
				((CheckedTextView) v).setTextColor(activity.getResources().getColor(
						R.color.item_spinner));
				((CheckedTextView) v)
						.setCheckMarkDrawable(R.drawable.action_poplits_arrow);
				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);
				((TextView) v).setGravity(Gravity.CENTER);
				return v;
			}

		};

		// attaching data adapter to spinner
		spinnertypeverbe.setAdapter(dataAdapter);

		// These labels must equal the verb modes' getNom values, since updateExercice finds the
		// mode by exact string match.
		listmode = new ArrayList<String>();
		listmode.add("Aléatoire");
		listmode.add("Indicatif");
		listmode.add("Conditionnel");
		listmode.add("Subjonctif");
		listmode.add("Impératif");
		listmode.add("Participe");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(activity,
				android.R.layout.select_dialog_singlechoice, listmode) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				((CheckedTextView) v).setGravity(Gravity.CENTER);
				((CheckedTextView) v).setTextColor(activity.getResources().getColor(
						R.color.item_spinner));
				((CheckedTextView) v)
						.setCheckMarkDrawable(R.drawable.action_poplits_arrow);

				return v;

			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);
				((TextView) v).setGravity(Gravity.CENTER);
				return v;
			}

		};

		// attaching data adapter to spinner
		spinnermode.setAdapter(dataAdapter2);

		// Starts with only "Aléatoire"; the spinnermode listener refills this same list when a
		// mode is picked.
		listmodeDetail = new ArrayList<String>();
		listmodeDetail.add("Aléatoire");

		// Creating adapter for spinner
		final ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(activity,
				android.R.layout.select_dialog_singlechoice, listmodeDetail) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				((CheckedTextView) v).setGravity(Gravity.CENTER);
				((CheckedTextView) v).setTextColor(activity.getResources().getColor(
						R.color.item_spinner));
				((CheckedTextView) v)
						.setCheckMarkDrawable(R.drawable.action_poplits_arrow);

				return v;

			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);
				((TextView) v).setGravity(Gravity.CENTER);
				return v;
			}

		};

		// attaching data adapter to spinner
		spinnerModeDetail.setAdapter(dataAdapter3);

		spinnermode
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// An ArrayAdapter's item id is its position, so choix is the index into
						// listmode.
						int choix = (int) spinnermode.getSelectedItemId();
						listmodeDetail.clear();
						// Tense labels must match the tenses' getTitre values for the chosen mode;
						// Impératif (4) offers only "Présent", with no random entry.
						if (choix == 0) {
							listmodeDetail.add("Aléatoire");
						} else if (choix == 1) {
							listmodeDetail.add("Aléatoire");
							listmodeDetail.add("Présent");
							listmodeDetail.add("Passé composé");
							listmodeDetail.add("Imparfait");
							listmodeDetail.add("Plus-que-parfait");
							listmodeDetail.add("Passé simple");
							listmodeDetail.add("Passé antérieur");
							listmodeDetail.add("Futur");
							listmodeDetail.add("Futur antérieur");
							listmodeDetail.add("Futur Proche");
						} else if (choix == 2) {
							listmodeDetail.add("Aléatoire");
							listmodeDetail.add("Présent");
							listmodeDetail.add("Passé");
							listmodeDetail.add("Passé - forme alternative");
						} else if (choix == 3) {
							listmodeDetail.add("Aléatoire");
							listmodeDetail.add("Présent");
							listmodeDetail.add("Imparfait");
							listmodeDetail.add("Plus-que-parfait");
							listmodeDetail.add("Passé");
						} else if (choix == 4) {
							listmodeDetail.add("Présent");
						} else if (choix == 5) {
							listmodeDetail.add("Aléatoire");
							listmodeDetail.add("Présent");
							listmodeDetail.add("Passé");
						}
						// The adapter holds this list, so refreshing it and resetting to item 0
						// keeps the tense spinner in step with the new mode.
						dataAdapter3.notifyDataSetChanged();
						spinnerModeDetail.setSelection(0);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	public void didLoadContextViewExercice(MainActivity activity, View v) {
		verbeNom = activity.findViewById(R.id.verbenomtest);
		verbeType = activity.findViewById(R.id.verbetypetest);
		verbeMode = activity.findViewById(R.id.verbemodetest);
		verbeDetailMode = activity.findViewById(R.id.verbedetailmode);
		activity.findViewById(R.id.btnDetail).setOnClickListener(this);
		activity.findViewById(R.id.btnDictionnaire).setOnClickListener(this);
		activity.findViewById(R.id.buttoncorriger).setOnClickListener(this);
		activity.findViewById(R.id.buttonverifier).setOnClickListener(this);
		activity.findViewById(R.id.btnNextExercice).setOnClickListener(this);
		activity.findViewById(R.id.btnPreviousExercice).setOnClickListener(this);
		activity.findViewById(R.id.buttonRefresh).setOnClickListener(this);
		activity.findViewById(R.id.buttoncorriger).setEnabled(false);
		// From demarrerExercice type is never 0, so the previous button is disabled on exercises
		// started there.
		if (type != 0) {
			activity.findViewById(R.id.btnPreviousExercice).setEnabled(false);
		}
		// Refresh is enabled only when the tense is random.
		if (!temps.equals("Aléatoire")) {
			activity.findViewById(R.id.buttonRefresh).setEnabled(false);
		}
		verbeNom.setText(currentVerbe.getNom());
		verbeMode.setText(exerciceMode);
		verbeDetailMode.setText(exerciceTemps);
		if (currentVerbe.getType() == 0) {
			verbeType.setText("Auxiliaire");
		} else if (currentVerbe.getType() == 1) {
			verbeType.setText("1er groupe");
		} else if (currentVerbe.getType() == 2) {
			verbeType.setText("2ème groupe");
		} else if (currentVerbe.getType() == 3) {
			verbeType.setText("3ème groupe");
		}
		mainLayout = activity.findViewById(R.id.main_layout_id);
		// Clearing first keeps verify and correct limited to the rows built for the current
		// exercise.
		texts.clear();
		for (int i = 0; i < exercices.size(); i++) {
			final View view = activity.getLayoutInflater().inflate(
					R.layout.conjugaison_exercice_item, mainLayout, false);
			((TextView) view.findViewById(R.id.text_item_id))
					.setText(resultatSeparer1(exercices.get(i)));
			EditText edit = view.findViewById(R.id.zonetext_item_id);
			// The expected answer is stored on the field itself and read back by the verify and
			// correct buttons.
			edit.setTag(resultatSeparer2(exercices.get(i)));
			texts.add(edit);
			
			mainLayout.addView(view);

			// Speech reads the whole conjugated form with the "#" and "$" markers removed.
			final String textSpeech = exercices.get(i).replace("#","")
					.replace("$","");
			view.findViewById(R.id.btn_item_speech)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getActivity().speak(textSpeech);
						}
					});
		}
	}

	/**
	 * For a non-zero type, starts at a random index and steps forward with wraparound until it
	 * reaches a verb of the wanted group; type 1 takes the first step, so with 10 verbs and a
	 * random 9 it takes verb 0. For type 0 it moves to the next verb in order.
	 */
	public void getNextExercice() {
		try {
			if (type != 0) {
				int index = (int) (Math.random() * Conjugaison.VERBES.length);
				while (true) {
					index++;
					index %= Conjugaison.VERBES.length;
					if (type == 1) {
						break;
					} else if (Conjugaison.TYPES[index] == type - 1) {
						break;
					}
				}
				currentVerbe = decryptVerbe(
						getKey(Conjugaison.VERBES[index]
								+ getActivity().getApplicationContext()
										.getPackageName()),
						ConjugaisonData.getVerbe(index));
				indexVerbe = index;

			} else {
				indexVerbe++;
				indexVerbe %= Conjugaison.VERBES.length;
				currentVerbe = decryptVerbe(
						getKey(Conjugaison.VERBES[indexVerbe]
								+ getActivity().getApplicationContext()
										.getPackageName()),
						ConjugaisonData.getVerbe(indexVerbe));
			}
		} catch (Throwable e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
		// Runs even when loading failed, so the exercise is rebuilt for whatever currentVerbe is
		// then.
		updateExercice();
	}

	public void updateExercice() {
		exercices.clear();
		int indexMode = -1;
		int indextemps = -1;
		if (mode.equals("Aléatoire")) {
			// Math.random() is below 1, so the product truncates to an index from 0 to length - 1.
			indexMode = (int) (Math.random() * currentVerbe.getModes().length);
		} else {
			// Matches by exact name; if several modes share it, the last one wins.
			for (int i = 0; i < currentVerbe.getModes().length; i++) {
				if (mode.equals(currentVerbe.getModes()[i].getNom())) {
					indexMode = i;
				}
			}
		}

		if (temps.equals("Aléatoire")) {
			indextemps = (int) (Math.random() * currentVerbe.getModes()[indexMode]
					.getTemps().length);
		} else {
			for (int i = 0; i < currentVerbe.getModes()[indexMode].getTemps().length; i++) {
				if (temps
						.equals(currentVerbe.getModes()[indexMode].getTemps()[i]
								.getTitre())) {
					indextemps = i;
				}
			}
		}
		// A tense with no values leaves exercices empty and keeps the previous mode and tense
		// labels.
		if (currentVerbe.getModes()[indexMode].getTemps()[indextemps]
				.getValeus().length > 0) {

			exerciceMode = currentVerbe.getModes()[indexMode].getNom();
			exerciceTemps = currentVerbe.getModes()[indexMode].getTemps()[indextemps]
					.getTitre();
			for (String valeur : currentVerbe.getModes()[indexMode]
					.getTemps()[indextemps].getValeus()) {
				exercices.add(valeur);
			}
		}
	}

	/**
	 * Same split as the indexed overload, applied to a value already taken from exercices.
	 */
	public String resultatSeparer1(String s) {
		String[] result = s.split("#");
		return result[0];
	}

	public String resultatSeparer2(String s) {
		String[] result = s.split("#");
		return result[1].substring(0, result[1].length() - 1);
	}
}
