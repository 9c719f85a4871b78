// Stand-in for Bukkit's Event: each event class keeps the handlers registered for it.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
