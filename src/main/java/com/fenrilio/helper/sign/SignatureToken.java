/*
 * Runtime-retained, class-level annotation carrying a token string; reflection can read it, and
 * subclasses of an annotated class inherit it.
 */
package com.fenrilio.helper.sign;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * package: com.fenrilio.helper.sign
 * description:
 * 使用Token的加密方式，注解在类上
 **/

@Inherited
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SignatureToken {

    /**
     * The token string; a class annotated without an explicit value gets this literal.
     */
    String value() default "YOUR_SIGNATURE_TOKEN";

}
