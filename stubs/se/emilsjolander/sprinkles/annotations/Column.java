/* Part of the stand-in for the Sprinkles ORM (see Sprinkles.java). */
package se.emilsjolander.sprinkles.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String value();
}
