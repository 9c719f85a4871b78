// Stand-in for Skript's SkriptEvent: a script event that triggers run on.
package ch.njol.skript.lang;

/**
 * Declares no init or check here, unlike Skript's abstract SkriptEvent.
 */
public abstract class SkriptEvent {
}
