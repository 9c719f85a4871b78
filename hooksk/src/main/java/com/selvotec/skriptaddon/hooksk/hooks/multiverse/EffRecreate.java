/*
 * Skript effect "recreate %world%[ from seed %string%]" that asks the Multiverse-Core world
 * manager to regenerate a world by its name. The plugin is looked up by name on each run. Whether
 * the optional seed part was written decides the last two arguments passed to regenWorld.
 */
package com.selvotec.skriptaddon.hooksk.hooks.multiverse;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.onarandombox.MultiverseCore.MultiverseCore;
import com.selvotec.skriptaddon.hooksk.util.Patterns;
import com.selvotec.skriptaddon.hooksk.util.skript.Loadable;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.Event;

public class EffRecreate extends Effect implements Loadable {

    private Expression<World> world;
    /**
     * Null when the script leaves out the optional "from seed" part. In that case execute passes
     * true and an empty string where a seed would go.
     */
    private Expression<String> seed;

    @Override
    protected void execute(Event event) {
        World w = world.getSingle(event);
        // The seed is only checked for presence after this, so a missing world ends the effect
        // whether or not a seed was given.
        if (w == null) return;

        ((MultiverseCore) Bukkit.getPluginManager().getPlugin("Multiverse-Core"))
                .getMVWorldManager().regenWorld(w.getName(), true, seed == null,
                seed == null ? "" : seed.getSingle(event));
    }

    @Override
    public String toString(Event event, boolean b) {
        return "recreate " + world.getSingle(event);
    }

    @Override
    public String[] getPatterns() {
        return Patterns.get("recreate %world%[ from seed %string%]");
    }

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean kleenean, SkriptParser.ParseResult parseResult) {
        world = (Expression<World>) expressions[0];
        // Skript fills this slot with null when the bracketed part does not match.
        seed = (Expression<String>) expressions[1];
        return true;
    }
}
