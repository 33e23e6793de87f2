/*
 * Click listener for one channel tab that holds the tab's position and ChannelTadItem. A click
 * passes a closure to EventHandler.aroundClick, which runs handleClickAdvice. That passes a second
 * closure to aroundClickBody, which runs trackAndGoToChannel to log the tab and switch the
 * fragment to its channel.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.entity.ChannelTadItem;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BusinessCircleFragment$4 implements View.OnClickListener {
    final /* synthetic */ BusinessCircleFragment fragment;

    final ChannelTadItem item;

    /**
     * Index into the fragment's channelTadItems, fixed when the listener is created; the
     * statistics label is read from that list at this index on each click.
     */
    final int position;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    BusinessCircleFragment$4(BusinessCircleFragment fragment, int position, ChannelTadItem channelTadItem) {
        this.fragment = fragment;
        this.position = position;
        this.item = channelTadItem;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventHandler handler = EventHandler.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            handler.aroundClick(new BusinessCircleFragment$4$HandleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice chain is rethrown unchanged through rethrow$, so
            // onClick need not declare checked exceptions.
            throw rethrow$(throwable);
        }
    }

    static {
        // Builds the static join point part when the class loads, before any listener can receive
        // a click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BusinessCircleFragment.java", BusinessCircleFragment$4.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment$4", "android.view.View", "v", "", "void"), 367);
    }

    static final void trackAndGoToChannel(BusinessCircleFragment$4 listener, View view, JoinPoint joinPoint) {
        // The label comes from channelTadItems at position at click time, while navigation uses
        // item.source_name, so the two match only while the list still holds item at that index.
        StatServiceUtil.trackEvent("click_dynamic_channel", "function", listener.fragment.channelTadItems.get(listener.position).source_name);
        listener.fragment.goToChannel(listener.item.source_name);
    }

    static final void handleClickAdvice(BusinessCircleFragment$4 listener, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = new Object[]{listener, view, joinPoint};
        handler.aroundClickBody(new BusinessCircleFragment$4$TrackAndGoToChannelClosure(args).linkClosureAndJoinPoint(69648));
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
