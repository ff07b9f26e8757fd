/*
 * A list of accounts; its first entry is the default, or null when the list is empty.
 */
package ru.mivorix.core;

import java.util.ArrayList;

public class Accounts extends ArrayList<Account> {
	
	public Account getDefaultAccount() {
		if(size() > 0){
			return get(0);
		}
		return null;
	}
}
