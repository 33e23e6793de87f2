/*
 * Runs on the UI thread once a follow request finishes: it closes the progress dialog, then either
 * marks the row as followed and refreshes the list, or shows a failure toast.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.util.ToastUtil;

class FollowMeListAdapter$3$1$1 implements Runnable {
    final FollowMeListAdapter$3$1 callback;
    final Boolean success;

    FollowMeListAdapter$3$1$1(FollowMeListAdapter$3$1 followCallback, Boolean bool) {
        this.callback = followCallback;
        this.success = bool;
    }

    @Override
    public void run() {
        ((YmtPluginActivity) this.callback.listener.adapter.mContext).dismissProgressDialog();
        if (this.success.booleanValue()) {
            ToastUtil.show("已加关注");
            // Setting relation to 2 takes the row out of the relation == 1 branch in getView, so
            // the button redraws as followed.
            this.callback.listener.entity.relation = 2;
            this.callback.listener.adapter.notifyDataSetChanged();
            return;
        }
        ToastUtil.show("关注失败");
    }
}
