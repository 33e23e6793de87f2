/*
 * Click listener for the Q&A header built by getQaInfoView, holding the entity it was made for.
 * The click passes through aroundClick and aroundInteraction via the two closures and ends in
 * handleQaClick. There, a logged-out user is sent to login and nothing else happens. A logged-in
 * user jumps to target_url when one is set, and the header is then removed from the adapter.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.mass.user_auth.apiEntity.QaInfoEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicListNewFragment$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final DynamicListNewFragment fragment;
    final QaInfoEntity qaEntity;

    private static void initJoinPoints() {
        Factory factory = new Factory("DynamicListNewFragment.java", DynamicListNewFragment$7.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment$7", "android.view.View", "v", "", "void"), 481);
    }

    static {
        initJoinPoints();
    }

    DynamicListNewFragment$7(DynamicListNewFragment dynamicListNewFragment, QaInfoEntity qaInfoEntity) {
        this.fragment = dynamicListNewFragment;
        this.qaEntity = qaInfoEntity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventHandler.getInstance().aroundClick(new DynamicListNewFragment$7$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleQaClick(DynamicListNewFragment$7 listener, View view, JoinPoint joinPoint) {
        // The statistic is logged before the login check, so clicks from logged-out users count
        // too.
        StatServiceUtil.trackEvent("business_circle_qa_info", "function", listener.fragment.fragmentType);
        //需要登录
        if (!PhoneNumberManager.getInstance().isLogin()) {
            PhoneNumberManager.getInstance().goLogin("", PluginApp.getInstance(), false);
            return;
        }
        if (!(listener.qaEntity == null || TextUtils.isEmpty(listener.qaEntity.target_url))) {
            PluginWorkHelper.jump(listener.qaEntity.target_url);
        }
        //点击后删除头部
        if (listener.fragment.qaInfoView != null) {
            listener.fragment.adapter.removeHeader(listener.fragment.qaInfoView);
        }
    }

    static final void dispatchClick(DynamicListNewFragment$7 dynamicListNewFragment$7, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundInteraction(new DynamicListNewFragment$7$AjcClosure1(new Object[]{dynamicListNewFragment$7, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Unchecked rethrow so a checked Throwable can leave onClick.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
