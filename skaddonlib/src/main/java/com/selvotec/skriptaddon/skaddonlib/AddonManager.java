/*
 * Registers Skript syntax classes in bulk and gathers their documentation. For each class,
 * registerClasses checks its annotations and skips it when its Codename is already claimed or a
 * Depend plugin is missing. Otherwise it claims the codename, instantiates the class by
 * reflection, registers it with Skript by the syntax type it extends, calls onEnable, and files a
 * Doc, real or placeholder, into one of four static lists. Those lists are shared process-wide and
 * read back through the getters, for instance by the docs command.
 */
package com.selvotec.skriptaddon.skaddonlib;

import ch.njol.skript.Skript;
import ch.njol.skript.SkriptAPIException;
import ch.njol.skript.expressions.base.PropertyExpression;
import ch.njol.skript.expressions.base.SimplePropertyExpression;
import ch.njol.skript.lang.Condition;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptEvent;
import ch.njol.skript.lang.util.SimpleEvent;
import ch.njol.skript.lang.util.SimpleExpression;

import com.selvotec.skriptaddon.skaddonlib.development.Codename;
import com.selvotec.skriptaddon.skaddonlib.development.Depend;
import com.selvotec.skriptaddon.skaddonlib.development.Doc;
import com.selvotec.skriptaddon.skaddonlib.development.EventSkClass;
import com.selvotec.skriptaddon.skaddonlib.development.ExpressionSkClass;
import com.selvotec.skriptaddon.skaddonlib.development.LoadableClass;
import com.selvotec.skriptaddon.skaddonlib.development.SkClass;
import com.selvotec.skriptaddon.skaddonlib.development.SuppressOutput;
import com.selvotec.skriptaddon.skaddonlib.util.Collect;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.bukkit.Bukkit;

public class AddonManager {
	/**
	 * Codenames claimed so far; the first class to register a codename wins, and later classes
	 * with the same codename are skipped.
	 */
	private static ArrayList<String> codenames = new ArrayList<String>();
	private static ArrayList<Doc> effDocs = new ArrayList<Doc>();
	private static ArrayList<Doc> exprDocs = new ArrayList<Doc>();
	private static ArrayList<Doc> condDocs = new ArrayList<Doc>();
	private static ArrayList<Doc> evtDocs = new ArrayList<Doc>();
	
