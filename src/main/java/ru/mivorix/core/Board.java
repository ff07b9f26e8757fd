/*
 * A trading board: a list of its securities plus a code and a display name. Hashing and equality
 * use only the code, so two boards with the same code match each other in sets and lookups, and
 * toString shows the name.
 */
package ru.mivorix.core;

import java.util.ArrayList;

public class Board extends ArrayList<Security> {

	private static final long serialVersionUID = 6897819864726735433L;
	private final String fCode, fName;
	
	public Board(String code, String name){
		fCode = code;
		fName = name;
	}
	
	public Security addSecurity(String code, String name, int decimals, int lot, double step){
		Security s = new Security(this, code, name, decimals, lot, step);
		this.add(s);
		return s;
	}
	
	public String getName(){
		return fName;
	}
	
	public String getCode(){
		return fCode;
	}

	@Override public int hashCode(){
		return getCode().hashCode();
	}
	
	@Override public boolean equals(Object o){
		return ((Board) o).getCode().equals(getCode());
	}
	
	@Override public String toString(){
		return getName();
	}
}
