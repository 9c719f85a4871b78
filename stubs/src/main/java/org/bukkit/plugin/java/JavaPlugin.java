// Stand-in for Bukkit's JavaPlugin: a named plugin with a data folder, enabled by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;

    /** Host side: the stand-in server names the plugin and gives it plugins/NAME as its folder. */
    public final void setup(String name, File pluginsFolder) {
        this.name = name;
        this.dataFolder = new File(pluginsFolder, name);
    }

    @Override
    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
