// Stand-in for Skript's ExpressionType: how an expression's patterns are matched.
package ch.njol.skript.lang;

public enum ExpressionType {
    /**
     * Only PROPERTY exists here, while Skript also has SIMPLE, COMBINED and more.
     */
    PROPERTY
}
