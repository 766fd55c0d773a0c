/*
 * Looks up a word in the French–Italian dictionary, fetching the search page with jsoup and
 * parsing its first article_bilingue element through parseData.
 */
package com.rensatia.dictionnary;

import java.net.URLEncoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Dictionnaire Francais - Italien
 */
public class DictionaryFwkIT extends DictionaryFwkBilingue
{
	@Override
	public DictionaryData process(String mot) throws Throwable 
	{
		DictionaryData dictionaryData = new DictionaryData(mot);
		// Network or HTTP errors from get propagate out of process, and the caller turns them into
		// its error message.
		Document doc = Jsoup.connect("http://www.larousse.fr/dictionnaires/rechercher?q="+URLEncoder.encode(mot, "UTF-8")+"&l=francais-italien&culture=").get();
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
		return LANG_IT;
	}
}
