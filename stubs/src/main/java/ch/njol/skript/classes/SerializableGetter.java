// Stand-in for Skript's SerializableGetter: gets a value of type T from an E.
package ch.njol.skript.classes;

public abstract class SerializableGetter<T, E> {
    public abstract T get(E e);
}
