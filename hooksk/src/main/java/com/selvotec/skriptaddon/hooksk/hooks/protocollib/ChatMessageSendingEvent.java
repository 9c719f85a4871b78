/*
 * Bukkit event that wraps a ProtocolLib PacketEvent for an outgoing chat packet. It keeps no state
 * of its own. The packet, the player reached through getDeepEvent, and the cancelled flag all read
 * and write the wrapped PacketEvent, so changes made by listeners act on the real packet.
 */
package com.selvotec.skriptaddon.hooksk.hooks.protocollib;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ChatMessageSendingEvent extends Event implements Cancellable {

    /**
     * One list is shared by every instance; Bukkit finds it through the static getHandlerList, and
     * getHandlers returns the same object.
     */
    private static HandlerList handlers = new HandlerList();
    private PacketEvent event;

    public ChatMessageSendingEvent(PacketEvent event) {
        // A player's chat is sent from the asynchronous chat thread, so the event is asynchronous there.
        super(!Bukkit.isPrimaryThread());
        this.event = event;
    }

    public PacketEvent getDeepEvent() {
        return event;
    }

    public PacketContainer getPacket() {
        return event.getPacket();
    }

    @Override
    public boolean isCancelled() {
        return event.isCancelled();
    }

    @Override
    public void setCancelled(boolean b) {
        // Cancelling sets the flag on the packet event, which ProtocolLib checks once the listener
        // that fired this event returns.
        event.setCancelled(b);
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
