/*
 * Subscribes a VideoTagListActivity to two string events on the shared RxEvents bus,
 * "action_show_comment" and "action_dismiss_loading", and forwards each payload to the activity's
 * showComment or dismissLoading. The activity is reached only through a weak reference held by
 * both handlers, and both subscriptions are collected in the returned UnBinder.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class VideoTagListActivity$$EventBinder implements IEventBinder<VideoTagListActivity>{
	@Override
	public UnBinder binding(VideoTagListActivity target) {
		return bindEvents(target);
	}

	public UnBinder bindEvents(VideoTagListActivity target) {
		final UnBinder unbinder = new UnBinder();
		// A weak reference keeps the bus subscriptions from holding the activity strongly; once it
		// is cleared, both handlers do nothing.
		final WeakReference<VideoTagListActivity> object = new WeakReference<VideoTagListActivity>(target);
	
		unbinder.add(RxEvents.getInstance().asObservable(String.class, "action_show_comment")
			.observeOn(Schedulers.immediate())
			.subscribe(new Action1<String>() {
				@Override
				public void call(String o) {
	                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity$$EventBinder$1", "rx");
					showCommentEvent(o);
				}
				public void showCommentEvent(String o) {
	                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity$$EventBinder$1", "rx");
					// Skips the call once the activity has been collected.
					if (object.get() != null) {
						object.get().showComment(o);
					}
				}
	            
			}));
    	
		unbinder.add(RxEvents.getInstance().asObservable(String.class, "action_dismiss_loading")
			.observeOn(Schedulers.immediate())
			.subscribe(new Action1<String>() {
				@Override
				public void call(String o) {
	                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity$$EventBinder$2", "rx");
					dismissLoadingEvent(o);
				}
				public void dismissLoadingEvent(String o) {
	                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity$$EventBinder$2", "rx");
					if (object.get() != null) {
						object.get().dismissLoading(o);
					}
				}
	            
			}));
    	return unbinder;
	}
}
