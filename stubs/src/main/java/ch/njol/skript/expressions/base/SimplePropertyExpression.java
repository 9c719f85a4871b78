// Stand-in for Skript's SimplePropertyExpression: a property expression of one value at a time.
package ch.njol.skript.expressions.base;

/**
 * Empty here, without Skript's abstract convert and getPropertyName.
 */
public abstract class SimplePropertyExpression<F, T> extends PropertyExpression<F, T> {
}
