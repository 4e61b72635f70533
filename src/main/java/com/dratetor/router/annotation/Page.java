/*
 * Marks a type with a page uri, empty by default; SOURCE retention keeps it for annotation
 * processing only.
 */
package com.dratetor.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Page {
    /**
     * Uri of page
     */
    String uri() default "";

}
