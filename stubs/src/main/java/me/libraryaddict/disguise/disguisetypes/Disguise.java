// Stand-in for LibsDisguises' Disguise: what an entity looks like to players.
package me.libraryaddict.disguise.disguisetypes;

public abstract class Disguise {
    private final DisguiseType type;

    protected Disguise(DisguiseType type) {
        this.type = type;
    }

    public DisguiseType getType() {
        return type;
    }
}
