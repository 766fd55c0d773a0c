/*
 * Shows a list of verb indexes as rows of row_conjugaison, each row displaying the verb's name
 * from Conjugaison.VERBES.
 */
package com.rensatia.conjugaison;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row_conjugaison per verb index of the list, showing the verb's name.
 */
public class ConjugaisonAdapter extends ArrayAdapter<Integer> {

	public ConjugaisonAdapter(Context context, List<Integer> verbes) {
		// The base adapter first writes the Integer's toString into nomverbe. getView then
		// replaces it with the name, so an index outside VERBES throws.
		super(context, R.layout.row_conjugaison, R.id.nomverbe, verbes);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.nomverbe))
				.setText(Conjugaison.VERBES[getItem(position)]);
		return view;
	}
}
