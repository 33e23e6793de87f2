/*
 * Shared stateless Func1 that parses its String input as a decimal long and boxes it. A null or
 * non-numeric string makes Long.parseLong throw.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Func1;

final class UserCardActivity$$Lambda$9 implements Func1 {
    private static final UserCardActivity$$Lambda$9 instance = new UserCardActivity$$Lambda$9();

    private UserCardActivity$$Lambda$9() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    public Object call(Object obj) {
        return Long.valueOf(Long.parseLong((String) obj));
    }
}
