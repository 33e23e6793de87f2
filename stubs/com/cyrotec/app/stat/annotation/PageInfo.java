// Stand-in for the loading app's page statistics annotation: the elements its users give.
package com.cyrotec.app.stat.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PageInfo {
    String business() default "";

    String owner() default "";

    String pageName() default "";

    String pageSubtitle() default "";
}
