/*
 * Runtime-retained, class-level annotation carrying a key string; reflection can read it, and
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
 * 注解一个类一个密钥
 **/

@Inherited
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SignatureKey {

    /**
     * The key string; a class annotated without an explicit value gets this literal.
     */
    String value() default "YOUR_SIGNATURE_KEY";

}
