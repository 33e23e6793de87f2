/*
 * Runs on the UI thread with the batch-add result. It dismisses the progress dialog that
 * batchFollowRecommended showed. On success it disables followAllButton and sends the collected
 * customer ids in a follow request, whose reply $14$1$1 handles.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

class DynamicDBCacheFragment$14$1
    implements Runnable
{

    final Boolean success;
    final DynamicDBCacheFragment$14 callback;

    DynamicDBCacheFragment$14$1(DynamicDBCacheFragment$14 eventCallback, Boolean success)
    {
        callback = eventCallback;
        this.success = success;
    }

    public void run()
    {
        if(callback.fragment.getContext() != null)
            ((YmtPluginActivity)callback.fragment.getContext()).dismissProgressDialog();
        if(success.booleanValue())
        {
            callback.fragment.followAllButton.setEnabled(false);
            callback.fragment.api.fetch(new UserInfoApi.insertNewCollectRequest(callback.items), new DynamicDBCacheFragment$14$1$1(this));
        }
    }
}
