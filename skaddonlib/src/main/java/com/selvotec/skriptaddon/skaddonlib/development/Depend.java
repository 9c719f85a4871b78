package com.selvotec.skriptaddon.skaddonlib.development;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Class that should only load with certain plugins present
 * <p>
 * Supports multiple dependencies; all must exist for the Class to load.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Depend {
	/**
	 * @return Names of plugins to check for.
	 */
	String[] value();
}
