/*
 * One entry of an article: a phrase or definition and its translation or example, both empty
 * strings until set, plus an integer type starting at 0.
 */
package com.rensatia.dictionnary;

public class DictionaryItem 
{
	private int type = 0;
	private String locution = "";
	private String traduction = "";
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getLocution() {
		return locution;
	}
	public void setLocution(String locution) {
		this.locution = locution;
	}
	public String getTraduction() {
		return traduction;
	}
	public void setTraduction(String traduction) {
		this.traduction = traduction;
	}
}
