// Stand-in for LibsDisguises' DisguiseType: a handful of non-living types, then a handful of mobs.
package me.libraryaddict.disguise.disguisetypes;

public enum DisguiseType {
    ARROW, BOAT, DROPPED_ITEM, FALLING_BLOCK, ITEM_FRAME, MINECART, PAINTING,
    COW, IRON_GOLEM, PIG, ZOMBIE;

    public boolean isMob() {
        return compareTo(COW) >= 0;
    }
}
