/*
 * Click listener that showAuthPassGuideView attaches to the text offering a call to change
 * details; a click dials ClientConfigManager.getYMT_TEL() with the activity as context. The number
 * dialed comes from ClientConfigManager, not from the R.string.ymt_service text shown beside it.
 * onClick passes AjcClosure3 to EventHandler.aroundClick, whose run calls dispatchClick. That
 * passes AjcClosure1 to aroundClickInner, whose run calls onClickAdvice. The static initializer
 * creates onClickPart first.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.util.CallPhoneUtil;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class IdentityVerifyActivity$$Lambda$9 implements View.OnClickListener {

    static {
        initJoinPoint();
    }

    /**
     * The activity given to create, used as the dialing context.
     */
    private final IdentityVerifyActivity activity;
    private static JoinPoint.StaticPart onClickPart;

    private IdentityVerifyActivity$$Lambda$9(IdentityVerifyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(IdentityVerifyActivity activity) {
        return new IdentityVerifyActivity$$Lambda$9(activity);
    }

    /**
     * Method-execution static part for onClick(View), built once.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", IdentityVerifyActivity$$Lambda$9.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.IdentityVerifyActivity$$Lambda$9", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickAdvice(IdentityVerifyActivity$$Lambda$9 listener, View view, JoinPoint joinPoint) {
        YmtPluginApp.getInstance().getClientConfig();
        CallPhoneUtil.callPhone(listener.activity, ClientConfigManager.getYMT_TEL());//拨打客服

    }

    static final void dispatchClick(IdentityVerifyActivity$$Lambda$9 listener, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickInner(
                new IdentityVerifyActivity$$Lambda$9$AjcClosure1(new Object[]{listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            EventHandler.getInstance().aroundClick(
                    new IdentityVerifyActivity$$Lambda$9$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets checked throwables through onClick undeclared; used only as throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
