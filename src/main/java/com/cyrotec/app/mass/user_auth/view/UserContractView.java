/*
 * Provides contact actions for a feed item's publisher as a horizontal bar with call, chat and
 * add-phone controls. initViews inflates the layout and finds the controls. setData then binds the
 * call and chat clicks to one entity. Calling checks the entity's can_call flag. Chatting first
 * passes a phone-verification gate and blocks chatting with yourself. addContact follows the same
 * checks, shows a progress dialog, keeps the returned subscription until the callback arrives, and
 * on success marks the entity as collected and binds it again.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import rx.Subscription;

public class UserContractView extends LinearLayout {
    private View callView;
    private View addPhoneView;
    private TextView addPhoneText;
    private View chatView;
    /**
     * Holds the pending add-to-phone-book request from addContact; the callback unsubscribes and
     * clears it.
     */
    Subscription subscription;

    public UserContractView(Context context) {
        super(context);
        initViews();
    }

    public UserContractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Each call replaces both listeners, which capture this entity; the add-phone view gets no
     * listener here.
     */
    public void setData(final UserBusinessCircleEntity entity) {
        callView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/UserContractView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                callCustomer(entity);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        chatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/UserContractView$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Long.valueOf throws NumberFormatException if customer_id is not numeric; this
                // path has no catch.
                startChat(Long.valueOf(entity.customer_id), entity.nick_name, entity.getStag());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_user_contract, this);
        addPhoneView = findViewById(R.id.view_add_phone);
        callView = findViewById(R.id.view_call);
        chatView = findViewById(R.id.view_chat);
        addPhoneText = (TextView) findViewById(R.id.tv_add_phone);
    }


    /**
     * Returns early when the verification helper reports that it redirected the user, and when the
     * target is the signed-in user, so goIM only runs for a verified user chatting with someone
     * else.
     */
    final void startChat(long customerId, String nickName, String stag) {
        if (PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext())) {
            return;
        }
        if (UserInfoManager.getInstance().getUid() == customerId) {
            ToastUtil.show("不能和自己进行聊天~");
            return;
        }
        PluginWorkHelper.goIM(customerId, nickName, "dynamic_ad_chat", stag);
    }

    private void callCustomer(UserBusinessCircleEntity entity) {
        // The catch covers any failure in the call, including a bad customer_id for parseLong; it
        // logs and closes any progress dialog that may be showing.
        try {
            // can_call equal to 1 allows the call through the transfer service; any other value
            // shows the hint instead.
            if (entity.can_call == 1) {
                CallTransferManager.getInstance().call400(BaseYMTApp.getApp().getCurrentActivity(), "dynamic_ad_call", entity.customer_id, Long.parseLong(entity.customer_id), entity.getStag(), null);
            } else {
                showHint(getContext().getString(R.string.no_submit_hint));
            }
        } catch (Throwable e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/UserContractView");
            e.printStackTrace();
            DialogHelper.dismissProgressDialog();
        }
    }

    /**
     * The dialog is attached to the app's current activity, not to this view's context.
     */
    private void showHint(String content) {
        DialogHelper.showHintDialog(BaseYMTApp.getApp().getCurrentActivity(), getContext().getString(
                R.string.win_xin_ti_shi), content);
    }

    /**
     * Requires a bound phone and a target other than the signed-in user; the context must be a
     * YmtPluginActivity, otherwise the cast to show the progress dialog fails.
     */
    private void addContact(final UserBusinessCircleEntity entity) {
        StatServiceUtil.track("hot_circle_add", "", "");
        if (!PhoneNumberManager.getInstance().isPhoneBound()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
            return;
        }
        if (UserInfoManager.getInstance().getUid() == Long.parseLong(entity.customer_id)) {
            ToastUtil.show("不能关注自己！");
            return;
        }
        ((YmtPluginActivity) getContext()).showProgressDialog();
        SimpleEventCallback<Boolean> callback = new SimpleEventCallback<Boolean>() {

            @Override
            public void onCallback(final Boolean success) {

                // Stops the stored subscription once a result arrives, so a finished request is
                // not kept; errors while unsubscribing are only logged.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    try {
                        subscription.unsubscribe();
                        subscription = null;
                    } catch (Throwable e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/UserContractView$3");
                    }
                }

                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((YmtPluginActivity) getContext()).dismissProgressDialog();
                        if (success) {
                            ToastUtil.show("已加关注");
                            // Marks the entity as collected before rebinding, so listeners set
                            // again by setData see the updated entity.
                            entity.collect = 1;
                            setData(entity);
                        } else {
                            ToastUtil.show("关注失败");
                        }
                    }
                });

            }
        };
        // The returned subscription is kept so the callback can cancel it.
        subscription = PluginWorkHelper.addInPhoneBook(Long.parseLong(entity.customer_id), entity.dynamic_id, callback, "", entity.getStag());
    }
}
