// Stand-in for Bukkit's PluginManager: the stand-in server's loaded plugins, and event calls.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.event.Event;

public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void callEvent(Event event) {
        for (Consumer<Event> handler : event.getHandlers().getRegisteredHandlers()) {
            handler.accept(event);
        }
    }

    /** Host side: the stand-in server adds each plugin it loads. */
    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }
}
