/*
 * Skript event "server chat [message] send[ing]" bound to ChatMessageSendingEvent. After
 * registration, postRegisterEventData starts the ProtocolLib chat listener that fires that event.
 * It also registers the player as the event's value, taken from the wrapped PacketEvent.
 */
package com.selvotec.skriptaddon.hooksk.hooks.protocollib;

import ch.njol.skript.classes.SerializableGetter;
import ch.njol.skript.lang.util.SimpleEvent;
import ch.njol.skript.registrations.EventValues;

import com.selvotec.skriptaddon.hooksk.util.Patterns;
import com.selvotec.skriptaddon.hooksk.util.skript.EventLoadable;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SkriptChatMessageSendingEvent extends SimpleEvent implements EventLoadable {

    @Override
    public Class<? extends Event> getEvent() {
        return ChatMessageSendingEvent.class;
    }

    @Override
    public String getEventName() {
        return "server chat send";
    }

    @Override
    public String[] getPatterns() {
        return Patterns.get("server chat [message] send[ing]");
    }

    @Override
    public void postRegisterEventData() {
        // ChatMessageSendingEvent is fired only after this call; until then no chat packet
        // produces it.
        ChatListener.enableListener();

        // Time 0 registers the present value, so "player" inside the event is the player the chat
        // packet is being sent to.
        EventValues.registerEventValue(ChatMessageSendingEvent.class, Player.class, new SerializableGetter<Player, ChatMessageSendingEvent>() {
            @Override
            public Player get(ChatMessageSendingEvent chatMessageSendingEvent) {
                return chatMessageSendingEvent.getDeepEvent().getPlayer();
            }
        }, 0);
    }
}
