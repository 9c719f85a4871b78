package com.selvotec.skriptaddon.hooksk.util.plugin;

import ch.njol.skript.Skript;
import ch.njol.skript.expressions.base.PropertyExpression;
import ch.njol.skript.expressions.base.SimplePropertyExpression;
import ch.njol.skript.lang.Condition;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptEvent;
import ch.njol.skript.lang.util.SimpleEvent;
import ch.njol.skript.lang.util.SimpleExpression;

import com.selvotec.skriptaddon.hooksk.util.skript.EventLoadable;
import com.selvotec.skriptaddon.hooksk.util.skript.ExpressionLoadable;
import com.selvotec.skriptaddon.hooksk.util.skript.Loadable;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;

public class HookUtils {
	/**
	 * Registers a bulk amount of classes<br />
	 * BUT only if a plugin is found
	 * @param pluginName the plugin to check for (ex: mcmmo)
	 * @param classes The all of the skript classes for this plugin
	 */
	@SafeVarargs
	public static void registerPluginClasses(String pluginName, @Nonnull Class<? extends Loadable>... classes) {
		// Classes are registered only if the named plugin is loaded; otherwise only a log line is
		// written.
		if(Bukkit.getPluginManager().getPlugin(pluginName) != null) {
			Bukkit.getLogger().info("Registered " + registerClasses(classes) + " classes for the plugin " + pluginName);
		} else {
			Bukkit.getLogger().info("Failed to register hooks for " + pluginName);
		}
	}
	
	/**
	 * Registers each class with Skript according to the Skript class it extends,
	 * throwing a HookAPIException at the first class that cannot be registered
	 * @param classes the classes to register
	 * @return the number of classes registered
	 */
	@SafeVarargs
	public static int registerClasses(@Nonnull Class<? extends Loadable>... classes) {
		int i = 0;
		
		try {
			// A HookAPIException stops the loop and propagates; classes already registered stay
			// registered.
			for (Class c : classes) {
				// Needs an accessible no-arg constructor. On failure the trace is printed,
				// remaining classes are skipped, and the count so far is returned.
				Loadable l = (Loadable) c.newInstance();
				// The first matching Skript base class decides how the class is registered, so
				// branch order matters.
				if (Effect.class.isAssignableFrom(c)) {
					Skript.registerEffect(c, l.getPatterns());
					i++;
				} else if (Condition.class.isAssignableFrom(c)) {
					Skript.registerCondition(c, l.getPatterns());
					i++;
				} else if (Expression.class.isAssignableFrom(c) || SimpleExpression.class.isAssignableFrom(c)
						|| PropertyExpression.class.isAssignableFrom(c)
						|| SimplePropertyExpression.class.isAssignableFrom(c)) {
					// Expressions need return and expression types, which only ExpressionLoadable
					// supplies.
					if(!(l instanceof ExpressionLoadable)) {
						throw new HookAPIException(c.getName() + " should extend ExpressionLoadable instead of Loadable");
					}
					Skript.registerExpression(c, ((ExpressionLoadable) l).getReturnType(), ((ExpressionLoadable) l).getExpressionType(),
							l.getPatterns());
					i++;
				} else if (SkriptEvent.class.isAssignableFrom(c) || SimpleEvent.class.isAssignableFrom(c)) {
					if(!(l instanceof EventLoadable)) {
						throw new HookAPIException(c.getName() + " should extend EventLoadable instead of Loadable");
					}
					// postRegisterEventData runs only after registerEvent returns.
					Skript.registerEvent(((EventLoadable) l).getEventName(), c, ((EventLoadable) l).getEvent(), l.getPatterns());
					((EventLoadable) l).postRegisterEventData();
					i++;
				} else {
					throw new HookAPIException(c.getName() + " does not extend a Skript class");
				}
			}
		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}
		
		return i;
	}
}
