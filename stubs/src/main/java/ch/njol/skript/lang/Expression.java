// Stand-in for Skript's Expression: a script value that can be read and perhaps changed.
package ch.njol.skript.lang;

import ch.njol.skript.classes.Changer;

import org.bukkit.event.Event;

/**
 * Skript's Expression also declares isSingle, getReturnType and getArray, among others.
 */
public interface Expression<T> extends SyntaxElement {
    T getSingle(Event event);

    T[] getAll(Event event);

    Class<?>[] acceptChange(Changer.ChangeMode mode);

    void change(Event event, Object[] delta, Changer.ChangeMode mode);
}
