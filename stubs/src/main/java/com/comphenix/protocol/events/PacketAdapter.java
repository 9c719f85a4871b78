// Stand-in for ProtocolLib's PacketAdapter: a packet listener for a plugin, its side and packet types.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {
    private final AdapterParameteters parameters;

    public PacketAdapter(AdapterParameteters parameters) {
        // No check here that a plugin was set; ProtocolLib's PacketAdapter rejects parameters
        // whose plugin was never set.
        this.parameters = parameters;
    }

    public void onPacketSending(PacketEvent event) {
    }

    public boolean isServerSide() {
        return parameters.serverSide;
    }

    public PacketType[] getTypes() {
        return parameters.types;
    }

    public static class AdapterParameteters {
        private Plugin plugin;
        private boolean serverSide;
        private PacketType[] types = new PacketType[0];

        public AdapterParameteters plugin(Plugin plugin) {
            this.plugin = plugin;
            return this;
        }

        public AdapterParameteters serverSide() {
            serverSide = true;
            return this;
        }

        public AdapterParameteters types(PacketType... types) {
            this.types = types;
            return this;
        }
    }
}
