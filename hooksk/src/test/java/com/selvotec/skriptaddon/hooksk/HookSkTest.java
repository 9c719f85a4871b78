/*
 * Tests HookSk by loading its plugin.yml and classes into a StandInServer and running its syntax
 * as Skript would. Each pattern is looked up and inited through Skript.load with Literal
 * expressions, then run with a null event. Enabling registers one hook per plugin the server has,
 * and the tests drive disguises, world cloning and recreation, chat packet triggers and travel.
 * The registry and handler lists are static, so each start replaces the registry and a registered
 * handler must be removed again.
 */
package com.selvotec.skriptaddon.hooksk;

import static org.junit.jupiter.api.Assertions.*;

import ch.njol.skript.ScriptLoader;
import ch.njol.skript.Skript;
import ch.njol.skript.classes.Changer;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.registrations.EventValues;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.selvotec.skriptaddon.hooksk.hooks.EmptyExpression;
import com.selvotec.skriptaddon.hooksk.hooks.protocollib.ChatMessageSendingEvent;
import com.selvotec.skriptaddon.hooksk.util.plugin.HookAPIException;
import com.selvotec.skriptaddon.hooksk.util.plugin.HookUtils;
import com.selvotec.skriptaddon.hooksk.util.skript.Loadable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MiscDisguise;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Literal;
import standin.StandInServer;

/** Enables HookSk on the stand-in server from its plugin.yml, then loads and runs its syntax as Skript does. */
class HookSkTest {
    @TempDir
    File folder;

    /**
     * With no names every hooked plugin is present, and with names only those are, as the first
     * test's second server shows.
     */
    StandInServer start(String... standIns) throws Exception {
        StandInServer server = new StandInServer(folder, standIns);
        server.load(new File("target/classes"));
        return server;
    }

    /**
     * Skript.load returns null when init refuses, so a refused effect fails with a
     * NullPointerException at run, not here.
     */
    static Effect effect(String pattern, Expression<?>... expressions) throws Exception {
        return (Effect) Skript.load(pattern, expressions);
    }

    /**
     * Implements Loadable but extends no Skript element, so HookUtils.registerClasses rejects it
     * with HookAPIException.
     */
    public static class NoSkriptClass implements Loadable {
        public String[] getPatterns() {
            return new String[]{"no skript class"};
        }
    }

    public static class PlainExpression extends EmptyExpression implements Loadable {
        public String[] getPatterns() {
            return new String[]{"plain expression"};
        }
    }

    @Test
    void enablingRegistersTheHooksWhosePluginIsPresent() throws Exception {
        List<String> log = start().getLog();
        assertTrue(log.containsAll(List.of("Registered 1 classes for the plugin LibsDisguises",
                "Registered 3 classes for the plugin Multiverse-Core", "Registered 3 classes for the plugin ProtocolLib",
                "Registered 1 classes for the plugin DragonTravel")), log.toString());
        // Eight is the sum of the four counts above: 1 + 3 + 3 + 1.
        assertEquals(8, Skript.getRegistered().size());

        // A new server builds a new Skript, whose constructor empties the registry, so only the
        // LibsDisguises class counts and the other three hooks fail for want of their plugins.
        log = start("Skript", "LibsDisguises").getLog();
        assertTrue(log.containsAll(List.of("Registered 1 classes for the plugin LibsDisguises",
                "Failed to register hooks for Multiverse-Core", "Failed to register hooks for ProtocolLib",
                "Failed to register hooks for DragonTravel")), log.toString());
        assertEquals(1, Skript.getRegistered().size());
        // Only the LibsDisguises class is registered, so the travel pattern is absent.
        assertNull(Skript.find("make %players% travel to %location%"));

        assertThrows(HookAPIException.class, () -> HookUtils.registerClasses(NoSkriptClass.class));
        assertThrows(HookAPIException.class, () -> HookUtils.registerClasses(PlainExpression.class));
    }

