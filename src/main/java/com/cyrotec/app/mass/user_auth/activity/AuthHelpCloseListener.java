/*
 * Handles the close button of AuthHelpActivity in two wrapped stages. onClick hands an
 * AuthHelpCloseClickClosure to EventHandler.aroundClick; that closure's run calls handleClickBody,
 * which hands an AuthHelpCloseFinishClosure to aroundClickAction. That closure's run calls
 * closeActivity to finish the activity. The join point built in onClick travels through both
 * stages unchanged.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AuthHelpCloseListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart onClickPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AuthHelpActivity.java", AuthHelpCloseListener.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.AuthHelpActivity$1", "android.view.View", "v", "", "void"), 98);
    }

    /**
     * The activity that closeActivity finishes, fixed when initViews creates the listener.
     */
    final AuthHelpActivity activity;

    AuthHelpCloseListener(AuthHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Catches Throwable so that checked exceptions from the handler can leave onClick, which
        // declares none. rethrow never returns; its return type only lets the throw statement
        // compile.
        try {
            EventHandler.getInstance().aroundClick(new AuthHelpCloseClickClosure(new Object[]{this, v, Factory.makeJP(onClickPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClickBody(AuthHelpCloseListener listener, View v, JoinPoint jp) {
        EventHandler.getInstance().aroundClickAction(new AuthHelpCloseFinishClosure(new Object[]{listener, v, jp}).linkClosureAndJoinPoint(69648));
    }

    static final void closeActivity(AuthHelpCloseListener listener, View v, JoinPoint jp) {
        listener.activity.finish();
    }

    // 不经包装地重新抛出切面中的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
