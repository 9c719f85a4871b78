// Stand-in for Skript's Changer: the ways a script can change an expression.
package ch.njol.skript.classes;

public interface Changer {
    enum ChangeMode {
        /**
         * Only SET exists here, while Skript's ChangeMode also has ADD, REMOVE, REMOVE_ALL, DELETE
         * and RESET.
         */
        SET
    }
}
