/*
 * Runnable pairing a Boolean result with its UserCardActivity$3 owner so they can be handled later
 * on whichever thread runs it. run passes both, unchanged, to UserCardActivity$3.access$000.
 */
package com.cyrotec.app.mass.user_auth.activity;

final class UserCardActivity$3$$Lambda$1 implements Runnable {
    private final Boolean success;
    private final UserCardActivity$3 owner;

    private UserCardActivity$3$$Lambda$1(UserCardActivity$3 owner2, Boolean isSuccess) {
        this.owner = owner2;
        this.success = isSuccess;
    }

    public static Runnable create(UserCardActivity$3 owner2, Boolean isSuccess) {
        return new UserCardActivity$3$$Lambda$1(owner2, isSuccess);
    }

    @Override
    public void run() {
        UserCardActivity$3.access$000(this.owner, this.success);
    }
}
