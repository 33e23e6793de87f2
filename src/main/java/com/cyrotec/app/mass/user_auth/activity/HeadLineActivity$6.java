/*
 * Posted 500 ms after the comment list opens: it hides the floating unread button and resets the
 * stored count and shown state, so the next positive count animates the button in again.
 */
package com.cyrotec.app.mass.user_auth.activity;

class HeadLineActivity$6 implements Runnable {

    final HeadLineActivity activity;

    HeadLineActivity$6(HeadLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setUnreadCommentNumFloating(false, null);
        activity.unreadCommentCount = 0;
        activity.floatingShownState = 0;
    }
}
