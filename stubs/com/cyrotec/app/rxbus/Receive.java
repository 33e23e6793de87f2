// Stand-in for the loading app's rx bus: marks a method that a generated X$$EventBinder subscribes to the tag.
package com.cyrotec.app.rxbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Receive {
    String tag();
}
