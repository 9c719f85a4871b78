// Stand-in for Skript's PropertyExpression: an expression for a property of other values.
package ch.njol.skript.expressions.base;

import ch.njol.skript.lang.util.SimpleExpression;

/**
 * Empty here, while Skript's PropertyExpression holds the source expression and has getExpr and
 * setExpr.
 */
public abstract class PropertyExpression<F, T> extends SimpleExpression<T> {
}
