/*
 * Popup with three actions for one feed post: a check counter that hides the popup, a
 * follow/unfollow toggle, and a shield action. setUpView must run before any click, because
 * onClick and the request methods read the entity it stores. Follow and unfollow go through
 * PluginWorkHelper, which returns a Subscription and later calls back with a Boolean. The callback
 * releases the subscription and moves to the UI thread, where it updates entity.collect, the label
 * and the icon, then notifies the OnShieldFollowLinstener. Shield sends a request through
 * API.fetch and reports success to the same listener, and each action shows the current activity's
 * progress dialog until its response arrives.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.OnShieldFollowLinstener;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import rx.Subscription;

/**
 * 动态的查看、关注与屏蔽操作弹出View
 */
public class BCShieldFollowPopView extends LinearLayout implements View.OnClickListener {

    /**
     * Displays the entity's check_time; clicking it hides the whole popup.
     */
    private TextView checkView;
    TextView followView;   //加关注&取消关注
    private TextView shieldView;
    /**
     * May be null; every call site checks it, and callbacks read it when they finish, so they
     * notify whichever listener is set at that moment.
     */
    OnShieldFollowLinstener listener;
    /**
     * Each subscription is held from the request until its callback, then unsubscribed and set to
     * null.
     */
    Subscription addSubscription;
    Subscription removeSubscription;
    UserBusinessCircleEntity entity;

    /**
     * Built once in initViews and swapped on followView according to the collect state.
     */
    Drawable removeFocusIcon;
    Drawable focusIcon;

    private Drawable checkIcon;
    private Drawable shieldIcon;

    public BCShieldFollowPopView(Context context) {
        super(context);
        initViews();
    }

