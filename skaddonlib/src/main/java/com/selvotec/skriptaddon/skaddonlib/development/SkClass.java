package com.selvotec.skriptaddon.skaddonlib.development;

import com.selvotec.skriptaddon.skaddonlib.util.ExpressionManager;

/**
 * Class for Skript syntax mapping.
 * @see {@link EventSkClass} {@link ExpressionSkClass} {@link LoadableClass}
 * @see {@link AddonManager#registerClasses(Class...)}
 * @see {@link ExpressionManager}
 * @see {@link Depend} {@link Codename} {@link Doc}
 * @see {@link SuppressOutput}
 */
public interface SkClass {
	/**
	 * Interface fields are implicitly static, so every implementing class shares this single
	 * ExpressionManager.
	 */
	ExpressionManager exprManager = new ExpressionManager();
	
	/**
	 * @return patterns to register the Class under
	 */
	String[] getPatterns();
	
	/**
	 * Called after the Class is instantiated and registered.
	 */
	void onEnable();
}
