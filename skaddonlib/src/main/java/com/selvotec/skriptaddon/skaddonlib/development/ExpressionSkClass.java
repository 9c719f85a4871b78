package com.selvotec.skriptaddon.skaddonlib.development;

import ch.njol.skript.lang.ExpressionType;

/**
 * Interface for classes based on the Expression syntax in Skript.
 */
public interface ExpressionSkClass extends SkClass {
	/**
	 * @return return type the expression is registered with
	 */
	Class getReturnType();
	
	/**
	 * @see {@link ExpressionType}
	 */
	ExpressionType getExpressionType();
}
