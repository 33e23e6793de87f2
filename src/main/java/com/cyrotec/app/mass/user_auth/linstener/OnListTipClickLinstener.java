package com.cyrotec.app.mass.user_auth.linstener;

/**
 * Told when a tip tab of a video list is tapped, with the tab's tip.
 */
public interface OnListTipClickLinstener {

    void onTipClick(String tip);
}
