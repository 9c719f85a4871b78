/*
 * Registers a batch of SkClass classes through AddonManager and checks the outcome. It checks
 * which onEnable methods ran, what reached Skript and in what order, the Doc filed for each kind,
 * and the log lines for a codename conflict and a missing plugin. Each nested class covers one
 * rule, and three invalid ones must throw SkriptAPIException.
 */
package com.selvotec.skriptaddon.skaddonlib;

import static org.junit.jupiter.api.Assertions.*;

import ch.njol.skript.Skript;
import ch.njol.skript.SkriptAPIException;
import ch.njol.skript.lang.Condition;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleEvent;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.selvotec.skriptaddon.skaddonlib.development.Codename;
import com.selvotec.skriptaddon.skaddonlib.development.Depend;
import com.selvotec.skriptaddon.skaddonlib.development.Doc;
import com.selvotec.skriptaddon.skaddonlib.development.EventSkClass;
import com.selvotec.skriptaddon.skaddonlib.development.ExpressionSkClass;
import com.selvotec.skriptaddon.skaddonlib.development.LoadableClass;
import com.selvotec.skriptaddon.skaddonlib.development.SkClass;
import com.selvotec.skriptaddon.skaddonlib.development.SuppressOutput;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Registers SkClass classes, which stand for another addon's, through AddonManager on the stand-in server. */
class AddonManagerTest {
    /**
     * Filled by onEnable in registration order. It is static and never cleared, so another test
     * that registers would also see these entries.
     */
    static final List<String> enabled = new ArrayList<>();

    /**
     * Each subclass's pattern is its simple name, so no two share a pattern and the lists and log
     * can name them.
     */
    public abstract static class TestEffect extends Effect implements SkClass {
        protected void execute(Event event) {
        }

        public String toString(Event event, boolean debug) {
            return getClass().getSimpleName();
        }

        public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
            return true;
        }

        public String[] getPatterns() {
            return new String[]{getClass().getSimpleName()};
        }

