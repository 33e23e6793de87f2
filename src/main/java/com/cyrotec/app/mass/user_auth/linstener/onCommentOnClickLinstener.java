package com.cyrotec.app.mass.user_auth.linstener;

/** Told when the comment box is tapped or closed. */
public interface onCommentOnClickLinstener {
    void onCommentClick();

    void onCommentCancel();
}
