/*
 * Plugin entry point that registers itself with Skript as an addon, then hands each group of
 * syntax classes to HookUtils along with the name of the plugin whose API those classes call. The
 * constructor and onEnable fill two static fields, the addon handle and the plugin instance, which
 * other classes read through the static getters. ChatListener, for one, passes getInstance() as
 * the owner of its packet listener.
 */
package com.selvotec.skriptaddon.hooksk;

import ch.njol.skript.Skript;
import ch.njol.skript.SkriptAddon;

import com.selvotec.skriptaddon.hooksk.hooks.dragontravel.EffTravelTo;
import com.selvotec.skriptaddon.hooksk.hooks.libsdisguises.EffDisguise;
import com.selvotec.skriptaddon.hooksk.hooks.multiverse.EffClone;
import com.selvotec.skriptaddon.hooksk.hooks.multiverse.EffDelete;
import com.selvotec.skriptaddon.hooksk.hooks.multiverse.EffRecreate;
import com.selvotec.skriptaddon.hooksk.hooks.protocollib.ExprParsedSentMessage;
import com.selvotec.skriptaddon.hooksk.hooks.protocollib.ExprSentMessage;
import com.selvotec.skriptaddon.hooksk.hooks.protocollib.SkriptChatMessageSendingEvent;
import com.selvotec.skriptaddon.hooksk.util.plugin.HookUtils;

import org.bukkit.plugin.java.JavaPlugin;

public class HookSk extends JavaPlugin {
    private static SkriptAddon addon;
    private static HookSk instance;

    /**
     * Set when the server constructs the plugin, so getInstance() already works before onEnable.
     */
    public HookSk() {
        instance = this;
    }

    public void onEnable() {
        // Runs before any class group is handed over; until onEnable reaches this line, getAddon()
        // returns null.
        HookSk.addon = Skript.registerAddon(this);
        HookUtils.registerPluginClasses("LibsDisguises", EffDisguise.class);
        HookUtils.registerPluginClasses("Multiverse-Core", EffRecreate.class, EffDelete.class, EffClone.class);
        HookUtils.registerPluginClasses("ProtocolLib", SkriptChatMessageSendingEvent.class, ExprSentMessage.class,
                ExprParsedSentMessage.class);
        HookUtils.registerPluginClasses("DragonTravel", EffTravelTo.class);
    }

    public static SkriptAddon getAddon() {
        return addon;
    }

    public static HookSk getInstance() {
        return instance;
    }
}
