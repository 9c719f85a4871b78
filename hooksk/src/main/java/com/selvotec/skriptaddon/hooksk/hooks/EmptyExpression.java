/*
 * Skript expression that accepts every parse in init and yields nothing. get returns null rather
 * than an array, while the expression reports itself as a single value of type Object.
 */
package com.selvotec.skriptaddon.hooksk.hooks;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

public class EmptyExpression extends SimpleExpression {
    @Override
    protected Object[] get(Event event) {
        return null;
    }

    @Override
    public boolean isSingle() {
        return true;
    }

    @Override
    public Class getReturnType() {
        return Object.class;
    }

    @Override
    public String toString(Event event, boolean b) {
        return "blank expression";
    }

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean kleenean, SkriptParser.ParseResult parseResult) {
        return true;
    }
}