    @Test
    void disguiseAndUndisguise() throws Exception {
        StandInServer server = start();
        Player a = Bukkit.createPlayer("a", null), b = Bukkit.createPlayer("b", null);
        Literal<Entity> both = new Literal<>(a, b);

        // The name is looked up in DisguiseType upper-cased, with spaces as underscores: "falling
        // block" gives FALLING_BLOCK, which yields a MiscDisguise on both players.
        effect("disguise %entities% as %string%", both, new Literal<>("falling block")).run(null);
        for (Entity e : List.of(a, b)) {
            assertInstanceOf(MiscDisguise.class, DisguiseAPI.getDisguise(e));
            assertEquals(DisguiseType.FALLING_BLOCK, DisguiseAPI.getDisguise(e).getType());
        }
        effect("undisguise %entities%", both).run(null);
        assertNull(DisguiseAPI.getDisguise(a));
        assertNull(DisguiseAPI.getDisguise(b));

        // "flying pig" gives FLYING_PIG, which DisguiseType lacks, so both players stay
        // undisguised and only a log message records it.
        effect("disguise %entities% as %string%", both, new Literal<>("flying pig")).run(null);
        assertNull(DisguiseAPI.getDisguise(a));
        assertNull(DisguiseAPI.getDisguise(b));
        assertTrue(server.getLog().contains("Attempted to apply disguise flying pig but could not find FLYING_PIG in the enum"));

        effect("disguise %entities% as %string%", both, new Literal<>("zombie")).run(null);
        for (Entity e : List.of(a, b)) assertInstanceOf(MobDisguise.class, DisguiseAPI.getDisguise(e));
        assertEquals(DisguiseType.ZOMBIE, DisguiseAPI.getDisguise(b).getType());
    }

    @Test
    void cloneDeleteAndRecreateWorlds() throws Exception {
        start();
        World lobby = Bukkit.createWorld("lobby", 42);
        effect("clone %world% as %string%", new Literal<>(lobby), new Literal<>("copy")).run(null);
        assertEquals(42, Bukkit.getWorld("copy").getSeed());

        effect("delete %world%", new Literal<>(Bukkit.getWorld("copy"))).run(null);
        assertNull(Bukkit.getWorld("copy"));

        String recreate = "recreate %world%[ from seed %string%]";
        // The seed string "1234" becomes seed 1234 of the recreated world.
        effect(recreate, new Literal<>(lobby), new Literal<>("1234")).run(null);
        assertEquals(1234, Bukkit.getWorld("lobby").getSeed());
        // A null expression means the optional seed part was left out, and the recreated world
        // then gets a seed other than the 1234 given before.
        effect(recreate, new Literal<>(Bukkit.getWorld("lobby")), null).run(null);
        assertNotEquals(1234, Bukkit.getWorld("lobby").getSeed());
    }

