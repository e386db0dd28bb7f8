// Stand-in for com.activeandroid.annotation.Table (ActiveAndroid ORM, not served), written from this
// project's calls: @Table(name = "...") on Model subclasses. The row id column is "Id".
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name();

    String id() default "Id";
}
