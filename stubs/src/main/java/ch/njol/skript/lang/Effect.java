// Stand-in for Skript's Effect: a script statement that does something.
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public abstract class Effect implements SyntaxElement {
    protected abstract void execute(Event event);

    public abstract String toString(Event event, boolean debug);

    /** Host side: runs the effect for an event, as its trigger does. */
    public void run(Event event) {
        // Skript's Effect.run is protected and returns true to go on with the trigger, while here
        // it is public and returns nothing.
        execute(event);
    }
}
