/*
 * Runs on the UI thread once a follow request has finished. It closes the progress dialog first.
 * On success it sets the row's entity collect to 1, collapses the adapter and redraws the list; on
 * failure it only shows a failure toast.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.util.ToastUtil;

class UserBusinessCircleListAdapter$20$1$1 implements Runnable {
    final UserBusinessCircleListAdapter$20$1 host;
    final Boolean success;

    @Override
    public void run() {
        if (this.host.parent.adapter.activity != null) {
            ((YmtPluginActivity) this.host.parent.adapter.activity).dismissProgressDialog();
        }
        if (success) {
            ToastUtil.show("已加关注");
            this.host.parent.entity.collect = 1;
            this.host.parent.adapter.expanded = false;
            this.host.parent.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.show("关注失败");
        }
    }

    UserBusinessCircleListAdapter$20$1$1(final UserBusinessCircleListAdapter$20$1 host, final Boolean success) {
        this.host = host;
        this.success = success;
    }
}
