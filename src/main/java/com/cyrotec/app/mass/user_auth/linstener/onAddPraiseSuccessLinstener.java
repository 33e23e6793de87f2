package com.cyrotec.app.mass.user_auth.linstener;

/** Told when a praise was added. */
public interface onAddPraiseSuccessLinstener {
    void onAddPraiseSuccess(boolean isSuccess);
}
