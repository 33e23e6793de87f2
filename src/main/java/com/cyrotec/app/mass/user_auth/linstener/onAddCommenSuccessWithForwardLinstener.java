package com.cyrotec.app.mass.user_auth.linstener;

/** Told when a comment was added: its text, new id and whether it was also forwarded. */
public interface onAddCommenSuccessWithForwardLinstener {
    void onAddCommenSuccess(String content, long id, boolean transmit);
}
