/*
 * Runtime-retained annotation for fields, with an int index that defaults to 0 and can be read
 * through reflection.
 */
package app.engine;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target({ ElementType.FIELD }) public @interface Tag {
    int index() default 0;
}
