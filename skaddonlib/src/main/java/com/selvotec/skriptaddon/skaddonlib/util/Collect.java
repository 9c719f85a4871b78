/*
 * Returns the varargs array itself, so an existing array passed in comes back as the same array,
 * not a copy.
 */
package com.selvotec.skriptaddon.skaddonlib.util;

public class Collect {
	/**
	 * Gives its arguments back as an array, so a String[] can be written inline.
	 */
	@SafeVarargs
	public static <T> T[] asArray(T... values) {
		return values;
	}
}
