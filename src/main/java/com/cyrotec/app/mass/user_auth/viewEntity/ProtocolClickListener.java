/*
 * Handles clicks on the protocol text shown for status 1, routing them through EventHandler before
 * jumping to a fixed page address. onClick builds a join point and hands a
 * ProtocolClickListenerClosure3 to aroundClick. That closure calls runAdvised, which hands a
 * ProtocolClickListenerClosure1 to aroundClickBody. Closure1 calls runClick, which performs the
 * jump. Unlike the other listeners, this one is built directly with its constructor rather than
 * through a create method.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 跳到认证协议页面
 */
class ProtocolClickListener implements android.view.View.OnClickListener {
	final BusinessAuthStatusEntity entity;

	ProtocolClickListener(BusinessAuthStatusEntity entity) {
		super();
		this.entity = entity;
	}

	/**
	 * Set once by the static initializer and used to build each click's join point.
	 */
	private static JoinPoint.StaticPart onClickJoinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("BusinessAuthStatusEntity.java", ProtocolClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthStatusEntity$1", "android.view.View", "v", "", "void"), 59);
	}

	static final void runClick(ProtocolClickListener listener, View view, JoinPoint joinPoint) {
		// The target is a constant; nothing from the entity or the view affects it.
		PluginWorkHelper.jump("http://cms.example/page/page/show?id=656&no_head=1");
	}

	static final void runAdvised(ProtocolClickListener listener, View view, JoinPoint joinPoint) {
		EventHandler handler = EventHandler.getInstance();
		// Kept in listener, view, join point order, because the closures read it by index.
		Object[] state = {
				listener, view, joinPoint
		};
		handler.aroundClickBody((new ProtocolClickListenerClosure1(state)).linkClosureAndJoinPoint(69648));
	}

	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
			EventHandler handler = EventHandler.getInstance();
			Object[] state = {
					this, view, joinPoint
			};
			handler.aroundClick((new ProtocolClickListenerClosure3(state)).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Passes any throwable from the handler out of onClick unchanged, checked or not.
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable unchecked
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
