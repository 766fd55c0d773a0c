package com.rensatia.conjugaison;

/**
 * The verbs in alphabetical order; the same index finds a verb in the three arrays and in
 * ConjugaisonData.
 */
public class Conjugaison {
	/**
	 * The verbs as shown.
	 */
	public static final String[] VERBES = { "avoir", "être", "finir", "parler", "prendre" };

	/**
	 * The verbs in lowercase with the accents folded, for the search.
	 */
	public static final String[] _VERBES = { "avoir", "etre", "finir", "parler", "prendre" };

	/**
	 * 0 for an auxiliary, else the group: 1, 2 or 3.
	 */
	public static final int[] TYPES = { 0, 0, 2, 1, 3 };
}
