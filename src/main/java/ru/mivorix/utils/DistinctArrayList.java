/*
 * An ArrayList whose extra add and addAll overloads skip elements already present, by contains,
 * when unique is true; add reports whether it inserted.
 */
package ru.mivorix.utils;

import java.util.ArrayList;
import java.util.Collection;

public class DistinctArrayList<T> extends ArrayList<T> {

	private static final long serialVersionUID = -2313522012327171545L;
	public boolean add(T obj,boolean unique)
	{
		if(unique == true && this.contains(obj) )
			return false;
		this.add(obj);
		return true;
	}
	
	public void addAll(Collection<T> collection,boolean unique){
		for(T t :collection)
			this.add(t, unique);
	}
	
}
