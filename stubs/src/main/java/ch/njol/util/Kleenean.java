// Stand-in for Skript's Kleenean: a truth value, handed to init (FALSE: the line is not delayed).
package ch.njol.util;

public enum Kleenean {
    /**
     * Only FALSE exists here; Skript's Kleenean also has TRUE and UNKNOWN.
     */
    FALSE
}
