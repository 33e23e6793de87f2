/*
 * This click listener records a publish-click statistic named after the selected channel, then
 * opens the dynamic-classify selection screen for a result. onClick wraps the work in two
 * closures. The outer closure goes to EventHandler.onClickAround and runs dispatchClick.
 * dispatchClick wraps startClassifyActivity in an inner closure for EventHandler.onClickProceed.
 * The listener, view and join point travel through each closure's state array in that order.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.activity.SelectDynamicClassifyActivity;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class BusinessCircleFragment$8 implements View.OnClickListener {
	/**
	 * Static description of onClick's execution, built once in the static initializer and shared
	 * by every click on every instance.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final BusinessCircleFragment fragment;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("BusinessCircleFragment.java", BusinessCircleFragment$8.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment$8",
						"android.view.View", "v", "", "void"), 822);
	}

	BusinessCircleFragment$8(BusinessCircleFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Tracking is skipped when channelTadItems is null or the selected channel's source_name is
	 * empty. A non-null list must hold an element at selectedChannelIndex. The activity starts in
	 * every case, with publishRequestCode so the fragment can match the result.
	 */
	final static void startClassifyActivity(BusinessCircleFragment$8 listener, View v, JoinPoint thisJoinPoint) {
		if (listener.fragment.channelTadItems != null
				&& !TextUtils.isEmpty(listener.fragment.channelTadItems.get(listener.fragment.selectedChannelIndex).source_name)) {
			StatServiceUtil.trackEvent("click_go_publish_dynamic", "function", listener.fragment.channelTadItems.get(listener.fragment.selectedChannelIndex).source_name);
		}
		listener.fragment.startActivityForResult(SelectDynamicClassifyActivity.getIntent2Me(), BusinessCircleFragment.publishRequestCode);
	}

	final static void dispatchClick(BusinessCircleFragment$8 listener, View v, JoinPoint thisJoinPoint) {
		EventHandler.getInstance().onClickProceed(((AroundClosure) new BusinessCircleFragment$8$AjcClosure1(new Object[] { listener, v, thisJoinPoint })).linkClosureAndJoinPoint(69648));
	}

	@Override
	public void onClick(View v) {
		JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		try {
			EventHandler.getInstance().onClickAround(((AroundClosure) new BusinessCircleFragment$8$AjcClosure3(new Object[] { this, v, thisJoinPoint })).linkClosureAndJoinPoint(69648));
		} catch (Throwable threw) {
			throw rethrow$(threw);
		}
	}

	/**
	 * Rethrows any Throwable, checked ones included, unchanged. The unchecked cast to T lets the
	 * compiler accept it, and the RuntimeException return type lets callers write throw so control
	 * visibly ends there.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
