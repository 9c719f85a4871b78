// Stand-in for Skript's ScriptLoader: the event of the trigger being parsed, and the scripts handed in to load.
package ch.njol.skript;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;

public class ScriptLoader {
    private static Class<? extends Event> currentEvent;
    private static final List<File> loadedScripts = new ArrayList<>();

    public static boolean isCurrentEvent(Class<? extends Event> event) {
        return currentEvent != null && event.isAssignableFrom(currentEvent);
    }

    /** Host side: the event of the trigger being parsed, or null outside a trigger. */
    public static void setCurrentEvent(Class<? extends Event> event) {
        currentEvent = event;
    }

    /** Records and logs the scripts; Skript's script parser is not rebuilt. */
    public static void loadScripts(File[] files) {
        for (File file : files) {
            loadedScripts.add(file);
            Bukkit.getLogger().info("[Skript] Loaded script " + file.getName());
        }
    }

    /** Host side: every script handed to loadScripts. */
    public static List<File> getLoadedScripts() {
        return loadedScripts;
    }
}
