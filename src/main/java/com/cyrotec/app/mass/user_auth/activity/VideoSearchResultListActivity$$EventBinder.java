/*
 * Subscribes a VideoSearchResultListActivity to two string-tagged events on the shared RxEvents
 * bus. It forwards each String payload to showComment or dismissLoading. The subscribers reach the
 * activity only through a WeakReference, so they do not hold it strongly. bindEvents returns one
 * UnBinder that holds both subscriptions, which the caller disposes of later.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class VideoSearchResultListActivity$$EventBinder implements IEventBinder<VideoSearchResultListActivity> {
    public UnBinder bindEvents(final VideoSearchResultListActivity target) {
        final UnBinder binder = new UnBinder();
        final WeakReference<VideoSearchResultListActivity> reference = new WeakReference<>(target);
        // Schedulers.immediate() runs the callback on whichever thread posts the event, without
        // switching threads, so showComment touches views on the poster's thread.
        binder.add(RxEvents.getInstance()
                .asObservable(String.class, new String[]{"action_show_comment"})
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String param0) {
                        // The same tag is reported again inside dispatchShowComment, so each
                        // delivered event makes two preRunAction calls.
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity$$EventBinder$1", "rx");
                        dispatchShowComment(param0);
                    }

                    private void dispatchShowComment(String param0) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity$$EventBinder$1", "rx");
                        // Once the activity has been collected, get() returns null and the event
                        // is dropped silently.
                        if (reference.get() != null) {
                            reference.get().showComment(param0);
                        }
                    }
                }));
        binder.add(RxEvents.getInstance()
                .asObservable(String.class, new String[]{"action_dismiss_loading"})
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String param0) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity$$EventBinder$2", "rx");
                        dispatchDismissLoading(param0);
                    }

                    private void dispatchDismissLoading(String param0) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity$$EventBinder$2", "rx");
                        if (reference.get() != null) {
                            reference.get().dismissLoading(param0);
                        }
                    }
                }));
        // Both subscriptions stay active until the caller releases this UnBinder.
        return binder;
    }

    @Override
    public UnBinder binding(VideoSearchResultListActivity target) {
        // Any target other than this activity type fails with ClassCastException.
        return this.bindEvents(target);
    }
}
