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

	ProtocolClickListener(BusinessAuthStatusEntity businessauthstatusentity) {
		super();
		entity = businessauthstatusentity;
	}

	private static JoinPoint.StaticPart joinPoint;

	static {
		// Runs once at class load, so every instance shares this static part.
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("BusinessAuthStatusEntity.java", ProtocolClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthStatusEntity$1", "android.view.View", "v", "", "void"), 59);
	}

	static final void runClick(ProtocolClickListener protocolclicklistener, View view, JoinPoint joinpoint) {
		// The target page is fixed. No entity field affects where this click goes.
		PluginWorkHelper.jump("http://cms.example/page/page/show?id=656&no_head=1");
	}

	static final void runAdvised(ProtocolClickListener protocolclicklistener, View view, JoinPoint joinpoint) {
		EventHandler eventhandler = EventHandler.getInstance();
		Object aobj[] = {
				protocolclicklistener, view, joinpoint
		};
		// Second stage: wraps the direct action in Closure1.
		eventhandler.aroundClickBody((new ProtocolClickListenerClosure1(aobj)).linkClosureAndJoinPoint(69648));
	}

	public void onClick(View view) {
		try {
			// A new join point is made per click, with this listener as both this and target.
			JoinPoint joinpoint = Factory.makeJP(joinPoint, this, this, view);
			EventHandler eventhandler = EventHandler.getInstance();
			Object aobj[] = {
					this, view, joinpoint
			};
			eventhandler.aroundClick((new ProtocolClickListenerClosure3(aobj)).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// rethrow never returns. The throw only ends this branch for Java's flow rules.
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable unchecked
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes the cast to T a no-op, so checked throwables escape onClick undeclared.
		throw (T) thrown;
	}
}
