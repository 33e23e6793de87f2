/*
 * Runnable posted to the UI thread by the batch-follow callback. It always dismisses the progress
 * dialog. Only on success does it disable the follow-all button and send an insert-collect request
 * with the same id list; that request's callback then reloads the list.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

class DynamicListNewFragment$10$1 implements Runnable {
    final DynamicListNewFragment$10 callback;
    final Boolean isSuccess;

    DynamicListNewFragment$10$1(DynamicListNewFragment$10 dynamicListNewFragment$10, Boolean bool) {
        this.callback = dynamicListNewFragment$10;
        this.isSuccess = bool;
    }

    @Override
    public void run() {
        ((YmtPluginActivity) this.callback.fragment.getContext()).dismissProgressDialog();
        if (this.isSuccess.booleanValue()) {
            this.callback.fragment.followAllText.setEnabled(false);
            this.callback.fragment.api.fetch(new UserInfoApi.insertNewCollectRequest(this.callback.list), new DynamicListNewFragment$10$1$1(this));
        }
    }
}
