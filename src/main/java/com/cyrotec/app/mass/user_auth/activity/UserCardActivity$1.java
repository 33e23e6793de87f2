/*
 * Handles item clicks on a ThreeButton bar for UserCardActivity, sending each click through
 * EventHandler advice twice before acting. onClick boxes the index, builds a join point with the
 * argument array and passes an AjcClosure3 to handleJoinPoint. That closure calls
 * dispatchButtonClick, which re-wraps the arguments in an AjcClosure1 for proceedJoinPoint. That
 * closure finally runs handleButtonClick, which acts on the index.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.view.ThreeButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class UserCardActivity$1 implements ThreeButton.IOnButtonItemClick {
    /**
     * Built once in the static initializer. It describes onClick with parameters index, view and
     * threeButton, which every click's join point relies on.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final UserCardActivity activity;

    private static void initStaticParts() {
        Factory factory = new Factory("UserCardActivity.java", UserCardActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.UserCardActivity$1", "int:android.view.View:com.cyrotec.app.plugin.common.view.ThreeButton", "index:view:threeButton", "", "void"), 176);
    }

    UserCardActivity$1(UserCardActivity activity) {
        this.activity = activity;
    }

    /**
     * Index 0 tracks and opens the remark action, 1 passes the customer id to access$400, and 2
     * starts a call.
     */
    static final void handleButtonClick(UserCardActivity$1 userCardActivity$1, int index, View view, ThreeButton threeButton, JoinPoint joinPoint) {
        switch (index) {
            case 0:
                // The event label follows inPhoneBook: a contact already in the phone book reports
                // button_remark, otherwise button_add_phone_book. onRemarkClick runs after
                // tracking in both cases.
                userCardActivity$1.activity.onTrackEvent("click", userCardActivity$1.activity.inPhoneBook ? "button_remark" : "button_add_phone_book");
                userCardActivity$1.activity.onRemarkClick();
                return;
            case 1:
                UserCardActivity.access$400(userCardActivity$1.activity, userCardActivity$1.activity.customerId);
                return;
            case 2:
                userCardActivity$1.activity.onCallClick();
                return;
            // Any other index, including negatives, is ignored without error.
            default:
                return;
        }
    }

    static final void dispatchButtonClick(UserCardActivity$1 userCardActivity$1, int index, View view, ThreeButton threeButton, JoinPoint joinPoint) {
        EventHandler.getInstance().proceedJoinPoint(new UserCardActivity$1$AjcClosure1(new Object[]{userCardActivity$1, Conversions.intObject(index), view, threeButton, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    // The click body runs through the event handler's join point advice
    public void onClick(int index, View view, ThreeButton threeButton) {
        try {
            // The index is boxed twice, once for the closure state and once for the join point's
            // argument array. Both must stay in parameter order.
            UserCardActivity$1$AjcClosure3 userCardActivity$1$AjcClosure3 = new UserCardActivity$1$AjcClosure3(new Object[]{this, Conversions.intObject(index), view, threeButton, Factory.makeJP(onClickStaticPart, this, this, new Object[]{Conversions.intObject(index), view, threeButton})});
            EventHandler.getInstance().handleJoinPoint(userCardActivity$1$AjcClosure3.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }
}
