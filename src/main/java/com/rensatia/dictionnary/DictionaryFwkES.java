/*
 * Looks up a word in the French–Spanish dictionary by fetching the search page with jsoup and
 * walking its first article_bilingue element with the shared parseData.
 */
package com.rensatia.dictionnary;

import java.net.URLEncoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Dictionnaire Francais - Espagnol
 *
 */
public class DictionaryFwkES extends DictionaryFwkBilingue
{
	@Override
	public DictionaryData process(String mot) throws Throwable 
	{
		DictionaryData dictionaryData = new DictionaryData(mot);
		Document doc = Jsoup.connect("http://www.larousse.fr/dictionnaires/rechercher?q="+URLEncoder.encode(mot, "UTF-8")+"&l=francais-espagnol&culture=").get();
	    Elements articles = doc.getElementsByClass("article_bilingue");
	    // Only the first matching element is parsed; with none, the returned data holds no
	    // articles.
	    if(articles != null && articles.size() > 0)
		{
	    	parseData(dictionaryData,articles.get(0), articles.get(0).children());
		} 
		return dictionaryData;
	}
	
	@Override
	public int getCurrentLanguage() 
	{
		return LANG_ES;
	}
}
