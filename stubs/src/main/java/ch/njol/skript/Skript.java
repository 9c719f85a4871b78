// Stand-in for the Skript plugin: keeps the syntax that addons register, so that a host can load it as Skript does.
package ch.njol.skript;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ch.njol.skript.lang.Condition;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptEvent;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.SyntaxElement;
import ch.njol.util.Kleenean;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class Skript extends JavaPlugin {
    /** One registered syntax element: its class and patterns, and what its kind adds. */
    public record Registered(Class<?> element, String[] patterns, Class<?> returnType,
                             ExpressionType expressionType, String eventName, Class<? extends Event> event) {
    }

    private static Skript instance;
    private static final List<Registered> registered = new ArrayList<>();

    /**
     * Skript throws IllegalStateException when a second instance is made, while here each new
     * instance takes over and empties the registry.
     */
    public Skript() {
        instance = this;
        registered.clear();
    }

    public static Skript getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        new java.io.File(getDataFolder(), "scripts").mkdirs();
    }

    public static SkriptAddon registerAddon(JavaPlugin plugin) {
        return new SkriptAddon(plugin);
    }

    /**
     * Skript throws SkriptAPIException when syntax is registered after registration has closed,
     * while these methods accept it at any time.
     */
    public static void registerEffect(Class<? extends Effect> c, String... patterns) {
        registered.add(new Registered(c, patterns, null, null, null, null));
    }

    public static void registerCondition(Class<? extends Condition> c, String... patterns) {
        registered.add(new Registered(c, patterns, null, null, null, null));
    }

    public static void registerExpression(Class<? extends Expression> c, Class<?> returnType, ExpressionType type, String... patterns) {
        registered.add(new Registered(c, patterns, returnType, type, null, null));
    }

    public static void registerEvent(String name, Class<? extends SkriptEvent> c, Class<? extends Event> event, String... patterns) {
        registered.add(new Registered(c, patterns, null, null, name, event));
    }

    public static void error(String message) {
        Bukkit.getLogger().severe("[Skript] Parse error: " + message);
    }

    /** Host side: what was registered, in order. */
    public static List<Registered> getRegistered() {
        return registered;
    }

    /** Host side: the element registered with this pattern, or null. */
    public static Registered find(String pattern) {
        for (Registered r : registered) {
            if (Arrays.asList(r.patterns()).contains(pattern)) return r;
        }
        return null;
    }

    /**
     * Host side: creates the element registered with this pattern and inits it with the pattern's
     * index, as Skript does once a script line has matched it. Null when init refuses.
     */
    public static SyntaxElement load(String pattern, Expression<?>... expressions) throws ReflectiveOperationException {
        Registered r = find(pattern);
        if (r == null) throw new IllegalArgumentException("Nothing is registered with the pattern " + pattern);
        SyntaxElement element = (SyntaxElement) r.element().getDeclaredConstructor().newInstance();
        int index = Arrays.asList(r.patterns()).indexOf(pattern);
        return element.init(expressions, index, Kleenean.FALSE, new SkriptParser.ParseResult()) ? element : null;
    }
}
