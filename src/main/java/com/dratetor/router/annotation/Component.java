package com.dratetor.router.annotation;

import com.dratetor.router.annotation.model.ComponentGroup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept only in source, so the annotation is gone after compilation. It can be read at build time,
 * for example by an annotation processor, but never through reflection at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Component {
    /**
     * Names of service
     */
    @SuppressWarnings("all") String[] value() default {};

    /**
     * The title of component
     */
    @SuppressWarnings("all") String[] title() default {};

    /**
     * The priority by init
     */
    @SuppressWarnings("all") int priority() default 0;

    /**
     * The group of component
     *
     * @see com.dratetor.router.annotation.model.ComponentGroup#DEFAULT
     * @see com.dratetor.router.annotation.model.ComponentGroup#ReactNative
     * @see com.dratetor.router.annotation.model.ComponentGroup#SHARE
     * @see com.dratetor.router.annotation.model.ComponentGroup#SDK
     */
    @SuppressWarnings("all") String group() default ComponentGroup.DEFAULT;

    /**
     * The description of Component
     */
    @SuppressWarnings("all") String desc() default "";
}
