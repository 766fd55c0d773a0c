/*
 * Holds the result of one lookup: the searched word plus an ordered list of articles, each
 * carrying its own items. Parsers append to the vector returned by getArticle, and the layout
 * walks it to build its HTML.
 */
package com.rensatia.dictionnary;

import java.io.Serializable;
import java.util.Vector;

public class DictionaryData implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * getArticle hands out this same vector, so parsers fill it in place.
	 */
	Vector <DictionaryArticle> article = new Vector<DictionaryArticle> ();
	private String mot = "";
	/**
	 * CONSTRUCTEUR
	 * @param mot
	 */
	public DictionaryData(String mot) 
	{
		this.mot = mot;
	}
	
	public Vector<DictionaryArticle> getArticle() {
		return article;
	}
	public void setArticle(Vector<DictionaryArticle> article) {
		this.article = article;
	}
	@Override
	public String toString() {
		// Prints every article and item to standard output as a side effect; the returned string
		// only reports the article count, for example Size:2.
		for(int i=0;i<article.size();i++)
		{
			System.out.println("");
			System.out.println("==>"+article.get(i).getAdresse());
			System.out.println("==>"+article.get(i).getCategory());
	      	System.out.println();
	      	for(int j=0;j<article.get(i).getItems().size();j++)
	      	{
				System.out.println("===========>"+article.get(i).getItems().get(j).getLocution()+"<===>"+article.get(i).getItems().get(j).getTraduction());
				
	      	}
		}
		
		return "Size:"+article.size();
	}
	public String getMot() {
		return mot;
	}
	public void setMot(String mot) {
		this.mot = mot;
	}
}
