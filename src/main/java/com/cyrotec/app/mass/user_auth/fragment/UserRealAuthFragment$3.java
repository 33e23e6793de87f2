/*
 * Listener that showExitConfirmDialog pairs with the confirm title. It either submits the form or
 * simply closes the dialog so editing can go on, depending on the fragment's authStatus. Clicks
 * reach submitOrContinue through EventHandler.aroundClick and aroundClickBody, using AjcClosure3
 * and then AjcClosure1. The static descriptor is built once, when the class loads.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.content.DialogInterface;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class UserRealAuthFragment$3 implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;

    static {
        initJoinPoints();
    }

    final UserRealAuthFragment owner;

    UserRealAuthFragment$3(UserRealAuthFragment userRealAuthFragment) {
        this.owner = userRealAuthFragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserRealAuthFragment.java", UserRealAuthFragment$3.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.UserRealAuthFragment$3", "android.content.DialogInterface:int", "dialog:which", "", "void"), 266);
    }

    /**
     * The dialog is dismissed first, whichever branch follows, so the progress dialog that submit
     * opens is not stacked under it.
     */
    static final void submitOrContinue(UserRealAuthFragment$3 listener, DialogInterface dialog, int which, JoinPoint joinPoint) {
        dialog.dismiss();
        if (listener.owner.authStatus == -1) {//表单验证都通过了，可以进行提交
            // submit validates again, with toasts on, before uploading anything, so an entry
            // changed since notifyBack is still checked.
            listener.owner.submit();
            StatServiceUtil.trackEvent("real_auth", "click", "dialog_submit", listener.owner.authStatus + "", null);
            return;
        }
        // Any other status, such as 3 for a missing back photo, only closes the dialog and logs
        // the event, leaving the user on the form.
        StatServiceUtil.trackEvent("real_auth", "click", "conutinue", listener.owner.authStatus + "", null);
    }

    static final void onClickAround(UserRealAuthFragment$3 listener, DialogInterface dialog, int which, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickBody(new UserRealAuthFragment$3$AjcClosure1(new Object[]{listener, dialog, Conversions.intObject(which), joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, dialog, Conversions.intObject(which));
            EventHandler.getInstance().aroundClick(new UserRealAuthFragment$3$AjcClosure3(new Object[]{this, dialog, Conversions.intObject(which), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //以非受检异常的方式重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
