/*
 * Listener for the second option of the confirm dialog that notifyBack opens. A click passes
 * through aroundClick, onSubmitClickAround and aroundClickBody before onSubmitClickBody runs. The
 * body's behaviour depends on the missingIndex that notifyBack stored. With every image present
 * the option means submit, so the fragment's submit chain starts. Otherwise the option means
 * continue filling: the dialog just closes and the page stays open.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.content.DialogInterface;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BusinessAuthFragment$3 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // clickPoint is created once in the static initializer, before any instance can
            // receive a click.
            JoinPoint jp = Factory.makeJP(clickPoint, this, this, dialog, Conversions.intObject(which));
            EventHandler handler = EventHandler.getInstance();
            Object[] state = {this, dialog, Conversions.intObject(which), jp};
            handler.aroundClick(new BusinessAuthFragment$3$SubmitClickAroundClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onSubmitClickBody(BusinessAuthFragment$3 fragment, DialogInterface view, int which, JoinPoint jp) {
        // The dialog is dismissed first on both branches, so it is closed before the upload
        // progress dialog appears.
        view.dismiss();
        // -1 comes from findMissingItem when no item has an empty image. Any index of 1 or more
        // means an item is still missing, because notifyBack returns without a dialog when the
        // index is 0.
        if (fragment.fragment.missingIndex == -1) {
            // submit re-checks every item and starts the sequential upload from the first item.
            fragment.fragment.submit();
           StatServiceUtil.trackEvent("business_auth","click","dialog_submit",fragment.fragment.missingIndex+"",null);
        }else{
            // No navigation happens here, so the user stays on the page to add the missing image;
            // only the event is logged.
            StatServiceUtil.trackEvent("business_auth","click","conutinue",fragment.fragment.missingIndex+"",null);
        }
    }

    static final void onSubmitClickAround(BusinessAuthFragment$3 fragment, DialogInterface dialog, int which, JoinPoint jp) {
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {fragment, dialog, Conversions.intObject(which), jp};
        handler.aroundClickBody(new BusinessAuthFragment$3$SubmitClickBodyClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final BusinessAuthFragment fragment;
    private static JoinPoint.StaticPart clickPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("BusinessAuthFragment.java", BusinessAuthFragment$3.class);
        // Describes the public onClick(DialogInterface, int) signature of this class for the join
        // points built in onClick.
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.BusinessAuthFragment$3", "android.content.DialogInterface:int", "dialog:which", "", "void"), 263);
    }

    BusinessAuthFragment$3(BusinessAuthFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }
}
