/*
 * Click listener for the apply button, run through two nested layers of EventHandler around
 * advice. onClick builds a join point and passes AjcClosure3 to aroundClick; if that advice
 * proceeds, onClickAdvice wraps trackAndApply in AjcClosure1 for aroundClickBody. trackAndApply
 * records a statistics event and then asks the owning activity for the verify status.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublicNumApplyActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PublicNumApplyActivity activity;

    static {
        // Runs once at class load, so onClickStaticPart is set before any click builds a join
        // point from it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PublicNumApplyActivity.java", PublicNumApplyActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity$1",
                "android.view.View", "v", "", "void"), 78);
    }

    PublicNumApplyActivity$1(PublicNumApplyActivity activity) {
        super();
        this.activity = activity;
    }

    static final void trackAndApply(PublicNumApplyActivity$1 listener, View v, JoinPoint point) {
        StatServiceUtil.trackEvent("public_account", "function", "apply_public_account");
        // Shows the progress dialog and starts the verify-status request; the response callback
        // decides which page opens next.
        listener.activity.requestVerifyStatus();
    }

    static final void onClickAdvice(PublicNumApplyActivity$1 listener, View v, JoinPoint point) {
        EventHandler handler = EventHandler.getInstance();
        Object[] args = {listener, v, point};
        handler.aroundClickBody(new PublicNumApplyActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventHandler handler = EventHandler.getInstance();
            Object[] args = {this, v, point};
            handler.aroundClick(new PublicNumApplyActivity$1$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice chain pass through unchanged; rethrow$ never returns, and
            // its return type only lets this be written as a throw.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
