/*
 * Turns a click into a call to the activity's access$1200 with the clicked view, passed through
 * EventHandler in two stages. onClick packs this listener, the view and a new join point into
 * AjcClosure3 and hands it to handleClick. That closure's run calls onClickAround, which packs the
 * same three values into AjcClosure1 for proceedClick, and that closure's run calls invokeOnClick.
 * The activity method is reached only when EventHandler runs both closures. Each listener holds
 * the one activity given to create.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class EditMyProfileNewActivity$$Lambda$6 implements View.OnClickListener {

    /**
     * Shared by every instance, and null until the static initializer calls initStaticPart, which
     * runs before create can build any listener.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    private final EditMyProfileNewActivity activity;

    static {
        initStaticPart();
    }

    private EditMyProfileNewActivity$$Lambda$6(EditMyProfileNewActivity editMyProfileNewActivity) {
        this.activity = editMyProfileNewActivity;
    }

    public static View.OnClickListener create(EditMyProfileNewActivity editMyProfileNewActivity) {
        return new EditMyProfileNewActivity$$Lambda$6(editMyProfileNewActivity);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", EditMyProfileNewActivity$$Lambda$6.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.EditMyProfileNewActivity$$Lambda$6", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void invokeOnClick(EditMyProfileNewActivity$$Lambda$6 editMyProfileNewActivity$$Lambda$6, View view, JoinPoint joinPoint) {
        EditMyProfileNewActivity.access$1200(editMyProfileNewActivity$$Lambda$6.activity, view);
    }

    static final void onClickAround(EditMyProfileNewActivity$$Lambda$6 editMyProfileNewActivity$$Lambda$6, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().proceedClick(new EditMyProfileNewActivity$$Lambda$6$AjcClosure1(new Object[]{editMyProfileNewActivity$$Lambda$6, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // A new join point for each click pairs the shared static part with this listener and
            // the clicked view.
            JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, view);
            EventHandler.getInstance().handleClick(new EditMyProfileNewActivity$$Lambda$6$AjcClosure3(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
