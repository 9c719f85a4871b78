// Host side of the Skript stand-in: a literal expression holding given values, handed into init.
package standin;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

public class Literal<T> extends SimpleExpression<T> {
    private final T[] values;

    @SafeVarargs
    public Literal(T... values) {
        this.values = values;
    }

    @Override
    protected T[] get(Event event) {
        return values;
    }

    @Override
    public boolean isSingle() {
        return values.length == 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends T> getReturnType() {
        return (Class<? extends T>) values.getClass().getComponentType();
    }

    @Override
    public String toString(Event event, boolean debug) {
        return java.util.Arrays.toString(values);
    }

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
        return true;
    }
}
