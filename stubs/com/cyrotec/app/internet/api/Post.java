// Stand-in for the loading app's request annotation: the server path a request is posted to.
package com.cyrotec.app.internet.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Post {
    String value() default "";

    String path() default "";

    boolean needSign() default true;

    boolean background() default true;

    int xEncode() default 0;

    boolean useHttps() default false;
}
