package com.selvotec.skriptaddon.skaddonlib.development;

/**
 * Class for loading arbitrary classes globally without registering as a Skript syntax.
 */
public abstract class LoadableClass implements SkClass {
	/**
	 * Loadable classes register no syntax, so their patterns are never read.
	 */
	@Override
	public final String[] getPatterns(){
		assert false;
		return null;
	}
}
