// Stand-in for Bukkit's HandlerList: the handlers registered for one event class, in order.
package org.bukkit.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class HandlerList {
    private final List<Consumer<Event>> handlers = new CopyOnWriteArrayList<>();

    /**
     * Handlers run in registration order here; Bukkit sorts listeners by EventPriority.
     */
    public void register(Consumer<Event> handler) {
        handlers.add(handler);
    }

    public void unregister(Consumer<Event> handler) {
        handlers.remove(handler);
    }

    public List<Consumer<Event>> getRegisteredHandlers() {
        return handlers;
    }
}
