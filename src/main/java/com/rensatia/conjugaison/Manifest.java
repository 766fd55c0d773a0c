/*
 * Defines a nested permission class holding one permission-name string constant.
 */
package com.rensatia.conjugaison;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.rensatia.conjugaison.permission.C2D_MESSAGE";
	}
}
