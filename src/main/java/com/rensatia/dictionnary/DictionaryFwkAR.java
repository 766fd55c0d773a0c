/*
 * Looks up a word in the French–Arabic dictionary: the search page is fetched with jsoup and its
 * first article_bilingue element is walked by the inherited parseData. Fetch errors propagate to
 * the caller, and a page without that element yields a result with no articles.
 */
package com.rensatia.dictionnary;

import java.net.URLEncoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Dictionnaire Francais - Arabe
 *
 */
public class DictionaryFwkAR extends DictionaryFwkBilingue
{
	@Override
	public DictionaryData process(String mot) throws Throwable 
	{
		DictionaryData dictionaryData = new DictionaryData(mot);
		Document doc = Jsoup.connect("http://www.larousse.fr/dictionnaires/rechercher?q="+URLEncoder.encode(mot, "UTF-8")+"&l=francais-arabe&culture=").get();
	    Elements articles = doc.getElementsByClass("article_bilingue");
	    
	    if(articles != null && articles.size() > 0)
		{
	    	parseData(dictionaryData,articles.get(0), articles.get(0).children());
		} 
		return dictionaryData;
	}
	
	@Override
	public int getCurrentLanguage() 
	{
		return LANG_AR;
	}
}
