package com.fenrilio.helper.app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * package: com.fenrilio.helper.app
 * description:
 * 注解应用的初始化配置，由AppApplication读取
 **/

@Inherited
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AppInit {

    /**
     * The application's name, used as the log tag.
     */
    String name() default "APP";

    /**
     * Whether the helper library logs its requests.
     */
    boolean log() default false;

    /**
     * The factor by which inflated view trees are scaled.
     */
    float scale() default 1F;

    boolean initialize() default false;

}
