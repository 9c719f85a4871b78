package com.selvotec.skriptaddon.hooksk.util;

public class Patterns {
	/**
	 * Literally does nothing
	 * @param args the patterns
	 * @return the patterns
	 */
	public static String[] get(String... args) {
		// Returns the given array itself, so patterns can be written inline.
		return args;
	}
}
