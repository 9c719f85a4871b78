package com.selvotec.skriptaddon.skaddonlib.util;

/**
 * The one instance that every SkClass shares (SkClass.exprManager).
 */
public class ExpressionManager {
}
