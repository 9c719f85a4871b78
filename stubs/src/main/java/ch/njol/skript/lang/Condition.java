// Stand-in for Skript's Condition: a script check.
package ch.njol.skript.lang;

/**
 * Empty here, without Skript's abstract check(Event).
 */
public abstract class Condition implements SyntaxElement {
}
