// Stand-in for LitePal (org.litepal.annotation.Column), which can't be had here: no Maven coordinates
// serve it. index adds a database index on the field's column; ignore keeps the field out of the table.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean index() default false;

    boolean ignore() default false;
}
