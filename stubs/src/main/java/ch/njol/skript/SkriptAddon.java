// Stand-in for Skript's SkriptAddon: the plugin that registered itself as an addon.
package ch.njol.skript;

import org.bukkit.plugin.java.JavaPlugin;

public class SkriptAddon {
    public final JavaPlugin plugin;

    public SkriptAddon(JavaPlugin plugin) {
        this.plugin = plugin;
    }
}
