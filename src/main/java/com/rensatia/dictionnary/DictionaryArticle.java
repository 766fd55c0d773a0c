/*
 * Holds one dictionary article: its headword (adresse), its grammatical category and its entries.
 * Both strings start empty rather than null.
 */
package com.rensatia.dictionnary;

import java.util.Vector;

/**
 * Un article du dictionnaire: le mot, sa categorie et ses entrees
 */
public class DictionaryArticle 
{
	private String adresse = "";
	private String category = "";
	private Vector<DictionaryItem> items = new Vector<DictionaryItem>();
	
	public String getAdresse() {
		return adresse;
	}
	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	/**
	 * Returns the live vector and there is no setter, so callers add entries to it directly.
	 */
	public Vector<DictionaryItem> getItems() {
		return items;
	}
}
