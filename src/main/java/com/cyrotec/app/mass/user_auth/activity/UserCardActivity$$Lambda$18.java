/*
 * Stateless Action1 that treats each emitted object as a Throwable and prints its stack trace.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

final class UserCardActivity$$Lambda$18 implements Action1 {
    /**
     * Nothing is captured, so one shared instance is built at class load and lambdaFactory$ always
     * returns it.
     */
    private static final UserCardActivity$$Lambda$18 instance = new UserCardActivity$$Lambda$18();

    private UserCardActivity$$Lambda$18() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
