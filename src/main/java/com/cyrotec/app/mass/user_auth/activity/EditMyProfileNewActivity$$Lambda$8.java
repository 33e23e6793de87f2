/*
 * Turns a click into a call to the static access$1400 with only the clicked view. No activity is
 * captured, so one shared instance serves every caller of getInstance. onClick packs itself, the
 * view and a new join point into AjcClosure3 for EventHandler.handleClick, and that closure's run
 * calls onClickAround. onClickAround packs the same values into AjcClosure1 for proceedClick,
 * whose run calls invokeOnClick. The view reaches access$1400 only when EventHandler runs both
 * closures.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class EditMyProfileNewActivity$$Lambda$8 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initStaticPart();
    }

    /**
     * Created after the static block has run, so clickStaticPart is already set before this
     * instance can receive a click.
     */
    private static final EditMyProfileNewActivity$$Lambda$8 instance = new EditMyProfileNewActivity$$Lambda$8();

    private EditMyProfileNewActivity$$Lambda$8() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    static final void invokeOnClick(EditMyProfileNewActivity$$Lambda$8 editMyProfileNewActivity$$Lambda$8, View view, JoinPoint joinPoint) {
        EditMyProfileNewActivity.access$1400(view);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", EditMyProfileNewActivity$$Lambda$8.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.EditMyProfileNewActivity$$Lambda$8", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickAround(EditMyProfileNewActivity$$Lambda$8 editMyProfileNewActivity$$Lambda$8, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().proceedClick(new EditMyProfileNewActivity$$Lambda$8$AjcClosure1(new Object[]{editMyProfileNewActivity$$Lambda$8, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // Each click gets its own join point, built from the shared static part, this instance
            // and the view.
            JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, view);
            EventHandler.getInstance().handleClick(new EditMyProfileNewActivity$$Lambda$8$AjcClosure3(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
