/*
 * This click listener records a publish-click statistic named after the selected channel, then
 * opens the publish target named by a PublishActionEntity for a result. onClick hands an outer
 * closure to EventHandler.onClickAround, which runs dispatchClick. dispatchClick hands an inner
 * closure for jumpToPublish to EventHandler.onClickProceed. The entity and fragment are fixed at
 * construction. The static join-point description is built once and reused for every click.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class BusinessCircleFragment$9 implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	/**
	 * The entity whose action_url is opened on every click of this listener.
	 */
	final PublishActionEntity entity;
	final BusinessCircleFragment fragment;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("BusinessCircleFragment.java", BusinessCircleFragment$9.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment$9",
						"android.view.View", "v", "", "void"), 837);
	}

	BusinessCircleFragment$9(BusinessCircleFragment fragment, PublishActionEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	/**
	 * Tracking happens only when channelTadItems is non-null and the selected channel's
	 * source_name is non-empty. A non-null list must hold an element at selectedChannelIndex. The
	 * jump happens in every case and uses publishRequestCode so the fragment can recognise the
	 * result.
	 */
	final static void jumpToPublish(BusinessCircleFragment$9 listener, View v, JoinPoint thisJoinPoint) {
		if (listener.fragment.channelTadItems != null
				&& !TextUtils.isEmpty(listener.fragment.channelTadItems.get(listener.fragment.selectedChannelIndex).source_name)) {
			StatServiceUtil.trackEvent("click_go_publish_dynamic", "function", listener.fragment.channelTadItems.get(listener.fragment.selectedChannelIndex).source_name);
		}
		PluginWorkHelper.jumpForResult(listener.entity.action_url, BusinessCircleFragment.publishRequestCode);
	}

	final static void dispatchClick(BusinessCircleFragment$9 listener, View v, JoinPoint thisJoinPoint) {
		EventHandler.getInstance().onClickProceed(((AroundClosure) new BusinessCircleFragment$9$AjcClosure1(new Object[] { listener, v, thisJoinPoint })).linkClosureAndJoinPoint(69648));
	}

	@Override
	public void onClick(View v) {
		JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		try {
			EventHandler.getInstance().onClickAround(((AroundClosure) new BusinessCircleFragment$9$AjcClosure3(new Object[] { this, v, thisJoinPoint })).linkClosureAndJoinPoint(69648));
		} catch (Throwable threw) {
			throw rethrow$(threw);
		}
	}

	/**
	 * Rethrows any Throwable unchanged, checked or not. The cast to T silences the
	 * checked-exception rule, and the RuntimeException return type lets onClick write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
