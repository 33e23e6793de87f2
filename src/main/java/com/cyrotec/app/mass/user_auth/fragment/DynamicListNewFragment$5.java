/*
 * Click listener for one image in the top action strip, bound to the entity list and that image's
 * index. onClick builds a join point and passes AjcClosure3 to EventHandler.aroundClick. That
 * closure calls dispatchClick, which passes AjcClosure1 to aroundInteraction, and that closure
 * finally runs handleBuyClick. Any throwable from the chain is rethrown unchecked.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicListNewFragment$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final DynamicListNewFragment fragment;
    final List entities;
    final int position;

    private static void initJoinPoints() {
        Factory factory = new Factory("DynamicListNewFragment.java", DynamicListNewFragment$5.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment$5", "android.view.View", "v", "", "void"), 402);
    }

    static {
        initJoinPoints();
    }

    DynamicListNewFragment$5(DynamicListNewFragment dynamicListNewFragment, List list, int i) {
        this.fragment = dynamicListNewFragment;
        this.entities = list;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventHandler.getInstance().aroundClick(new DynamicListNewFragment$5$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * action_type 1 buys hot placement for a dynamic and needs a login; logged-out users get a
     * toast and the login page instead. Every other action_type opens the mall detail for the
     * entity's spu_id and sku_id, with no login check.
     */
    static final void handleBuyClick(DynamicListNewFragment$5 listener, View view, JoinPoint joinPoint) {
        if (((QuickBuyEntity) listener.entities.get(listener.position)).action_type == 1) {
            if (PhoneNumberManager.getInstance().isLogin()) {
                StatServiceUtil.trackEvent("dynamic_frag", "select", "buy_hot");
                StatServiceUtil.trackEvent(new String[]{"spend_tcoin", "business_source", "top_banner", "function", "buy_hot_dynamic"});
                PluginWorkHelper.goBuyDynamicHot((QuickBuyEntity) listener.entities.get(listener.position));
                return;
            }
            ToastUtil.show("请先登录");
            PhoneNumberManager.getInstance().goLogin("", listener.fragment.getAttachActivity(), false);
            return;
        }
        //购买商城商品
        StatServiceUtil.trackEvent("dynamic_frag", "select", "go_mall");
        PluginWorkHelper.goMallDetail(((QuickBuyEntity) listener.entities.get(listener.position)).spu_id, ((QuickBuyEntity) listener.entities.get(listener.position)).sku_id);
    }

    static final void dispatchClick(DynamicListNewFragment$5 dynamicListNewFragment$5, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundInteraction(new DynamicListNewFragment$5$AjcClosure1(new Object[]{dynamicListNewFragment$5, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Rethrows any Throwable unwrapped by casting it to an inferred unchecked type. The
     * RuntimeException return type lets callers write throw sneakyThrow(t) inside an onClick that
     * declares no exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