	public static void registerClasses(Class<? extends SkClass>... classes){
		try {
			classLoop:
			for(Class cls : classes){
				for(Annotation annotation : cls.getAnnotations()){
					//if the class isn't enabled, do not enable it
					if(annotation instanceof Codename){
						// Example: if classes A and B both carry Codename "x", A registers first
						// and B is skipped with "Class conflict resolved: x (B)".
						if(codenames.contains(((Codename)annotation).value())){
							if(!cls.isAnnotationPresent(SuppressOutput.class))
								Bukkit.getLogger().info("[AddonManager] Class conflict resolved: " + ((Codename)annotation).value() + " (" + cls.getSimpleName() + ")");
							continue classLoop;
						}
					} else if (annotation instanceof Depend){
						// Every listed plugin must be present; the first missing one is logged and
						// the class is skipped, so only that one name appears in the message.
						for(String plugin : ((Depend)annotation).value()){
							if(Bukkit.getPluginManager().getPlugin(plugin) == null){
								if(!cls.isAnnotationPresent(SuppressOutput.class))
									Bukkit.getLogger().info("[AddonManager] Plugin not found: " + plugin + ", so " + (cls.isAnnotationPresent(Codename.class) ? ((Codename)cls.getAnnotation(Codename.class)).value() + " (" + cls.getSimpleName() + ") " : cls.getSimpleName() + " ") + "could not be loaded.");
								continue classLoop;
							}
						}
					}
				}
				
				// The codename is claimed only once the class has passed its Depend check.
				if(cls.isAnnotationPresent(Codename.class))
					codenames.add(((Codename) cls.getAnnotation(Codename.class)).value());
				
				// Needs an accessible no-argument constructor; an InstantiationException or
				// IllegalAccessException lands in the catch outside the loop, so it prints a stack
				// trace and abandons every class after this one.
				SkClass skClass = (SkClass) cls.newInstance();
				//check what type of class the class is, and properly register it
				if (Effect.class.isAssignableFrom(cls)){
					Skript.registerEffect(cls, skClass.getPatterns());
				} else if (Condition.class.isAssignableFrom(cls)){
					Skript.registerCondition(cls, skClass.getPatterns());
				} else if (Expression.class.isAssignableFrom(cls) || SimpleExpression.class.isAssignableFrom(cls) || PropertyExpression.class.isAssignableFrom(cls) || SimplePropertyExpression.class.isAssignableFrom(cls)){
					// Expressions need a return type and an expression type, which only
					// ExpressionSkClass supplies.
					if(!(skClass instanceof ExpressionSkClass))
						throw new SkriptAPIException(cls.getName() +  " should extend ExpressionSkClass instead of SkClass");
					ExpressionSkClass exprClass = (ExpressionSkClass) skClass;
					Skript.registerExpression(cls, exprClass.getReturnType(), exprClass.getExpressionType(), skClass.getPatterns());
				} else if (SkriptEvent.class.isAssignableFrom(cls) || SimpleEvent.class.isAssignableFrom(cls)){
					// Events need a name and a Bukkit event class, which only EventSkClass
					// supplies.
					if(!(skClass instanceof EventSkClass))
						throw new SkriptAPIException(cls.getName() +  " should extend EventSkClass instead of SkClass");
					EventSkClass eventClass = (EventSkClass) skClass;
					Skript.registerEvent(eventClass.getEventName(), cls, eventClass.getEvent(), skClass.getPatterns());
				} else if (LoadableClass.class.isAssignableFrom(cls)) {
					// registers no syntax, do nothing
				} else {
					// SkriptAPIException is not caught here, so it leaves registerClasses and
					// stops the remaining classes; the codename was already claimed by then.
					throw new SkriptAPIException(cls.getName() + " does not extend a Skript class");
				}
				// Runs after registration, including for LoadableClass subclasses, which register
				// no syntax.
				skClass.onEnable();
				
				// Docs are filed by the same type tests as registration; a LoadableClass matches
				// none of them and so is documented nowhere.
				if(cls.isAnnotationPresent(Doc.class)){
					if (Effect.class.isAssignableFrom(cls))
						effDocs.add((Doc) cls.getAnnotation(Doc.class));
					else if (Condition.class.isAssignableFrom(cls))
						condDocs.add((Doc) cls.getAnnotation(Doc.class));
					else if (Expression.class.isAssignableFrom(cls) || SimpleExpression.class.isAssignableFrom(cls) || PropertyExpression.class.isAssignableFrom(cls) || SimplePropertyExpression.class.isAssignableFrom(cls)){
						exprDocs.add((Doc) cls.getAnnotation(Doc.class));
					} else if (SkriptEvent.class.isAssignableFrom(cls) || SimpleEvent.class.isAssignableFrom(cls))
						evtDocs.add((Doc) cls.getAnnotation(Doc.class));
				} else {
					//undocumented elements get placeholder documentation
					Doc d = new Doc(){
						
						@Override
						public String name() {
							// skClass is an instance of cls, so this is the registered class's
							// simple name.
							return skClass.getClass().getSimpleName();
						}
						
						@Override
						public String description() {
							return "Not available as an undocumented element.";
						}
						
						@Override
						public String[] usage() {
							return Collect.asArray("Not available as an undocumented element.");
						}
						
						@Override
						public String[] examples() {
							return Collect.asArray("Not available as an undocumented element.");
						}

						@Override
						public Class<? extends Annotation> annotationType() {
							return Doc.class;
						}
					};
					if (Effect.class.isAssignableFrom(cls))
						effDocs.add(d);
					else if (Condition.class.isAssignableFrom(cls))
						condDocs.add(d);
					else if (Expression.class.isAssignableFrom(cls) || SimpleExpression.class.isAssignableFrom(cls) || PropertyExpression.class.isAssignableFrom(cls) || SimplePropertyExpression.class.isAssignableFrom(cls)){
						exprDocs.add(d);
					} else if (SkriptEvent.class.isAssignableFrom(cls) || SimpleEvent.class.isAssignableFrom(cls))
						evtDocs.add(d);
				}
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like the other three getters, returns the live list rather than a copy, so callers see later
	 * registrations and any change a caller makes affects every reader.
	 */
	public static ArrayList<Doc> getCondDocs() {
		return condDocs;
	}

	public static ArrayList<Doc> getEvtDocs() {
		return evtDocs;
	}

	public static ArrayList<Doc> getExprDocs() {
		return exprDocs;
	}

	public static ArrayList<Doc> getEffDocs() {
		return effDocs;
	}
}
