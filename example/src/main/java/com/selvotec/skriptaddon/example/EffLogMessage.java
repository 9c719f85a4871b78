/*
 * Registers a Skript effect with one pattern, "log message %string%". init keeps the parsed string
 * expression, and each run reads one value from it for the event and writes it to the server log
 * at info level. The Doc annotation supplies the text that generate-docs files under Effect
 * Documentation.
 */
package com.selvotec.skriptaddon.example;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.selvotec.skriptaddon.skaddonlib.development.Doc;
import com.selvotec.skriptaddon.skaddonlib.development.SkClass;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;

@Doc(name = "Log message",
        description = "Writes a message to the server log.",
        usage = "log message %string%",
        examples = "log message \"Hello\"")
public class EffLogMessage extends Effect implements SkClass {
    private Expression<String> message;

    @Override
    protected void execute(Event event) {
        String m = message.getSingle(event);
        // A null value writes nothing, such as when the expression has no value for this event.
        if (m != null) Bukkit.getLogger().info(m);
    }

    @Override
    public String toString(Event event, boolean debug) {
        return "log message";
    }

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
        message = (Expression<String>) expressions[0];
        return true;
    }

    @Override
    public String[] getPatterns() {
        return new String[]{"log message %string%"};
    }

    @Override
    public void onEnable() {
    }
}
