/*
 * Runnable carrying a removal result and its owning callback so the result can be shown later on
 * the UI thread. run passes both to UserCardActivity$2.showRemoveResult.
 */
package com.cyrotec.app.mass.user_auth.activity;

final class UserCardActivity$2$$Lambda$1 implements Runnable {
    private final Boolean success;
    private final UserCardActivity$2 owner;

    private UserCardActivity$2$$Lambda$1(UserCardActivity$2 owner2, Boolean isSuccess) {
        this.owner = owner2;
        this.success = isSuccess;
    }

    public static Runnable create(UserCardActivity$2 owner2, Boolean isSuccess) {
        return new UserCardActivity$2$$Lambda$1(owner2, isSuccess);
    }

    @Override
    public void run() {
        UserCardActivity$2.showRemoveResult(this.owner, this.success);
    }
}
