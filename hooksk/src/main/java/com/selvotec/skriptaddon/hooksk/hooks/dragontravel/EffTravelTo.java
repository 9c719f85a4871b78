/*
 * Skript effect "make %players% travel to %location%" that sends each listed player to one
 * location through DragonTravel's Travels.toCoordinates. It passes the location's block
 * coordinates and its world's name. init keeps the two parsed expressions, and execute evaluates
 * them again for each event.
 */
package com.selvotec.skriptaddon.hooksk.hooks.dragontravel;

import ch.njol.skript.doc.NoDoc;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.selvotec.skriptaddon.hooksk.util.Patterns;
import com.selvotec.skriptaddon.hooksk.util.skript.Loadable;

import eu.phiwa.dt.movement.Travels;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@NoDoc
public class EffTravelTo extends Effect implements Loadable {
    Expression<Player> players;
    Expression<Location> destination;

    @Override
    protected void execute(Event event) {

        Location d = destination.getSingle(event);
        // A missing location stops the effect for every player, not only for one.
        if (d == null) return;

        for (Player p : players.getAll(event)) {
            // Only block coordinates are passed, so a location at 10.7, 64.2, -3.5 becomes 10, 64,
            // -4, because getBlock values are floored.
            Travels.toCoordinates(p, d.getBlockX(), d.getBlockY(), d.getBlockZ(), d.getWorld().getName(), false);
        }
    }

    @Override
    public String toString(Event event, boolean b) {
        return "dragon travel to";
    }

    @Override
    public String[] getPatterns() {
        return Patterns.get("make %players% travel to %location%");
    }

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean kleenean, SkriptParser.ParseResult parseResult) {


        // Indexes follow the order of the %...% parts in the pattern: players first, location
        // second.
        players = (Expression<Player>) expressions[0];
        destination = (Expression<Location>) expressions[1];

        return true;
    }
}
