/*
 * Unchecked exception with only the default, message-less constructor.
 */
package com.selvotec.skriptaddon.hooksk.util.plugin;

public class InvalidTypeException extends RuntimeException {
}
