/*
 * Bukkit plugin whose enabling hands EffLogMessage to AddonManager, which registers it with
 * Skript, calls its onEnable and keeps its Doc for generate-docs.
 */
package com.selvotec.skriptaddon.example;

import com.selvotec.skriptaddon.skaddonlib.AddonManager;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A small addon that registers its syntax through SkAddonLib, so that generate-docs documents it.
 */
public class ExampleAddon extends JavaPlugin {
    @Override
    @SuppressWarnings("unchecked")
    public void onEnable() {
        AddonManager.registerClasses(EffLogMessage.class);
    }
}
