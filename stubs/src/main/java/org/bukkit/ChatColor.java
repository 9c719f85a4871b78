// Stand-in for Bukkit's ChatColor: a colour whose text is its colour code.
package org.bukkit;

public enum ChatColor {
    /**
     * Only YELLOW here; Bukkit's ChatColor has every colour and formatting code.
     */
    YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
