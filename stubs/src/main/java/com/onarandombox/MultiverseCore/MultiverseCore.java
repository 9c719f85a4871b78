// Stand-in for the Multiverse-Core plugin: a world manager over the stand-in server's worlds.
package com.onarandombox.MultiverseCore;

import com.onarandombox.MultiverseCore.api.MVWorldManager;

import org.bukkit.plugin.java.JavaPlugin;

public class MultiverseCore extends JavaPlugin {
    private final MVWorldManager worldManager = new MVWorldManager();

    public MVWorldManager getMVWorldManager() {
        return worldManager;
    }
}
