/*
 * Runnable that shows the more-channel popup below the channel layout, but only while the plugin
 * app's current activity exists and is not finishing. Any throwable from that check or from
 * showing the popup is caught and passed, with a join point, to EventHandler's exception-handler
 * advice instead of propagating out of run.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BusinessCircleFragment$6 implements Runnable {
    private static JoinPoint.StaticPart onExceptionStaticPart = null;
    final /* synthetic */ BusinessCircleFragment fragment;

    BusinessCircleFragment$6(BusinessCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // The current activity is fetched and cast twice. A ClassCastException from the cast,
            // or any error from showAsDropDown, ends in the catch below.
            if ((YmtPluginActivity) PluginApp.getInstance().getCurrentActivity() != null && !((YmtPluginActivity) PluginApp.getInstance().getCurrentActivity()).isFinishing()) {
                this.fragment.moreChannelPopup.showAsDropDown(this.fragment.channelLayout);
            }
        } catch (Throwable e) {
            JoinPoint joinPoint = Factory.makeJP(onExceptionStaticPart, this, null, e);
            EventHandler.aspectOf().beforeExceptionHandler(joinPoint);
        }
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BusinessCircleFragment.java", BusinessCircleFragment$6.class);
        onExceptionStaticPart = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment$6", "java.lang.Throwable", "<missing>"), 422);
    }
}
