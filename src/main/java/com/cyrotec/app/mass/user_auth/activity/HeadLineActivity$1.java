/*
 * Location-permission callback: granting and denying both pick the default tab first and then run
 * the post-permission refresh, while cancelling runs neither step.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.permission.utils.PermissionPluglnUtil;

class HeadLineActivity$1 implements PermissionPluglnUtil.PermissionCallback
{
    final HeadLineActivity activity;

    HeadLineActivity$1(HeadLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        this.activity.selectDefaultTab();
        this.activity.refreshAfterPermission();
    }

    @Override
    public void onGranted() {
        this.activity.selectDefaultTab();
        this.activity.refreshAfterPermission();
    }

    @Override
    public void onCancel() {
    }
}
