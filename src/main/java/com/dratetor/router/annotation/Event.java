package com.dratetor.router.annotation;

import com.dratetor.router.annotation.model.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept only in source like Component. Titles go in value and event names in name, both empty by
 * default. threadMode falls back to DEFAULT.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface Event {
    /**
     * Title of event
     */
    String[] value() default {};

    /**
     * Names of event
     */
    String[] name() default {};

    /**
     * The priority of method
     */
    @SuppressWarnings("all") int priority() default 0;

    /**
     * Event thread mode
     */
    ThreadMode threadMode() default ThreadMode.DEFAULT;

    /**
     * The description of Event
     */
    @SuppressWarnings("all") String desc() default "";
}
