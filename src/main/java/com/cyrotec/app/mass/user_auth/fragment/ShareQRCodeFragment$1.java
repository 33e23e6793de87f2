/*
 * Click listener for the name-card text that opens the current user's card through two nested
 * EventHandler advice layers. onClick builds a join point and hands AjcClosure3 to aroundClick.
 * That closure calls dispatchOnClick, which hands AjcClosure1 to aroundInnerClick, and that
 * closure calls performOnClick. Each step runs only if the handler proceeds the closure it
 * receives. The static join point description is built once in the static initializer and shared
 * by every click.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class ShareQRCodeFragment$1 implements View.OnClickListener {
    /**
     * Set by initStaticParts when the class loads; each click creates its JoinPoint from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final /* synthetic */ ShareQRCodeFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ShareQRCodeFragment.java", ShareQRCodeFragment$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.ShareQRCodeFragment$1",
                "android.view.View", "v", "", "void"), 85);
    }

    ShareQRCodeFragment$1(ShareQRCodeFragment fragment) {
        this.fragment = fragment;
    }

    static final void performOnClick(ShareQRCodeFragment$1 listener, View v, JoinPoint point) {
        // Shows the card for whatever uid UserInfoManager holds at click time; the listener, view
        // and join point arguments are not used here.
        PluginWorkHelper.showUserCard(UserInfoManager.getInstance().getUid());
    }

    static final void dispatchOnClick(ShareQRCodeFragment$1 listener, View v, JoinPoint point) {
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {listener, v, point};
        handler.aroundInnerClick(
                ((AroundClosure) new ShareQRCodeFragment$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventHandler handler = EventHandler.getInstance();
            Object[] state = {this, v, point};
            handler.aroundClick(
                    ((AroundClosure) new ShareQRCodeFragment$1$AjcClosure3(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
