// Stand-in for Skript's SimpleExpression: an expression whose values come from get(event).
package ch.njol.skript.lang.util;

import java.lang.reflect.Array;

import ch.njol.skript.classes.Changer;
import ch.njol.skript.lang.Expression;

import org.bukkit.event.Event;

public abstract class SimpleExpression<T> implements Expression<T> {
    protected abstract T[] get(Event event);

    public abstract boolean isSingle();

    public abstract Class<? extends T> getReturnType();

    public abstract String toString(Event event, boolean debug);

    @Override
    public T getSingle(Event event) {
        T[] values = get(event);
        return values == null || values.length == 0 ? null : values[0];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] getAll(Event event) {
        T[] values = get(event);
        return values != null ? values : (T[]) Array.newInstance(getReturnType(), 0);
    }

    @Override
    public Class<?>[] acceptChange(Changer.ChangeMode mode) {
        return null;
    }

    @Override
    public void change(Event event, Object[] delta, Changer.ChangeMode mode) {
        throw new UnsupportedOperationException(getClass().getName() + " can't be changed");
    }
}
