package com.cyrotec.app.mass.user_auth.linstener;

/**
 * Told which business scope was tapped in the scope list.
 */
public interface OnBusinessScopeSelectListener {
    void onScopeSelected(String scope);
}
