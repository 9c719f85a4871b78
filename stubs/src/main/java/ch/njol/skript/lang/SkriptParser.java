// Stand-in for Skript's SkriptParser: only its parse result, handed to init.
package ch.njol.skript.lang;

public class SkriptParser {
    /**
     * Carries no fields here; Skript's ParseResult holds the matched mark and regexes.
     */
    public static class ParseResult {
    }
}
