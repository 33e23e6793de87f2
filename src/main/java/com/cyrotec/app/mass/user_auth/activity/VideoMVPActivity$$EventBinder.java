/*
 * Wires two string-keyed events from the shared RxEvents bus to a VideoMVPActivity. binding
 * subscribes once per event name and forwards each String payload to the activity's showComment or
 * dismissLoading. It reaches the activity only through a weak reference, and it returns an
 * UnBinder holding both subscriptions so the caller can end them.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class VideoMVPActivity$$EventBinder implements IEventBinder<VideoMVPActivity> {

    public UnBinder binding(VideoMVPActivity target) {
        UnBinder unBinder = new UnBinder();
        // The weak reference keeps these subscriptions from holding the activity in memory; once
        // it is collected, events are dropped without any call.
        final WeakReference<VideoMVPActivity> targetWeakReference = new WeakReference<>(
                target
        );

        // Schedulers.immediate() runs the callback on whatever thread emits the event, so
        // showComment runs on the posting thread.
        unBinder.add(RxEvents.getInstance().asObservable(String.class, VideoMVPActivity.ACTION_SHOW_COMMENT)
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String info) {
						ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity$$EventBinder$1","rx");
						showComment(info);
                   }

                	   public void showComment(String info){
                		   ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity$$EventBinder$1","rx");
                		   // The reference is checked before use because the activity may already
                		   // be gone when an event arrives.
                		   if (targetWeakReference.get() != null) {
                			   targetWeakReference.get().showComment(info);
                		   }
                	   }
        }));

        // This literal equals the activity's private ACTION_DISMISS_LOADING value, so posting that
        // name ends the loading animation.
        unBinder.add(RxEvents.getInstance().asObservable(String.class, "action_dismiss_loading")
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String info) {
						ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity$$EventBinder$2","rx");
						dismissLoading(info);
                   }

                	   public void dismissLoading(String info){
                		   ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity$$EventBinder$2","rx");
                		   if (targetWeakReference.get() != null) {
                			   targetWeakReference.get().dismissLoading(info);
                		   }
                	   }
        }));

        // The caller keeps this UnBinder to cancel both subscriptions together.
        return unBinder;
    }
}
