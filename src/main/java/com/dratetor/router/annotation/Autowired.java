package com.dratetor.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Use to annoted fields ,auto auotowrite
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface Autowired {
    /**
     * Names of service
     */
    @SuppressWarnings("all") String[] value() default {};

    /**
     * The title of component
     */
    @SuppressWarnings("all") String[] title() default {};
}
