// Stand-in for ProtocolLib's PacketType: a kind of Minecraft packet.
package com.comphenix.protocol;

public class PacketType {
    private final String name;

    private PacketType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class Play {
        public static class Server {
            /**
             * The only packet type defined here; ProtocolLib defines one for each protocol packet.
             */
            public static final PacketType CHAT = new PacketType("Play.Server.CHAT");
        }
    }
}
