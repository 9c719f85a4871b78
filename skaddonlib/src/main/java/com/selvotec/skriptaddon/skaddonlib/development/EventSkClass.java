package com.selvotec.skriptaddon.skaddonlib.development;

import org.bukkit.event.Event;

/**
 * Interface for classes based on the Event syntax in Skript.
 */
public interface EventSkClass extends SkClass {
	/**
	 * @return name the event is registered under
	 */
	String getEventName();
	/**
	 * @return Bukkit event class the event is registered for
	 */
	Class<? extends Event> getEvent();
}
