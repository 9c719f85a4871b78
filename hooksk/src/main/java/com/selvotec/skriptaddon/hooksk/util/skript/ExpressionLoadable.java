/*
 * Supplies the return type and expression type that registerClasses passes to
 * Skript.registerExpression.
 */
package com.selvotec.skriptaddon.hooksk.util.skript;

import ch.njol.skript.lang.ExpressionType;

public interface ExpressionLoadable extends Loadable {
	Class getReturnType();
	ExpressionType getExpressionType();
}
