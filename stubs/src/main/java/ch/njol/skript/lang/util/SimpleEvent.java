// Stand-in for Skript's SimpleEvent: a script event with nothing to check.
package ch.njol.skript.lang.util;

import ch.njol.skript.lang.SkriptEvent;

public class SimpleEvent extends SkriptEvent {
}
