/*
 * Runtime-retained marker for classes that carries an array of string keys, defaulting to the
 * single key "object".
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyAnnotation {
    String[] key() default "object";
}
