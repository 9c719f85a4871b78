package com.selvotec.skriptaddon.hooksk.util;

import java.util.ArrayList;

/**
 * Used for registering multiple patterns to a single piece of data
 * @see com.selvotec.skriptaddon.hooksk.util.plugin.HookUtils
 * @param <V> the type of data to keep
 */
public class PatternedGroup<V> {
	/**
	 * keys and values are parallel lists, so every add must append to both to keep indexes
	 * aligned.
	 */
	private ArrayList<String> keys = new ArrayList<>();
	private ArrayList<V> values = new ArrayList<>();
	
	/**
	 * Add a pattern to the pattern group
	 * @param pattern the pattern
	 * @param data the data to register to the pattern
	 * @return the patterned group
	 */
	public PatternedGroup<V> add(String pattern, V data) {
		keys.add(pattern);
		values.add(data);
		return this;
	}
	
	/**
	 * Adds a property to the pattern group
	 * @param property the name of the property (ex: "displayname")
	 * @param fromType the type to get the property from (ex: "item")
	 * @param data the data to add
	 * @return the pattern group
	 */
	public PatternedGroup<V> addProperty(String property, String fromType, V data) {
		// Adds two patterns with the same data, so either match returns it. For ("displayname",
		// "item") the patterns are "[the] displayname of %item%" and "%item%'[s] displayname".
		keys.add("[the] " + property + " of %" + fromType + "%");
		keys.add("%" + fromType + "%'[s] " + property);
		values.add(data);
		values.add(data);
		return this;
	}
	
	/**
	 * Gets the data registered to a pattern from getPatterns()
	 * @param matchedPattern the matched pattern
	 * @return the data of the pattern
	 */
	public V getPatternData(int matchedPattern) {
		// matchedPattern is the index into getPatterns(); an out-of-range value throws
		// IndexOutOfBoundsException.
		return values.get(matchedPattern);
	}
	
	/**
	 * Register these patterns using the returned array as the pattern parameter in Skript.registerXXX<br />
	 * @return the String array of patterns
	 */
	public String[] getPatterns() {
		return keys.toArray(new String[keys.size()]);
	}
}
