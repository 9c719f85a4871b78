/*
 * Gives the Skript patterns for a class; registerClasses builds an instance with newInstance to
 * read them.
 */
package com.selvotec.skriptaddon.hooksk.util.skript;

public interface Loadable {
	public String[] getPatterns();
}
