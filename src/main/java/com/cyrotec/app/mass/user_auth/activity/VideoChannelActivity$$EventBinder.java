/*
 * Subscribes a VideoChannelActivity to two string events on the shared event bus and forwards each
 * payload to the activity. Comment events go to showComment and dismiss-loading events go to
 * dismissLoading. Handlers run on the thread that posts the event and reach the activity only
 * through a weak reference, so an activity that has been collected is skipped silently. The
 * returned UnBinder holds both subscriptions, and the caller owns releasing them.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class VideoChannelActivity$$EventBinder implements IEventBinder<VideoChannelActivity> {
    @Override
    public UnBinder binding(VideoChannelActivity target) {
        return createBinder(target);
    }

    public UnBinder createBinder(final VideoChannelActivity target){
        UnBinder unBinder = new UnBinder();
        // Weak reference so the bus subscriptions do not keep a finished activity alive; each
        // handler reads it again at call time and does nothing once it has been cleared.
        final WeakReference<VideoChannelActivity> targetProxy = new WeakReference<>(target);
        unBinder.add(RxEvents.getInstance().asObservable(String.class, VideoChannelActivity.ACTION_SHOW_COMMENT).observeOn(Schedulers.immediate()).subscribe(new Action1<String>() {
             @Override
            public void call(String event) {
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity$$EventBinder$1", "rx");
                onCommentAction(event);
            }

            void onCommentAction(String event) {
                 ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity$$EventBinder$1", "rx");
                 VideoChannelActivity target = targetProxy.get();
                 if (target != null) {
                     target.showComment(event);
                 }
            }
            }
        ));
        // This event is keyed by a literal that equals the activity's private
        // ACTION_DISMISS_LOADING constant, so both must change together or loading indicators stop
        // being dismissed.
        unBinder.add(RxEvents.getInstance().asObservable(String.class, "action_dismiss_loading").observeOn(Schedulers.immediate()).subscribe(new Action1<String>() {
             @Override
            public void call(String event) {
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity$$EventBinder$2", "rx");
                onDismissAction(event);
            }

            void onDismissAction(String event) {
                 ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity$$EventBinder$2", "rx");
                 VideoChannelActivity target = targetProxy.get();
                 if (target != null) {
                     target.dismissLoading(event);
                 }
            }
            }
        ));
        // Both subscriptions live in this UnBinder; nothing here unsubscribes them.
        return unBinder;
    }
}
