/*
 * Skript expression "parsed packet message" that reads and sets the JSON text of the first chat
 * component in the packet of a server chat send event. init rejects the expression outside
 * ChatMessageSendingEvent, and that check is what lets the casts in get and change hold. Reading
 * returns one string. SET is the only change accepted; it writes the new JSON back into the same
 * packet, so it alters the message the player receives unless the event is cancelled.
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

public class ExprParsedSentMessage extends SimpleExpression<String> implements ExpressionLoadable {

    @Override
    protected String[] get(Event event) {
        // read(0) takes the packet's first chat component field, and getJson gives its text as
        // JSON, not as plain text.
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
        return "parsed packet message";
    }

    @Override
    public ExpressionType getExpressionType() {
        return ExpressionType.PROPERTY;
    }

    @Override
    public String[] getPatterns() {
        return Patterns.get("parsed packet message");
    }

    public Class<?>[] acceptChange(final Changer.ChangeMode mode) {
        // For every mode other than SET, returning null tells Skript the expression cannot be
        // changed that way.
        if (mode == Changer.ChangeMode.SET)
            return new Class[]{String.class};

        return null;
    }

    @Override
    public void change(Event e, Object[] delta, Changer.ChangeMode mode) {
        // Since only SET with one String is accepted, delta holds the single new value; a null
        // entry leaves the packet unchanged.
        String json = (String) delta[0];
        if (json == null) return;

        ((ChatMessageSendingEvent) e)
                .getPacket().getChatComponents().read(0).setJson(json);
    }

    public boolean init(final Expression<?>[] exprs, final int matchedPattern, final Kleenean kleenean, final SkriptParser.ParseResult parseResult) {
        // Checked while the script is parsed, so using the expression outside the server chat send
        // event stops that line from loading and shows this error.
        if (!ScriptLoader.isCurrentEvent(ChatMessageSendingEvent.class)) {
            Skript.error("The packet message expression can only be used in a server chat send event.");
            return false;
        }
        return true;
    }
}
