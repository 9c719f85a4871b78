// Stand-in for ProtocolLib's protocol manager: hands each packet sent to a player to the listeners for its type.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.entity.Player;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new ArrayList<>();

    public void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
    }

    /** Host side: sends a packet from the server to a player; true when it reaches the player. */
    public boolean sendServerPacket(Player player, PacketContainer packet) {
        // ProtocolLib's sendServerPacket returns void; here matching listeners run at once and the
        // result says whether the packet went uncancelled.
        PacketEvent event = new PacketEvent(packet, player);
        for (PacketAdapter listener : listeners) {
            if (listener.isServerSide() && Arrays.asList(listener.getTypes()).contains(packet.getType())) {
                listener.onPacketSending(event);
            }
        }
        return !event.isCancelled();
    }
}
