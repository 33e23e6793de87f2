/*
 * Runnable that clears the unread-comment display by unreadCommentState: state 1 hides the
 * floating count, state 2 removes the header, and any other state changes nothing on screen. In
 * every case the count and the state are then reset to 0.
 */
package com.cyrotec.app.mass.user_auth.fragment;

class BusinessCircleFragment$7 implements Runnable {
    final /* synthetic */ BusinessCircleFragment fragment;

    BusinessCircleFragment$7(BusinessCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.unreadCommentState == 1) {
            this.fragment.setUnreadCommentNumFloating(false, null);
        } else if (this.fragment.unreadCommentState == 2) {
            this.fragment.removeUnreadHeader();
        }
        this.fragment.unreadCommentNum = 0;
        this.fragment.unreadCommentState = 0;
    }
}
