// Stand-in for LibsDisguises' MobDisguise: a disguise as a living mob.
package me.libraryaddict.disguise.disguisetypes;

public class MobDisguise extends Disguise {
    public MobDisguise(DisguiseType type) {
        // Any type is accepted here; LibsDisguises' MobDisguise rejects a type that is not a mob.
        super(type);
    }
}
