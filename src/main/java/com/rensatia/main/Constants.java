/*
 * Integer ids shared by every implementing class, for screens, dialogs and dictionary languages.
 */
package com.rensatia.main;

/**
 * Interface des variables finales de l'application
 */
public interface Constants 
{
	/**
	 * LAYOUT
	 */
	public static final int LAYOUT_ACCUEIL = 0;
	public static final int LAYOUT_INFOS = 1;
	public static final int LAYOUT_DICTIONARY = 10;
	public static final int LAYOUT_CONJUGAISON = 11;
	public static final int LAYOUT_GRAMMAIRE = 12;
	
	/**
	 * Id Dialog
	 */
	public static final int DIALOG_EXIT = 100;
	public static final int DIALOG_PROGRESS = 101;
	public static final int DIALOG_CONNEXION = 102;
	public static final int DIALOG_DICTIONNARY = 103;
	
	/**
	 * id des langues
	 */
	public static final int LANG_FR = 0;
	/**
	 * Language ids come back from getCurrentLanguage and serve as case labels in DictionaryLayout,
	 * so each must stay a distinct constant.
	 */
	public static final int LANG_EN = 1;
	public static final int LANG_ES = 2;
	public static final int LANG_IT = 3;
	public static final int LANG_AR = 4;
}
