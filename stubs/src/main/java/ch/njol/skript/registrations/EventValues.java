// Stand-in for Skript's EventValues: the values (such as event-player) that an event class gives scripts.
package ch.njol.skript.registrations;

import java.util.ArrayList;
import java.util.List;

import ch.njol.skript.classes.SerializableGetter;

import org.bukkit.event.Event;

public class EventValues {
    private record Value(Class<? extends Event> event, Class<?> type, SerializableGetter<?, ?> getter, int time) {
    }

    private static final List<Value> values = new ArrayList<>();

    public static <T, E extends Event> void registerEventValue(Class<E> event, Class<T> type, SerializableGetter<T, E> getter, int time) {
        values.add(new Value(event, type, getter, time));
    }

    /** Host side: the value of this type that the event gives at this time, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getEventValue(Event event, Class<T> type, int time) {
        for (Value v : values) {
            // Only an exact type match counts here; Skript also takes a value registered for a
            // subtype of the one asked for.
            if (v.event().isInstance(event) && v.type() == type && v.time() == time) {
                return ((SerializableGetter<T, Event>) v.getter()).get(event);
            }
        }
        return null;
    }
}
