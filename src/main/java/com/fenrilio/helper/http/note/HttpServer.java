package com.fenrilio.helper.http.note;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * package: com.fenrilio.helper.http.note
 * description:
 * 注解请求的服务器地址，子类继承
 **/

@Inherited
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpServer {

    /**
     * The base URL; the request's @HttpInlet is appended to it.
     */
    String value();

}
