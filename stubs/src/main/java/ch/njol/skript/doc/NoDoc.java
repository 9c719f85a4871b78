// Stand-in for Skript's NoDoc: marks an element to leave out of Skript's documentation.
package ch.njol.skript.doc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NoDoc {
}
