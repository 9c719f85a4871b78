// Stand-in for Skript's SkriptAPIException: an addon used Skript's API wrongly.
package ch.njol.skript;

public class SkriptAPIException extends RuntimeException {
    public SkriptAPIException(String message) {
        super(message);
    }
}
