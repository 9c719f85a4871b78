/*
 * Extra data registerClasses needs for event classes; it calls postRegisterEventData right after
 * Skript.registerEvent.
 */
package com.selvotec.skriptaddon.hooksk.util.skript;

import org.bukkit.event.Event;

public interface EventLoadable extends Loadable {
	Class<? extends Event> getEvent();
	String getEventName();
	void postRegisterEventData();
}
