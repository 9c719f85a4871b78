/*
 * Declines with false, which makes Bukkit send the usage, unless the command is skget with exactly
 * one argument, which goes to Parser.install.
 */
package com.selvotec.skriptaddon.skget;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit plugin entry point: the command "skget <url>" installs the script at that address.
 */
public class SkGet extends JavaPlugin {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!command.getName().equalsIgnoreCase("skget") || args.length != 1) return false;
		Parser.install(args[0]);
		return true;
	}
}
