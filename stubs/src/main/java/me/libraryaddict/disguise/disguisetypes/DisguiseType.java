// Stand-in for LibsDisguises' DisguiseType: a handful of the non-living types.
package me.libraryaddict.disguise.disguisetypes;

public enum DisguiseType {
    ARROW, BOAT, DROPPED_ITEM, FALLING_BLOCK, ITEM_FRAME, MINECART, PAINTING
}
