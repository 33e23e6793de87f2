/*
 * Subscribes a DynamicListFragment to three named bus events: a Boolean pay result, and
 * recommend-user add and remove events that each carry a channel string. Each value goes to the
 * matching fragment method. All three subscriptions are collected in one UnBinder, which the
 * fragment unbinds in onDestroy. Handlers observe on the immediate scheduler, so they run
 * synchronously on whichever thread posts the event.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class DynamicListFragment$$EventBinder implements IEventBinder<DynamicListFragment> {
	@Override
	public UnBinder binding(DynamicListFragment target) {
		return bindEvents(target);
	}

	public UnBinder bindEvents(final DynamicListFragment target) {
		final UnBinder unBinder = new UnBinder();
		// The fragment is held weakly so an active subscription does not by itself keep it alive.
		// Each dispatch checks for a cleared reference and silently drops the event.
		final WeakReference<DynamicListFragment> reference = new WeakReference<>(target);

		unBinder.add(RxEvents.getInstance().asObservable(Boolean.class, "start_do_pay_with_tcoin_callback").observeOn(Schedulers.immediate()).subscribe(new Action1<Boolean>() {
			@Override
			public void call(Boolean o) {
				ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$$EventBinder$1", "rx");
				dispatchPayCallback(o);
			}

			void dispatchPayCallback(Boolean o) {
				ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$$EventBinder$1", "rx");
				if (reference.get() != null) {
					reference.get().onPayCallback(o);
				}
			}
		}));

		// The add and remove handlers pass the channel name through unchanged; the fragment
		// ignores events whose channel differs from its own type.
		unBinder.add(RxEvents.getInstance().asObservable(String.class, "add_recommend_user").observeOn(Schedulers.immediate()).subscribe(new Action1<String>() {
			@Override
			public void call(String o) {
				ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$$EventBinder$2", "rx");
				dispatchRecommendAdded(o);
			}

			void dispatchRecommendAdded(String o) {
				ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$$EventBinder$2", "rx");
				if (reference.get() != null) {
					reference.get().onRecommendUserAdded(o);
				}
			}
		}));

		unBinder.add(RxEvents.getInstance().asObservable(String.class, "remove_recommend_user").observeOn(Schedulers.immediate()).subscribe(new Action1<String>() {
			@Override
			public void call(String o) {
				ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$$EventBinder$3", "rx");
				dispatchRecommendRemoved(o);
			}

			void dispatchRecommendRemoved(String o) {
				ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$$EventBinder$3", "rx");
				if (reference.get() != null) {
					reference.get().onRecommendUserRemoved(o);
				}
			}
		}));
		return unBinder;
	}
}
