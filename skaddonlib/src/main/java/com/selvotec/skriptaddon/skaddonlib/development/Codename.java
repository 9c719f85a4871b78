/*
 * Runtime-visible class annotation; of classes sharing a value, AddonManager registers only the
 * first to pass its checks.
 */
package com.selvotec.skriptaddon.skaddonlib.development;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Codename {
	String value();
}
