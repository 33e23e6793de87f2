/*
 * Callback given to the batch add-users call for the recommended follow ids. When it fires, it
 * first cancels the fragment's batchFollowSubscription if it is still active and clears the field.
 * Any throwable from that step is logged to EventHandler rather than propagated. It then moves to
 * the activity's UI thread, where $10$1 handles the result. The list field carries the ids on to
 * the insert-collect request.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.app.Activity;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicListNewFragment$10 extends SimpleEventCallback<Boolean> {
    private static JoinPoint.StaticPart exceptionJoinPoint;
    final DynamicListNewFragment fragment;
    final List list;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DynamicListNewFragment.java", DynamicListNewFragment$10.class);
        exceptionJoinPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment$10", "java.lang.Throwable", "<missing>"), 894);
    }

    DynamicListNewFragment$10(DynamicListNewFragment dynamicListNewFragment, List list) {
        this.fragment = dynamicListNewFragment;
        this.list = list;
    }

    @Override
    public void onCallback(final Boolean isSuccess) {
        if (!(this.fragment.batchFollowSubscription == null || this.fragment.batchFollowSubscription.isUnsubscribed())) {
            try {
                this.fragment.batchFollowSubscription.unsubscribe();
                this.fragment.batchFollowSubscription = null;
            } catch (Throwable th) {
                EventHandler.getInstance().logHandlerException(Factory.makeJP(exceptionJoinPoint, this, null, th));
            }
        }
        ((Activity) this.fragment.getContext()).runOnUiThread(new DynamicListNewFragment$10$1(this, isSuccess));
    }
}
