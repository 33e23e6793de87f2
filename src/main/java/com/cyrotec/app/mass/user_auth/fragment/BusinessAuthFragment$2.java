/*
 * Listener for the first option of the confirm dialog that notifyBack opens. A click passes
 * through aroundClick, onBreakClickAround and aroundClickBody before onBreakClickBody runs. The
 * body closes the dialog, pops the fragment back stack and logs a "break" event. The event label
 * is the missingIndex that notifyBack stored just before showing the dialog.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.content.DialogInterface;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BusinessAuthFragment$2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // clickPoint is created in the static initializer, so it exists before any dialog
            // click.
            JoinPoint jp = Factory.makeJP(clickPoint, this, this, dialog, Conversions.intObject(which));
            EventHandler handler = EventHandler.getInstance();
            Object[] state = {this, dialog, Conversions.intObject(which), jp};
            handler.aroundClick(new BusinessAuthFragment$2$BreakClickAroundClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The button does the same thing whatever which is; the parameter only travels through the
     * closures.
     */
    static final void onBreakClickBody(BusinessAuthFragment$2 fragment, DialogInterface dailog, int which, JoinPoint jp) {
        dailog.dismiss();
        // Popping the back stack leaves the authentication page. Any images picked so far stay
        // stored, because onActivityResult already saved each one in UserAuthPrefrences.
        fragment.fragment.getFragmentManager().popBackStack();
        // The label is missingIndex as text. For example, if the second item lacks an image the
        // label is "1", and if every item has one it is "-1".
        StatServiceUtil.trackEvent("business_auth", "click", "break", fragment.fragment.missingIndex + "", null);
    }

    static final void onBreakClickAround(BusinessAuthFragment$2 fragment, DialogInterface dialog, int which, JoinPoint jp) {
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {fragment, dialog, Conversions.intObject(which), jp};
        handler.aroundClickBody(new BusinessAuthFragment$2$BreakClickBodyClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final BusinessAuthFragment fragment;
    private static JoinPoint.StaticPart clickPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("BusinessAuthFragment.java", BusinessAuthFragment$2.class);
        // Describes the public onClick(DialogInterface, int) signature of this class for join
        // points made in onClick.
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.BusinessAuthFragment$2", "android.content.DialogInterface:int", "dialog:which", "", "void"), 255);
    }

    BusinessAuthFragment$2(BusinessAuthFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }
}