    public BCShieldFollowPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    private void initViews() {
        inflate(getContext(), R.layout.view_bc_shield_follow_pop_layout, this);

        checkIcon = getResources().getDrawable(R.drawable.icon_bc_check);
        // setCompoundDrawables draws using the drawable's own bounds, so each of the four icons is
        // given a px_32 square here before use.
        checkIcon.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_32), getResources().getDimensionPixelOffset(R.dimen.px_32));

        focusIcon = getResources().getDrawable(R.drawable.icon_bc_focus);
        focusIcon.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_32), getResources().getDimensionPixelOffset(R.dimen.px_32));

        removeFocusIcon = getResources().getDrawable(R.drawable.icon_bc_remove_focus);
        removeFocusIcon.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_32), getResources().getDimensionPixelOffset(R.dimen.px_32));


        shieldIcon = getResources().getDrawable(R.drawable.icon_bc_shield);
        shieldIcon.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_32), getResources().getDimensionPixelOffset(R.dimen.px_32));

        checkView = (TextView) findViewById(R.id.tv_check);
        checkView.setCompoundDrawables(checkIcon, null, null, null);
        followView = (TextView) findViewById(R.id.tv_follow);
        // followView and shieldView route to this class's onClick; checkView gets its own listener
        // in setUpView.
        followView.setOnClickListener(this);

        shieldView = (TextView) findViewById(R.id.tv_shield);
        shieldView.setCompoundDrawables(shieldIcon, null, null, null);
        shieldView.setOnClickListener(this);
    }

    /**
     * 绑定数据
     *
     * @param entity 要绑定的动态数据
     */
    public void setUpView(final UserBusinessCircleEntity entity) {
        this.entity = entity;
        checkView.setText(String.valueOf(entity.check_time));
        // A collect value of 0 shows the follow label and icon; any non-zero value shows the
        // unfollow ones.
        if (this.entity.collect == 0) {
            followView.setText("加关注");
            followView.setCompoundDrawables(focusIcon, null, null, null);
        } else {
            followView.setText("取消关注");
            followView.setCompoundDrawables(removeFocusIcon, null, null, null);
        }
        // The follow button is hidden when the post's customer_id matches the current user's id as
        // a string; customer_id must not be null here.
        if (this.entity.customer_id.equals(String.valueOf(UserInfoManager.getInstance().getCustomerId()))) {
            followView.setVisibility(GONE);
        } else {
            followView.setVisibility(VISIBLE);
        }

        checkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalLog.log(v);
                // Hides this popup itself, not just the check view.
                setVisibility(GONE);
            }
        });
    }

    /**
     * 关注该用户
     */
    private void followUser() {
        ((YmtPluginActivity) PluginApp.getApp().getCurrentActivity()).showProgressDialog();
        // The UI work is posted with runOnUiThread, so it runs on the main thread whichever thread
        // delivers the callback.
        SimpleEventCallback<Boolean> addCallBack = new SimpleEventCallback<Boolean>() {
            @Override
            public void onCallback(final Boolean aBoolean) {
                // Any Throwable from unsubscribe is logged, so the UI update below still runs.
                if (null != addSubscription && !addSubscription.isUnsubscribed()) {
                    try {
                        addSubscription.unsubscribe();
                        addSubscription = null;
                    } catch (Throwable e) {
                        LocalLog.log(e);
                    }
                }
                ((YmtPluginActivity) PluginApp.getApp().getCurrentActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((YmtPluginActivity) PluginApp.getApp().getCurrentActivity()).dismissProgressDialog();
                        if (aBoolean) {
                            ToastUtil.show("已加关注");
                            // Setting collect to 1 makes the next followView click route to
                            // unfollowUser.
                            entity.collect = 1;
                            followView.setText("取消关注");
                            followView.setCompoundDrawables(removeFocusIcon, null, null, null);
                            if (listener != null) listener.doOrRemoveFocus(entity);
                        } else {
                            ToastUtil.show("关注失败");
                        }
                    }
                });
            }
        };
        // customer_id must parse as a long, or NumberFormatException is thrown before any request
        // is made.
        addSubscription = PluginWorkHelper.addInPhoneBook(Long.parseLong(entity.customer_id), entity.dynamic_id, addCallBack, "", entity.getStag());
    }

    /**
     * 取消关注该用户
     */
    private void unfollowUser() {
        ((YmtPluginActivity) PluginApp.getApp().getCurrentActivity()).showProgressDialog();
        SimpleEventCallback<Boolean> removeCallBack = new SimpleEventCallback<Boolean>() {
            @Override
            public void onCallback(final Boolean aBoolean) {
                if (removeSubscription != null && !removeSubscription.isUnsubscribed()) {
                    try {
                        removeSubscription.unsubscribe();
                        removeSubscription = null;
                    } catch (Throwable e) {
                        LocalLog.log(e);
                    }
                }
                ((YmtPluginActivity) PluginApp.getApp().getCurrentActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((YmtPluginActivity) PluginApp.getApp().getCurrentActivity()).dismissProgressDialog();
                        if (aBoolean) {
                            // On success the state resets to 0 without a toast; only failure shows
                            // a message.
                            entity.collect = 0;
                            followView.setText("加关注");
                            followView.setCompoundDrawables(focusIcon, null, null, null);
                            if (listener != null) listener.doOrRemoveFocus(entity);
                        } else {
                            ToastUtil.show(getContext().getString(R.string.yi_yi_chu_shi_bai));
                        }
                    }
                });
            }
        };
        // Unlike the add call, this passes neither dynamic_id nor the stag.
        removeSubscription = PluginWorkHelper.removeInPhoneBook(Long.parseLong(entity.customer_id), removeCallBack, "");
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        // Clicks from other view ids fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.tv_shield:
                doShield();
                break;
            case R.id.tv_follow:
                // The current collect value picks the direction, so repeated clicks alternate
                // between follow and unfollow.
                if (entity.collect == 0) {
                    followUser();
                } else {
                    unfollowUser();

                }
                break;
        }
    }

    public void doShield() {
        ((YmtPluginActivity) PluginApp.getApp().getCurrentActivity()).showProgressDialog();
        // dynamic_id must parse as a long; the request identifies the post, not the user.
        UserInfoApi.doShieldRequest request = new UserInfoApi.doShieldRequest(Long.parseLong(entity.dynamic_id));
        API.fetch(request, new APICallback<UserInfoApi.doShieldResponse>() {

            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.doShieldResponse response) {
                ((YmtPluginActivity) PluginApp.getApp().getCurrentActivity()).dismissProgressDialog();
                // The dialog is always dismissed, but the listener hears only about successful
                // responses; errors stay silent.
                if (!response.isStatusError() && listener != null) {
                    listener.onShield(entity);
                }
            }
        }, entity.getStag());

    }
    public OnShieldFollowLinstener getOnShieldFollowLinstener() {
        return listener;
    }

    /**
     * Replaces any earlier listener; pending callbacks will report to this one.
     */
    public void setOnShieldFollowLinstener(OnShieldFollowLinstener shieldFollowLinstener) {
        this.listener = shieldFollowLinstener;
    }
}
