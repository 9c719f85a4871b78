/*
 * Skript expression "packet message" that gives the JSON of chat component 0 in the packet behind
 * a server chat send event, and lets scripts SET it. Its body matches that of the parsed packet
 * message expression line for line: the same parse-time event check, the same read through
 * getChatComponents().read(0).getJson(), and the same write through setJson on that component.
 */
package com.selvotec.skriptaddon.hooksk.hooks.protocollib;

import ch.njol.skript.ScriptLoader;
import ch.njol.skript.Skript;
import ch.njol.skript.classes.Changer;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.selvotec.skriptaddon.hooksk.util.Patterns;
import com.selvotec.skriptaddon.hooksk.util.skript.ExpressionLoadable;

import org.bukkit.event.Event;

public class ExprSentMessage extends SimpleExpression<String> implements ExpressionLoadable {

    @Override
    protected String[] get(Event event) {
        // The cast holds because init only accepts this expression inside ChatMessageSendingEvent;
        // the result is always a one-element array.
        return new String[]{
                ((ChatMessageSendingEvent) event).getPacket().getChatComponents().read(0).getJson()
        };
    }

    @Override
    public boolean isSingle() {
        return true;
    }

    @Override
    public Class<? extends String> getReturnType() {
        return String.class;
    }

    @Override
    public String toString(Event event, boolean b) {
        return "packet message";
    }

    @Override
    public ExpressionType getExpressionType() {
        return ExpressionType.PROPERTY;
    }

    @Override
    public String[] getPatterns() {
        return Patterns.get("packet message");
    }

    public Class<?>[] acceptChange(final Changer.ChangeMode mode) {
        // Any mode other than SET, such as ADD or DELETE, gets null and is refused by Skript.
        if (mode == Changer.ChangeMode.SET)
            return new Class[]{String.class};

        return null;
    }

    @Override
    public void change(Event e, Object[] delta, Changer.ChangeMode mode) {
        // delta[0] is the string given in "set packet message to ..."; if it is null, the packet
        // keeps its current text.
        String json = (String) delta[0];
        if (json == null) return;

        ((ChatMessageSendingEvent) e)
                .getPacket().getChatComponents().read(0).setJson(json);
    }

    public boolean init(final Expression<?>[] exprs, final int matchedPattern, final Kleenean kleenean, final SkriptParser.ParseResult parseResult) {
        // The test runs at parse time, so a misplaced use fails when the script loads, not while
        // it runs.
        if (!ScriptLoader.isCurrentEvent(ChatMessageSendingEvent.class)) {
            Skript.error("The packet message expression can only be used in a server chat send event.");
            return false;
        }
        return true;
    }
}
