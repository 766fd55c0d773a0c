package com.rensatia.dictionnary;

import com.rensatia.main.Constants;

/**
 * Extends Constants so implementations can return the LANG_ values directly.
 */
public interface DictionaryFwk extends Constants
{
	/**
	 * Recherche sur le Dictionnaire
	 * @param mot
	 * @return
	 * @throws Throwable
	 */
	public DictionaryData process(String mot) throws Throwable;
	
	/**
	 * Recuperer l'id de la langue
	 * @return
	 */
	public int getCurrentLanguage();
}
