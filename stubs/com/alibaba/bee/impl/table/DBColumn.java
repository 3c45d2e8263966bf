// Stand-in for the maker's database library: describes the column of a row field.
package com.alibaba.bee.impl.table;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBColumn {
    String name();

    int sort() default 0;

    boolean nullable() default true;

    String defaultValue() default "";

    /** "index_name:position" when the column belongs to a unique index. */
    String uniqueIndexName() default "";
}
