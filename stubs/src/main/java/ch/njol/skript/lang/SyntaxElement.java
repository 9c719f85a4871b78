// Stand-in for Skript's SyntaxElement: what Skript inits once a script line has matched one of its patterns.
package ch.njol.skript.lang;

import ch.njol.util.Kleenean;

public interface SyntaxElement {
    boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult);
}
