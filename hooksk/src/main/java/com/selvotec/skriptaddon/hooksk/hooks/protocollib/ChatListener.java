/*
 * Adds a ProtocolLib packet listener, owned by the HookSk instance, for server-side chat packets.
 * It turns each outgoing chat packet into a ChatMessageSendingEvent fired through Bukkit's plugin
 * manager. Each call to enableListener adds another listener.
 */
package com.selvotec.skriptaddon.hooksk.hooks.protocollib;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.selvotec.skriptaddon.hooksk.HookSk;

import org.bukkit.Bukkit;

public class ChatListener {
    public static void enableListener() {
        ProtocolLibrary.getProtocolManager().addPacketListener(
                new PacketAdapter(new PacketAdapter.AdapterParameteters()
                        .plugin(HookSk.getInstance())
                        .serverSide()
                        .types(PacketType.Play.Server.CHAT)) {
                    @Override
                    public void onPacketSending(PacketEvent event) {
                        // The event wraps the PacketEvent itself, so Skript handlers that cancel
                        // it or edit its packet change what the player receives.
                        Bukkit.getPluginManager().callEvent(new ChatMessageSendingEvent(event));
                    }
                }
        );
    }
}
