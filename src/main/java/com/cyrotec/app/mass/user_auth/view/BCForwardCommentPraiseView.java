/*
 * A bar under a business-circle entry with praise, comment, forward and more controls. setUpData
 * binds an entity: it shows the counts and enables forwarding only when the source allows it. It
 * also wires praise to an add-praise API call that updates the entity and the label on success. A
 * comment tap opens the bottom input view owned by UserDynamicChannelActivity; a successful
 * comment bumps the counts and may broadcast a forward. The more control hands the bar's window
 * position and entity to the shield listener. Until setUpData runs, entity is null and the comment
 * and more taps do nothing.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.PublishForwardActivity;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicChannelActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.OnShowShieldFollowPopLinstener;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.linstener.onAddCommenSuccessWithForwardLinstener;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

public class BCForwardCommentPraiseView extends LinearLayout implements View.OnClickListener {
    LinearLayout praiseLayout;
    LinearLayout commentLayout;
    LinearLayout forwardLayout;
    LinearLayout moreLayout;
    TextView praiseText;
    TextView commentText;
    TextView forwardText;
    ImageView moreIcon;
    int support;
    UserBusinessCircleEntity entity;
    OnShowShieldFollowPopLinstener shieldListener;
    Drawable praisedDrawable;
    Drawable praiseDrawable;
    Drawable commentDrawable;
    Drawable shareDrawable;
    Drawable enableForwardDrawable;

    public BCForwardCommentPraiseView(Context context) {
        super(context);
        initViews();
    }

    public BCForwardCommentPraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Only comment and more are routed to this class's onClick. The forward and praise listeners
     * are attached per entity in setUpData.
     */
    private void initViews() {
        inflate(getContext(), R.layout.bc_forward_comment_share_layout, this);
        praiseLayout = findViewById(R.id.ll_praise);
        commentLayout = findViewById(R.id.ll_comment);
        forwardLayout = findViewById(R.id.ll_forward);
        praiseText = findViewById(R.id.tv_praise);
        commentText = findViewById(R.id.tv_comment);
        forwardText = findViewById(R.id.tv_forward);
        moreIcon = findViewById(R.id.iv_more);

        commentLayout.setOnClickListener(this);

        moreLayout = findViewById(R.id.ll_more);
        moreLayout.setOnClickListener(this);
        praisedDrawable = getResources().getDrawable(R.drawable.icon_bc_praised);
        // setCompoundDrawables draws with the bounds already on the drawable, so each icon is
        // given a px_28 square here. Without it, the icons would have empty bounds.
        praisedDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_28), getResources().getDimensionPixelOffset(R.dimen.px_28));

        praiseDrawable = getResources().getDrawable(R.drawable.icon_bc_praise);
        praiseDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_28), getResources().getDimensionPixelOffset(R.dimen.px_28));
        commentDrawable = getResources().getDrawable(R.drawable.icon_bc_comment);
        commentDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_28), getResources().getDimensionPixelOffset(R.dimen.px_28));
        commentText.setCompoundDrawables(commentDrawable, null, null, null);
        shareDrawable = getResources().getDrawable(R.drawable.icon_bc_share);
        shareDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_28), getResources().getDimensionPixelOffset(R.dimen.px_28));
        enableForwardDrawable = getResources().getDrawable(R.drawable.icon_enable_forward);
        enableForwardDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_28), getResources().getDimensionPixelOffset(R.dimen.px_28));

    }

    /**
     * Must be called on every bind; it resets text, icons and listeners so a reused view shows
     * only the new entity.
     */
    public void setUpData(final UserBusinessCircleEntity entity, final String title, final String source) {
        this.entity = entity;
        // Snapshot of the praise count at bind time. It is the base for the +1 shown after a
        // successful praise.
        support = entity.support;
        // A zero count shows a word label instead of "0".
        praiseText.setText(entity.support == 0 ? "点赞" : entity.support + "");
        commentText.setText(entity.comment_num == 0 ? "评论" : entity.comment_num + "");
        forwardText.setText(entity.forward_count == 0 ? "转发" : entity.forward_count + "");
        // Clearing first means rebinding to a non-forwardable entity leaves no listener from the
        // previous entity.
        forwardLayout.setOnClickListener(null);
        // A source_info with status 0 marks the entry as not forwardable: it gets the grey icon
        // and text, and no listener.
        if (entity.source_info != null && entity.source_info.status == 0) {
            //不可以转发
            forwardText.setCompoundDrawables(enableForwardDrawable, null, null, null);
            forwardText.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            forwardText.setCompoundDrawables(shareDrawable, null, null, null);
            forwardText.setTextColor(getResources().getColor(R.color.color_666666));
            forwardLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    // Users without a phone number are sent to SMS verification instead of the
                    // forward screen.
                    if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
                        PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
                    } else {
                        // This reads the field rather than the bound parameter, so it uses
                        // whichever entity was bound last.
                        if (BCForwardCommentPraiseView.this.entity == null || TextUtils.isEmpty(BCForwardCommentPraiseView.this.entity.origin_dynamic_id) || TextUtils.isEmpty(BCForwardCommentPraiseView.this.entity.dynamic_id)) {
                            return;
                        }
                        getContext().startActivity(PublishForwardActivity.getIntent2Me("1", BCForwardCommentPraiseView.this.entity.dynamic_id, BCForwardCommentPraiseView.this.entity.dynamic_id, BCForwardCommentPraiseView.this.entity.origin_dynamic_id));
                    }


                }
            });
        }
        if (entity.is_praise == 0) {
            praiseText.setCompoundDrawables(praiseDrawable, null, null, null);
            praiseText.setTextColor(getResources().getColor(R.color.color_666666));
        } else {
            praiseText.setCompoundDrawables(praisedDrawable, null, null, null);
            praiseText.setTextColor(getResources().getColor(R.color.color_00ac8b));
        }
        // This listener captures the parameter entity, and its changes to is_praise and support go
        // straight into that object.
        praiseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                // There is no un-praise: an entity already praised ignores taps.
                if (entity.is_praise != 0) {
                    return;
                }
                if (!TextUtils.isEmpty(entity.style)) {
                    StatServiceUtil.trackEvent("praise_click", "function", entity.style);
                }
                // Verification is required only when there is no customer id and also no phone
                // number.
                if (UserInfoManager.getInstance().getCustomerId() == 0 && !PhoneNumberManager.getInstance().hasPhoneNumber()) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
                    return;
                }

                // Both ids are parsed to long below, so they must be non-empty numeric strings.
                if (TextUtils.isEmpty(entity.customer_id) || TextUtils.isEmpty(entity.dynamic_id)) {
                    return;
                }
                ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).showProgressDialog();

                UserInfoApi.BusinessCircleAddPraiseRequest request = new UserInfoApi.BusinessCircleAddPraiseRequest(Long.parseLong(entity.customer_id), Long.parseLong(entity.dynamic_id));


                API.fetch(request, new APICallback() {
                    @Override
                    public void completedResponse(IAPIRequest req, IAPIResponse rsp) {
                        handleResponse(req, (UserInfoApi.BusinessCircleAddPraiseResponse) rsp);
                    }

                    // The dialog is dismissed before any check, so it also closes when the request
                    // fails.
                    public void handleResponse(IAPIRequest req, UserInfoApi.BusinessCircleAddPraiseResponse rsp) {
                        ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).dismissProgressDialog();
                        if (req instanceof UserInfoApi.BusinessCircleAddPraiseRequest) {
                            // On a failed response nothing changes, and is_praise stays 0 so the
                            // user can tap again.
                            if (rsp == null || rsp.isStatusError()) {
                                return;
                            }
                            entity.is_praise = 1;
                            BCForwardCommentPraiseView.this.praiseText.setCompoundDrawables(praisedDrawable, null, null, null);
                            BCForwardCommentPraiseView.this.praiseText.setTextColor(getResources().getColor(R.color.color_00ac8b));
                            ToastUtil.show("+1赞");
                            // With support 5 at bind time, the entity now holds 6 and addPraise
                            // shows "6".
                            entity.support = support + 1;
                            addPraise();


                        }
                    }
                }, source);
            }
        });
    }


    /**
     * Shows the bind-time count plus one and leaves support unchanged, so repeated calls keep
     * showing the same number.
     */
    public void addPraise() {
        if (praiseText != null) {
            praiseText.setText((support + 1) + "");
            praiseText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_comment) {

            showInput();

        } else if (id == R.id.ll_forward) {
            if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
                PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
            } else {
                if (entity == null || TextUtils.isEmpty(entity.dynamic_id) || TextUtils.isEmpty(entity.origin_dynamic_id))
                    return;
                getContext().startActivity(PublishForwardActivity.getIntent2Me("1", entity.dynamic_id, entity.dynamic_id, entity.origin_dynamic_id));
            }

        } else if (id == R.id.ll_more) {
            // Passes the top-left of this bar in window coordinates so the listener can place its
            // popup next to the entry.
            if (shieldListener != null && entity != null) {
                int[] location = new int[2];
                getLocationInWindow(location);
                shieldListener.showShieldFollowPop(location, entity);
            }
        }


    }

    /**
     * Works only inside UserDynamicChannelActivity, whose bottom input view is reused. Both ids
     * must be numeric, since they are parsed to long.
     */
    public void showInput() {
        if (entity == null || TextUtils.isEmpty(entity.dynamic_id) || TextUtils.isEmpty(entity.customer_id) || !(getContext() instanceof UserDynamicChannelActivity)) {
            return;
        }

        BCommentInputView bottomInputView = ((UserDynamicChannelActivity) getContext()).getBottomInputView();
        // This uses the same rule as setUpData: 0 when the source forbids forwarding, otherwise 1.
        int status = (entity.source_info != null && entity.source_info.status == 0) ? 0 : 1;
        bottomInputView.showWithInfo("", Long.parseLong(entity.dynamic_id), Long.parseLong(entity.customer_id), Long.parseLong(entity.customer_id), 0L, true, status, 0, new onAddCommenSuccessWithForwardLinstener() {
            @Override
            public void onAddCommenSuccess(String content, long id, boolean transmit) {
                // Runs after the comment is added; the counters go up locally instead of being
                // reloaded.
                if (entity == null) return;
                entity.comment_num++;
                // When the comment was also forwarded, a "publish_forward_success" local broadcast
                // carries the dynamic_id to receivers registered for that action.
                if (transmit) {
                    entity.forward_count++;
                    YMTIntent ymtIntent = new YMTIntent("publish_forward_success");
                    ymtIntent.putExtra("dynamic_id", entity.dynamic_id);
                    LocalBroadcastManager.getInstance(BaseYMTApp.getContext().getApplicationContext()).sendBroadcast(ymtIntent);
                }
                // The count is at least 1 after the increment, so the number replaces the word
                // label.
                commentText.setText(entity.comment_num == 0 ? "评论" : entity.comment_num + "");
                forwardText.setText(entity.forward_count == 0 ? "转发" : entity.forward_count + "");


            }
        });

    }

    /**
     * Listener used by the more control; while it is null, tapping more does nothing.
     */
    public OnShowShieldFollowPopLinstener getHandleShieldForwardLinstener() {
        return shieldListener;
    }

    public void setHandleShieldForwardLinstener(OnShowShieldFollowPopLinstener shieldForwardLinstener) {
        this.shieldListener = shieldForwardLinstener;
    }


}
