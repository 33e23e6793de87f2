// Stand-in for the loading app's page-statistics annotation.
package com.cyrotec.app.stat.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PageID {
    String value() default "";
}
