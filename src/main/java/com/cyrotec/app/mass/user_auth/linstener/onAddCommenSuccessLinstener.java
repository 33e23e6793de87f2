package com.cyrotec.app.mass.user_auth.linstener;

/** Told when a comment was added: its text and new id. */
public interface onAddCommenSuccessLinstener {
    void onAddCommentSuccess(String content, long id);
}
