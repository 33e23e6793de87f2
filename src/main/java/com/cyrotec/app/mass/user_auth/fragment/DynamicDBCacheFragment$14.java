/*
 * Receives the result of batchAddUsersInPhoneBook. It releases the stored subscription, then moves
 * the rest of the handling to the UI thread through $14$1, passing the same id list.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.app.Activity;

import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

class DynamicDBCacheFragment$14 extends SimpleEventCallback<Boolean>
{

    final DynamicDBCacheFragment fragment;
    final List items;

    DynamicDBCacheFragment$14(DynamicDBCacheFragment fragment, List list)
    {
        this.fragment = fragment;
        items = list;
    }

    public void onCallback(Boolean obj)
    {
        handleResult(obj);
    }

    public void handleResult(Boolean success)
    {
        // A fragment without a context ignores the result entirely.
        if(fragment.getContext() == null)
            return;
        if(fragment.batchAddSubscription != null && !fragment.batchAddSubscription.isUnsubscribed())
            try
            {
                // The field is nulled after unsubscribing, so a later result finds nothing to
                // unsubscribe. Any error is logged, and the UI step still runs.
                fragment.batchAddSubscription.unsubscribe();
                fragment.batchAddSubscription = null;
            }
            catch(Throwable throwable)
            {
                LocalLog.log(throwable, "com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$14");
            }
        ((Activity)fragment.getContext()).runOnUiThread(new DynamicDBCacheFragment$14$1(this, success));
    }

}
