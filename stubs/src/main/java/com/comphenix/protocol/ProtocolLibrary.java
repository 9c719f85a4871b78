// Stand-in for the ProtocolLib plugin: its protocol manager is set up when the plugin is enabled.
package com.comphenix.protocol;

import org.bukkit.plugin.java.JavaPlugin;

public class ProtocolLibrary extends JavaPlugin {
    private static ProtocolManager protocolManager;

    @Override
    public void onEnable() {
        protocolManager = new ProtocolManager();
    }

    public static ProtocolManager getProtocolManager() {
        return protocolManager;
    }
}
