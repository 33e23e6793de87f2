// Stand-in for the loading app's page-statistics annotation; each element name the code uses has a default.
package com.cyrotec.app.mass;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PageName {
    String value() default "";

    String name() default "";

    String a() default "";
}
