/*
 * Listener that showExitConfirmDialog pairs with the cancel title. It closes the dialog, leaves
 * the form and logs a break event that carries the fragment's authStatus. Clicks reach
 * dismissAndExit through EventHandler.aroundClick and aroundClickBody, using AjcClosure3 and then
 * AjcClosure1. The static join-point descriptor is built once, when the class loads.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.content.DialogInterface;
import androidx.fragment.app.FragmentManager;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class UserRealAuthFragment$2 implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;

    static {
        initJoinPoints();
    }

    final UserRealAuthFragment owner;

    UserRealAuthFragment$2(UserRealAuthFragment userRealAuthFragment) {
        this.owner = userRealAuthFragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserRealAuthFragment.java", UserRealAuthFragment$2.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.UserRealAuthFragment$2", "android.content.DialogInterface:int", "dialog:which", "", "void"), 252);
    }

    /**
     * Last step of the chain: it dismisses the dialog before navigating, so the dialog does not
     * outlive the page it belongs to.
     */
    static final void dismissAndExit(UserRealAuthFragment$2 listener, DialogInterface dialog, int which, JoinPoint joinPoint) {
        dialog.dismiss();
        FragmentManager fragmentManager = listener.owner.getFragmentManager();
        // With an empty back stack there is no earlier fragment to return to, so the whole host
        // activity is finished; otherwise only the top entry is popped.
        if (fragmentManager.getBackStackEntryCount() < 1) {
            listener.owner.getHostActivity().finish();
        } else {
            fragmentManager.popBackStack();
        }
        // authStatus holds the value notifyBack set just before the dialog opened. For example, 2
        // means the ID number was the first entry to fail. It is sent as a string.
        StatServiceUtil.trackEvent("real_auth", "click", "break", listener.owner.authStatus + "", null);
    }

    /**
     * Middle step: it puts the same state into AjcClosure1, including the button index boxed
     * again, and passes it to aroundClickBody.
     */
    static final void onClickAround(UserRealAuthFragment$2 listener, DialogInterface dialog, int which, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickBody(new UserRealAuthFragment$2$AjcClosure1(new Object[]{listener, dialog, Conversions.intObject(which), joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, dialog, Conversions.intObject(which));
            EventHandler.getInstance().aroundClick(new UserRealAuthFragment$2$AjcClosure3(new Object[]{this, dialog, Conversions.intObject(which), joinPoint}).linkClosureAndJoinPoint(69648));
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
