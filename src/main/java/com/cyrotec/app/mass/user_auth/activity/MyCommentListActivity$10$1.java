/*
 * Callback handed to the evaluation dialog. Whatever Boolean it receives, it asks the activity
 * held by the outer Runnable to reload through changeFilterOrOrder.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;

class MyCommentListActivity$10$1 extends SimpleEventCallback<Boolean> {
    final MyCommentListActivity$10 outer;

    MyCommentListActivity$10$1(MyCommentListActivity$10 outer) {
        this.outer = outer;
    }

    @Override
    public void onCallback(Boolean data) {
        refreshList(data);
    }

    /**
     * The flag is never read, so true, false and null all cause the same reload.
     */
    public void refreshList(Boolean isJumpToDoList) {
        outer.activity.changeFilterOrOrder();
    }
}
