package com.selvotec.skriptaddon.skaddonlib.development;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read at runtime when classes are registered. Classes without this annotation get placeholder
 * text under their simple class name instead.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Doc {
	/**
	 * Name of the element. Generally it should be the first pattern.
	 */
	String name();
	/**
	 * Basic overview of the element.
	 */
	String description();
	/**
	 * No patterns (not line breaks). Syntax, meaning, and description.
	 */
	String[] usage();
	/**
	 * Exact code example, including lang versions if they're not in 2.0. Include test cases when possible.
	 */
	String[] examples();
}