    static PacketContainer chat(String json) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.CHAT);
        packet.getChatComponents().write(0, WrappedChatComponent.fromJson(json));
        return packet;
    }

    @Test
    @SuppressWarnings("unchecked")
    void serverChatSendEvent() throws Exception {
        StandInServer server = start();
        assertEquals(ChatMessageSendingEvent.class, Skript.find("server chat [message] send[ing]").event());

        // Outside a server chat send trigger, both expressions refuse with a Skript error.
        assertNull(Skript.load("packet message"));
        assertNull(Skript.load("parsed packet message"));
        // Each refused load above logged one such error, which makes two.
        assertEquals(2, server.getLog().stream().filter(m -> m.contains("only be used in a server chat send event")).count());

        // Marks a server chat send trigger as being parsed, so both expressions init. It is
        // cleared right after, so later loads parse outside any trigger again.
        ScriptLoader.setCurrentEvent(ChatMessageSendingEvent.class);
        Expression<String> message = (Expression<String>) Skript.load("packet message");
        Expression<String> parsed = (Expression<String>) Skript.load("parsed packet message");
        ScriptLoader.setCurrentEvent(null);

        List<String> seen = new ArrayList<>();
        // Records player, JSON and parsed message for each packet and cancels a secret one. Other
        // packets get their JSON with l replaced by L, set through message for hello and through
        // parsed otherwise, so both change paths run.
        Consumer<Event> trigger = e -> {
            String json = message.getSingle(e);
            seen.add(EventValues.getEventValue(e, Player.class, 0).getName() + " " + json + " " + parsed.getSingle(e));
            if (json.contains("secret")) ((Cancellable) e).setCancelled(true);
            else (json.contains("hello") ? message : parsed).change(e, new Object[]{json.replace("l", "L")}, Changer.ChangeMode.SET);
        };
        ChatMessageSendingEvent.getHandlerList().register(trigger);
        try {
            Player alex = Bukkit.createPlayer("alex", null);
            PacketContainer hello = chat("{\"text\":\"hello\"}"), world = chat("{\"text\":\"world\"}");
            assertTrue(ProtocolLibrary.getProtocolManager().sendServerPacket(alex, hello));
            assertTrue(ProtocolLibrary.getProtocolManager().sendServerPacket(alex, world));
            // sendServerPacket gives true for a packet that goes out and false for one that the
            // trigger cancelled.
            assertFalse(ProtocolLibrary.getProtocolManager().sendServerPacket(alex, chat("{\"text\":\"secret\"}")));
            // {"text":"hello"} becomes {"text":"heLLo"} through message, and {"text":"world"}
            // becomes {"text":"worLd"} through parsed, both written back into the same packet
            // objects.
            assertEquals("{\"text\":\"heLLo\"}", hello.getChatComponents().read(0).getJson());
            assertEquals("{\"text\":\"worLd\"}", world.getChatComponents().read(0).getJson());
            assertEquals("alex {\"text\":\"hello\"} {\"text\":\"hello\"}", seen.get(0));
            // The cancelled packet still passed through the trigger, so there are three entries.
            assertEquals(3, seen.size());

            // A player's chat is sent from the asynchronous chat thread, not the main thread.
            PacketContainer fromChatThread = chat("{\"text\":\"hello\"}");
            // The send runs on its own thread, which is joined before the check, so the trigger
            // must also run for sends made off the main thread.
            Thread chatThread = new Thread(() -> ProtocolLibrary.getProtocolManager().sendServerPacket(alex, fromChatThread));
            chatThread.start();
            chatThread.join();
            assertEquals("{\"text\":\"heLLo\"}", fromChatThread.getChatComponents().read(0).getJson());
        } finally {
            // The handler list outlives this test, so the trigger is removed even when an
            // assertion fails.
            ChatMessageSendingEvent.getHandlerList().unregister(trigger);
        }
    }

    @Test
    void travelToTheBlockOfALocation() throws Exception {
        start();
        World end = Bukkit.createWorld("end", 1);
        Location home = new Location(Bukkit.createWorld("home", 2), 0, 0, 0);
        Literal<Player> players = new Literal<>(Bukkit.createPlayer("a", home), Bukkit.createPlayer("b", home));
        String travel = "make %players% travel to %location%";

        // An empty Literal gives no location, so the players stay put and keep the very same
        // Location object.
        effect(travel, players, new Literal<Location>()).run(null);
        for (Player p : players.getAll(null)) assertSame(home, p.getLocation());

        effect(travel, players, new Literal<>(new Location(end, 10.7, 64, -0.5))).run(null);
        for (Player p : players.getAll(null)) {
            Location l = p.getLocation();
            // The target is taken as its block: 10.7 becomes 10, 64 stays 64, and -0.5 becomes -1,
            // rounding down rather than toward zero.
            assertEquals(List.of("end", 10, 64, -1), List.of(l.getWorld().getName(), l.getBlockX(), l.getBlockY(), l.getBlockZ()));
        }
    }
}
