// Stand-in for Bukkit's Entity: something that lives in a world of the stand-in server.
package org.bukkit.entity;

public class Entity {
}
