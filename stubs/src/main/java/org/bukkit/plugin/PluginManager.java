// Stand-in for Bukkit's PluginManager: the stand-in server's loaded plugins, and event calls.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;

public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** A synchronous event may only be called from the server's main thread. */
    public void callEvent(Event event) {
        if (!event.isAsynchronous() && !Bukkit.isPrimaryThread()) {
            throw new IllegalStateException(event.getClass().getSimpleName() + " is synchronous but was called off the main thread");
        }
        for (Consumer<Event> handler : event.getHandlers().getRegisteredHandlers()) {
            // An exception from a handler propagates to the caller here; Bukkit logs it and goes
            // on to the next handler.
            handler.accept(event);
        }
    }

    /** Host side: the stand-in server adds each plugin it loads. */
    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }
}
