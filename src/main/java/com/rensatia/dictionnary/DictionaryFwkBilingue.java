/*
 * Turns a bilingual article's HTML tree into DictionaryData through a depth-first walk that checks
 * each element, then recurses into its children. The level field works as a small state machine: a
 * headword starts an article (1), a category is taken only right after it (2), a phrase adds an
 * item (3) and a translation fills that item (4). Level lives on the instance and is never reset
 * by parseData.
 */
package com.rensatia.dictionnary;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Classe de base des dictionnaires bilingues
 *
 */
public abstract class DictionaryFwkBilingue implements DictionaryFwk
{
	private int level = 0;
	
	protected void parseData(DictionaryData dictionaryData,Element element,Elements elements)
	{
		if(element.hasClass("Adresse"))
		{
			level = 1;
			DictionaryArticle dictionaryArticle = new DictionaryArticle();
			dictionaryArticle.setAdresse(element.ownText());
			dictionaryData.getArticle().add(dictionaryArticle);
		}
		else if(element.hasClass("CategorieGrammaticale") && level == 1)
		{
			level = 2;
			dictionaryData.getArticle().get(dictionaryData.getArticle().size()-1).setCategory(element.ownText());
		}
		else if(element.hasClass("Locution2") && level >= 2)
		{
			level = 3;
			DictionaryItem dictionaryItem = new DictionaryItem();
			dictionaryItem.setLocution(element.ownText());
			dictionaryData.getArticle().get(dictionaryData.getArticle().size()-1).getItems().add(dictionaryItem);
		}
		else if(element.hasClass("Traduction2") && level == 3)
		{
			level = 4;
			dictionaryData.getArticle().get(dictionaryData.getArticle().size()-1).getItems().
			get(dictionaryData.getArticle().get(dictionaryData.getArticle().size()-1).getItems().size()-1).setTraduction(element.ownText());
		}
		for (int i=0;i<elements.size();i++)
        {
        	parseData(dictionaryData,elements.get(i),elements.get(i).children());
        }	
	}
}
