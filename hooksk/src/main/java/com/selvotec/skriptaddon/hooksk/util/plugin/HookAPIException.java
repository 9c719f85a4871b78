/*
 * Unchecked error that HookUtils.registerClasses throws when it cannot register a class with
 * Skript.
 */
package com.selvotec.skriptaddon.hooksk.util.plugin;

public class HookAPIException extends RuntimeException {
	public HookAPIException(String message) {
		super(message);
	}
}
