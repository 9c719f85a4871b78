// Stand-in for LibsDisguises' MiscDisguise: a disguise as a non-living thing.
package me.libraryaddict.disguise.disguisetypes;

public class MiscDisguise extends Disguise {
    public MiscDisguise(DisguiseType type) {
        super(type);
        if (type.isMob()) throw new IllegalArgumentException(type + " is a mob, not a misc disguise");
    }
}
