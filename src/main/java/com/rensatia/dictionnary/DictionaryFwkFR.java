/*
 * Looks up a word in the monolingual French dictionary: fetches the search page with jsoup, takes
 * the first BlocDefinition element and maps it to one article. The headword and category come from
 * the first suitable elements, and each DivisionDefinition becomes an item whose locution is the
 * definition text and whose translation holds its first example.
 */
package com.rensatia.dictionnary;

import java.net.URLEncoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Dictionnaire Francais - Francais
 *
 */
public class DictionaryFwkFR implements DictionaryFwk
{
	@Override
	public DictionaryData process(String mot) throws Throwable 
	{
		DictionaryData dictionaryData = new DictionaryData(mot);
		Document doc = Jsoup.connect("http://www.larousse.fr/dictionnaires/rechercher?q="+URLEncoder.encode(mot, "UTF-8")+"&l=francais&culture=").get();
	    Elements blocks = doc.getElementsByClass("BlocDefinition");
	    
	    if(blocks != null && blocks.size() > 0)
		{
	    	parse(dictionaryData,blocks.get(0));
		}
	    return dictionaryData;
	}
	
	private void parse(DictionaryData dictionaryData, Element el)
	{
		DictionaryArticle dictionaryArticle = new DictionaryArticle();
		// The article is added before any field is read, so a block with no matching children
		// still gives one article with empty strings.
		dictionaryData.getArticle().add(dictionaryArticle);
		
		Elements tmp = el.getElementsByClass("AdresseDefinition");
		if(tmp != null && tmp.size() > 0)
		{
			for(int i=0;i<tmp.size();i++)
			{
				// getElementsByClass also matches nested descendants; only an h2 is taken as the
				// headword, and the first one wins.
				if(tmp.get(i).tagName().equals("h2"))
				{
					dictionaryArticle.setAdresse(tmp.get(i).ownText());
					break;
				}
			}
		}
		
		tmp = el.getElementsByClass("CatgramDefinition");
		if(tmp != null && tmp.size() > 0)
		{
			// The break ends the loop on its first pass, so the first CatgramDefinition gives the
			// category.
			for(int i=0;i<tmp.size();i++)
			{
				dictionaryArticle.setCategory(tmp.get(i).ownText());
				break;
			}
		}
		
		Elements divisions = el.getElementsByClass("DivisionDefinition");
		if(divisions != null && divisions.size() > 0)
		{
			for(int i=0;i<divisions.size();i++)
			{
				dictionaryArticle.getItems().add(parseItem(divisions.get(i)));
			}
		}
	}
	
	private DictionaryItem parseItem(Element el)
	{
		DictionaryItem dictionaryItem = new DictionaryItem();
		dictionaryItem.setLocution(el.ownText());
		Elements examples = el.getElementsByClass("ExempleDefinition");
		if(examples != null && examples.size() > 0)
		{
			dictionaryItem.setTraduction(examples.get(0).ownText());
		}
		return dictionaryItem;
	}
	
	@Override
	public int getCurrentLanguage() 
	{
		return LANG_FR;
	}
}
