/*
 * Click listener for a channel entry that routes each click through two layers of around advice
 * before doing the real work. onClick builds a join point and gives EventHandler.aroundClick a
 * closure. That closure calls handleClickAdvice, which gives aroundClickBody a second closure.
 * That one calls trackAndJump, which records a statistics event and opens the item's jump URL. The
 * join point's static part is built in the static initializer, so it exists before any click.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.entity.ChannelTadItem;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BusinessCircleFragment$1 implements View.OnClickListener {
    final /* synthetic */ BusinessCircleFragment fragment;

    /**
     * Channel entry captured at creation; its source_name is the statistics label and its
     * jump_channel_url is the target opened on click.
     */
    final ChannelTadItem item;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    BusinessCircleFragment$1(BusinessCircleFragment fragment, ChannelTadItem channelTadItem) {
        this.fragment = fragment;
        this.item = channelTadItem;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventHandler handler = EventHandler.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            handler.aroundClick(new BusinessCircleFragment$1$HandleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice chain, checked or not, is rethrown unchanged through
            // rethrow$, so onClick need not declare it.
            throw rethrow$(throwable);
        }
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BusinessCircleFragment.java", BusinessCircleFragment$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment$1", "android.view.View", "v", "", "void"), 303);
    }

    static final void trackAndJump(BusinessCircleFragment$1 listener, View view, JoinPoint joinPoint) {
        StatServiceUtil.trackEvent("dynamic_more_channel", "function", listener.item.source_name);
        // A null or empty URL only skips the jump; the statistics event above is still recorded.
        if (!TextUtils.isEmpty(listener.item.jump_channel_url)) {
            PluginWorkHelper.jump(listener.item.jump_channel_url);
        }
    }

    static final void handleClickAdvice(BusinessCircleFragment$1 listener, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = new Object[]{listener, view, joinPoint};
        handler.aroundClickBody(new BusinessCircleFragment$1$TrackAndJumpClosure(args).linkClosureAndJoinPoint(69648));
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