        public void onEnable() {
            enabled.add(getClass().getSimpleName());
        }
    }

    @Codename("greet")
    @Doc(name = "Greet", description = "Greets.", usage = "greet", examples = "greet")
    public static class EffGreet extends TestEffect {
    }

    /**
     * Has the same codename as EffGreet and is registered later, so it is dropped with a "Class
     * conflict resolved" line and its onEnable never runs.
     */
    @Codename("greet")
    public static class EffGreetAgain extends TestEffect {
    }

    /**
     * Skript is present but WorldEdit is not, and the log names only the missing plugin.
     */
    @Depend({"Skript", "WorldEdit"})
    public static class EffNeedsWorldEdit extends TestEffect {
    }

    /**
     * Also lacks WorldEdit, but SuppressOutput keeps its skip out of the log. Because it is not
     * loaded, its codename paste does not block EffPaste.
     */
    @Codename("paste")
    @Depend("WorldEdit")
    @SuppressOutput
    public static class EffQuietlyNeedsWorldEdit extends TestEffect {
    }

    @Codename("paste")
    public static class EffPaste extends TestEffect {
    }

    /**
     * Has no Doc, so its entry is a placeholder that carries the class name and the usage "Not
     * available as an undocumented element.".
     */
    public static class CondAlways extends Condition implements SkClass {
        public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
            return true;
        }

        public String[] getPatterns() {
            return new String[]{"always"};
        }

        public void onEnable() {
            enabled.add("CondAlways");
        }
    }

    /**
     * Is not an ExpressionSkClass, so registering it alone throws SkriptAPIException. ExprAnswer
     * adds the expression type and is accepted, with Integer from getReturnType as its return
     * type.
     */
    public static class ExprNoTypes extends SimpleExpression<Integer> implements SkClass {
        protected Integer[] get(Event event) {
            return new Integer[]{42};
        }

        public boolean isSingle() {
            return true;
        }

        public Class<? extends Integer> getReturnType() {
            return Integer.class;
        }

        public String toString(Event event, boolean debug) {
            return "answer";
        }

        public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
            return true;
        }

        public String[] getPatterns() {
            return new String[]{"answer"};
        }

        public void onEnable() {
            enabled.add(getClass().getSimpleName());
        }
    }

    public static class ExprAnswer extends ExprNoTypes implements ExpressionSkClass {
        public ExpressionType getExpressionType() {
            return ExpressionType.PROPERTY;
        }
    }

    /**
     * Only its class is used, as the event that EvtTick registers under the name tick.
     */
    public static class TickEvent extends Event {
        public HandlerList getHandlers() {
            return null;
        }
    }

    public static class EvtTick extends SimpleEvent implements EventSkClass {
        public String getEventName() {
            return "tick";
        }

        public Class<? extends Event> getEvent() {
            return TickEvent.class;
        }

        public String[] getPatterns() {
            return new String[]{"tick"};
        }

        public void onEnable() {
            enabled.add("EvtTick");
        }
    }

    /**
     * A LoadableClass is enabled but never registered with Skript.
     */
    public static class Loader extends LoadableClass {
        public void onEnable() {
            enabled.add("Loader");
        }
    }

    /**
     * Extends no Skript element, so registerClasses throws SkriptAPIException.
     */
    public static class NoSkriptClass implements SkClass {
        public String[] getPatterns() {
            return new String[]{"nothing"};
        }

        public void onEnable() {
        }
    }

    /**
     * A SimpleEvent that is not an EventSkClass has no getEventName or getEvent, so it is rejected
     * too.
     */
    public static class EvtNoName extends SimpleEvent implements SkClass {
        public String[] getPatterns() {
            return new String[]{"no name"};
        }

        public void onEnable() {
        }
    }

    @Test
    void registersEachKindOnceAndFilesItsDocs(@TempDir File folder) {
        StandInServer server = new StandInServer(folder);
        AddonManager.registerClasses(EffGreet.class, EffGreetAgain.class, EffNeedsWorldEdit.class, EffQuietlyNeedsWorldEdit.class,
                EffPaste.class, CondAlways.class, ExprAnswer.class, EvtTick.class, Loader.class);

        // The argument order without the three skipped classes: EffGreetAgain, EffNeedsWorldEdit
        // and EffQuietlyNeedsWorldEdit.
        assertEquals(List.of("EffGreet", "EffPaste", "CondAlways", "ExprAnswer", "EvtTick", "Loader"), enabled);
        List<Skript.Registered> registered = Skript.getRegistered();
        // Loader is enabled but absent here, so five of the six enabled classes reach Skript.
        assertEquals(List.of(EffGreet.class, EffPaste.class, CondAlways.class, ExprAnswer.class, EvtTick.class),
                registered.stream().map(Skript.Registered::element).toList());
        // Index 3 is ExprAnswer with its return type and expression type, and index 4 is EvtTick
        // with its name and event class.
        assertEquals(Integer.class, registered.get(3).returnType());
        assertEquals(ExpressionType.PROPERTY, registered.get(3).expressionType());
        assertEquals("tick", registered.get(4).eventName());
        assertEquals(TickEvent.class, registered.get(4).event());

        assertEquals("Greet", AddonManager.getEffDocs().get(0).name());
        // Two effect docs: EffGreet's own Doc and one for EffPaste.
        assertEquals(2, AddonManager.getEffDocs().size());
        Doc placeholder = AddonManager.getCondDocs().get(0);
        assertEquals(List.of("CondAlways", "Not available as an undocumented element."), List.of(placeholder.name(), placeholder.usage()[0]));
        assertEquals("ExprAnswer", AddonManager.getExprDocs().get(0).name());
        assertEquals("EvtTick", AddonManager.getEvtDocs().get(0).name());

        // Exactly two AddonManager lines appear, because the suppressed skip and the accepted
        // registrations log nothing under that prefix.
        List<String> addonManagerLog = server.getLog().stream().filter(m -> m.startsWith("[AddonManager]")).toList();
        assertEquals(List.of("[AddonManager] Class conflict resolved: greet (EffGreetAgain)",
                "[AddonManager] Plugin not found: WorldEdit, so EffNeedsWorldEdit could not be loaded."), addonManagerLog);

        // Each invalid class is registered in its own call, so one throwing call cannot hide the
        // next.
        assertThrows(SkriptAPIException.class, () -> AddonManager.registerClasses(ExprNoTypes.class));
        assertThrows(SkriptAPIException.class, () -> AddonManager.registerClasses(EvtNoName.class));
        assertThrows(SkriptAPIException.class, () -> AddonManager.registerClasses(NoSkriptClass.class));
    }
}
