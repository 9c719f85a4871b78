/*
 * Turns readable text into constant-style form, e.g. "damage cause" becomes "DAMAGE_CAUSE".
 */
package com.selvotec.skriptaddon.hooksk.util;

public class EnumUtils {
	public static String toBukkitEnum(String val) {
		return val.replace(" ", "_").toUpperCase();
	}
}
