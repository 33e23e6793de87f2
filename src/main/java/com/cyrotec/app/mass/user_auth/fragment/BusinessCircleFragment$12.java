/*
 * Click listener for a quick-buy entry in the fragment's top action popup. onClick wraps
 * handleClickAdvice in a closure for EventHandler.aroundClick, and handleClickAdvice wraps
 * handleBuyClick in a second closure for aroundClickBody. handleBuyClick either starts a
 * hot-dynamic purchase or opens a mall detail page, chosen by the entity's action_type, and then
 * dismisses the popup.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BusinessCircleFragment$12 implements View.OnClickListener {
    final /* synthetic */ BusinessCircleFragment fragment;

    final QuickBuyEntity entity;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    BusinessCircleFragment$12(BusinessCircleFragment fragment, QuickBuyEntity quickBuyEntity) {
        this.fragment = fragment;
        this.entity = quickBuyEntity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventHandler handler = EventHandler.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            handler.aroundClick(new BusinessCircleFragment$12$HandleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice chain is rethrown unchanged through rethrow$, so
            // onClick need not declare checked exceptions.
            throw rethrow$(throwable);
        }
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BusinessCircleFragment.java", BusinessCircleFragment$12.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment$12", "android.view.View", "v", "", "void"), 1071);
    }

    static final void handleBuyClick(BusinessCircleFragment$12 listener, View view, JoinPoint joinPoint) {
        // Only action_type 1 takes the purchase path; any other value opens the mall detail for
        // the entity's spu_id and sku_id.
        if (listener.entity.action_type == 1) {
            // Purchase requires a logged-in user. Otherwise the code shows a log-in toast and
            // starts the login flow from the fragment's activity, and no statistics are recorded.
            if (PhoneNumberManager.getInstance().isLogin()) {
                StatServiceUtil.trackEvent("dynamic_frag", "select", "buy_hot");
                StatServiceUtil.trackEvent(new String[]{"spend_tcoin", "business_source", "top_banner", "function", "buy_hot_dynamic"});
                PluginWorkHelper.goBuyDynamicHot(listener.entity);
            } else {
                ToastUtil.show("请先登录");
                PhoneNumberManager.getInstance().goLogin("", listener.fragment.getAttachActivity(), false);
            }
        } else {
            StatServiceUtil.trackEvent("dynamic_frag", "select", "go_mall");
            PluginWorkHelper.goMallDetail(listener.entity.spu_id, listener.entity.sku_id);
        }
        // Runs on every branch, including the not-logged-in one, so the popup closes even when the
        // login screen opens instead.
        listener.fragment.topActionPopup.dismiss();
    }

    static final void handleClickAdvice(BusinessCircleFragment$12 listener, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = new Object[]{listener, view, joinPoint};
        handler.aroundClickBody(new BusinessCircleFragment$12$HandleBuyClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
