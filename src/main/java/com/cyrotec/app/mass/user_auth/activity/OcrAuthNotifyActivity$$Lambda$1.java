/*
 * Click listener for the result button that holds the activity and the auth outcome, and routes
 * each click through two EventHandler hooks before the activity reacts. onClick builds a join
 * point and hands an AjcClosure3 to aroundClick; that closure calls doClickAround, which hands an
 * AjcClosure1 to aroundClickBody; that one calls doClick, which calls onResultButtonClick. The
 * activity's handler is reached only through these closures' run methods.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class OcrAuthNotifyActivity$$Lambda$1 implements View.OnClickListener {
    /**
     * Static description of onClick, built once in the static initializer; each click pairs it
     * with this listener and the view in a fresh join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private final OcrAuthNotifyActivity activity;
    /**
     * Outcome captured when showResultView creates the listener; on click it selects RESULT_OK or
     * RESULT_FAILED.
     */
    private final boolean succeeded;

    static {
        initJoinPoints();
    }

    private OcrAuthNotifyActivity$$Lambda$1(OcrAuthNotifyActivity ocrAuthNotifyActivity, boolean succeeded) {
        this.activity = ocrAuthNotifyActivity;
        this.succeeded = succeeded;
    }

    public static View.OnClickListener create(OcrAuthNotifyActivity ocrAuthNotifyActivity, boolean succeeded) {
        return new OcrAuthNotifyActivity$$Lambda$1(ocrAuthNotifyActivity, succeeded);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventHandler handler = EventHandler.getInstance();
            // Slot order (listener, view, join point) must match the casts in AjcClosure3.run.
            Object[] state = {this, view, joinPoint};
            handler.aroundClick(new OcrAuthNotifyActivity$$Lambda$1$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Checked throwables from the hook pass through unchanged, because onClick cannot
            // declare them.
            throw sneakyRethrow(th);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", OcrAuthNotifyActivity$$Lambda$1.class);
        // Describes onClick as taking one View and returning void; it only feeds the join point's
        // static part.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.OcrAuthNotifyActivity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void doClick(OcrAuthNotifyActivity$$Lambda$1 this_, View view, JoinPoint joinPoint) {
        // The join point is ignored; only the captured activity and outcome are passed on.
        OcrAuthNotifyActivity.onResultButtonClick(this_.activity, this_.succeeded, view);
    }

    static final void doClickAround(OcrAuthNotifyActivity$$Lambda$1 this_, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.getInstance();
        // Same slot order as in onClick, matching the casts in AjcClosure1.run.
        Object[] state = {this_, view, joinPoint};
        handler.aroundClickBody(new OcrAuthNotifyActivity$$Lambda$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and the same throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
