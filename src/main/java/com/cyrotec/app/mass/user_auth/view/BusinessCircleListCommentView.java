/*
 * Renders up to the last two comments of a business-circle entry as tappable text lines, plus a
 * link to all comments when the entry reports more than two. setUpView first makes every part
 * visible, then calls addComments to rebuild the list, then hides parts based on the comment
 * count, the list contents and the style. Each line reads sender, optional reply target and
 * content. The two names are clickable spans that open a user card. Tapping elsewhere on the line
 * sends a phone-verified user to the entry's target URL with the input shown, unless that user
 * wrote the comment. Every click handler shares a fast-double-click guard and event tracking.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

public class BusinessCircleListCommentView extends LinearLayout {

    private LinearLayout commentsLayout;
    private TextView checkAllView;
    private View divider;

    public BusinessCircleListCommentView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleListCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.business_circle_list_comment_layout, this);
        divider = findViewById(R.id.line_comment);
        commentsLayout = (LinearLayout) findViewById(R.id.ll_comments);
        checkAllView = (TextView) findViewById(R.id.tv_check_all_comments);
    }

    /**
     * Visibilities are reset to VISIBLE because the view is rebound per entry; the checks below
     * only hide, and later checks override earlier ones.
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String source) {
        checkAllView.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);
        commentsLayout.setVisibility(VISIBLE);
        addComments(entity,0,commentsLayout,entity.comment,entity.dynamic_id, source);
        // comment_num is the entry's total count, separate from the list size; above 2 means more
        // comments exist than the two lines shown.
        if (entity.comment_num > 2) {
            checkAllView.setVisibility(VISIBLE);
            checkAllView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListCommentView$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    StatServiceUtil.trackEvent("go_comment_detail", "function", "click");
                    // Only these five styles with a non-empty target_url jump to the URL; any
                    // other style, or an empty URL, opens the dynamic detail page by id.
                    if (!TextUtils.isEmpty(entity.target_url) && ("article".equals(entity.style)|| "qa".equals(entity.style) || "left_pic".equals(entity.style)
                            || "video_full".equals(entity.style) || "sub_list".equals(entity.style))) {
                        PluginWorkHelper.jump(entity.target_url);
                    } else {
                        PluginWorkHelper.goDynamicDetails(entity.dynamic_id, entity.getStag());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            checkAllView.setVisibility(GONE);
        }

        // An empty or missing comment list hides all three parts, even when comment_num is above
        // 2.
        if (entity.comment == null || entity.comment.size() == 0) {
            checkAllView.setVisibility(GONE);
            divider.setVisibility(GONE);
            commentsLayout.setVisibility(GONE);
        }

        // For "qa" entries the divider is always hidden, whatever the comment count.
        if ("qa".equals(entity.style)) {
            divider.setVisibility(GONE);
        }
    }

    private void addComments(final  UserBusinessCircleEntity entity,final  int commentNum, LinearLayout commentsLayout, ArrayList<BusinessCircleCommentEntity> comments,
                             final  String dynamicId, final String source) {

        // The layout is cleared first so rebinding does not stack lines from an earlier entry;
        // with no comments it is left empty.
        if (commentsLayout != null) {
            commentsLayout.removeAllViews();
        }

        if (null == comments || comments.size() == 0)
            return;
        int start = 0;
        //取最近两条评论
        if (comments.size() > 2) {
            // With 5 comments start becomes 3, so indices 3 and 4, the last two, are rendered in
            // list order.
            start = comments.size() - 2;
        }
        for (int i = start; i < comments.size(); i++) {
            final BusinessCircleCommentEntity comment = comments.get(i);
            TextView comment_text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.circle_business_commen_textview, null);
            StringBuffer buffer = new StringBuffer();
            // A comment without a sender name is skipped entirely, so fewer than two lines can
            // appear.
            if (TextUtils.isEmpty(comment.from_customer_name)) continue;
            buffer.append(comment.from_customer_name);

            if (!TextUtils.isEmpty(comment.to_customer_name)) {
                // The reply marker is two characters long, which is why the reply-target span
                // below starts at the sender name's length plus 2.
                buffer.append("回复" + comment.to_customer_name);
            }

            if (!TextUtils.isEmpty(comment.content)) {
                buffer.append(":" + comment.content);
            }
            // For sender "Ann", target "Bo" and content "hi", the text is "Ann回复Bo:hi"; the sender
            // span covers 0 to 3 and the target span covers 5 to 7.
            SpannableString span = new SpannableString(buffer);

            if (!TextUtils.isEmpty(comment.from_customer_name)) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), widget)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(widget, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListCommentView$2");
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        // An id of 0 means there is no user to show, so the tap does nothing.
                        if (comment.from_customer_id != 0l) {
                            PluginWorkHelper.showUserCard(comment.from_customer_id, BaseYMTApp.getApp().getCurrentPageName(), dynamicId, entity.getStag());
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Names are drawn in a fixed blue-grey without underline, so they read as
                        // names rather than links.
                        ds.setColor(0xFF5E729A);
                        ds.setUnderlineText(false);
                    }
                }, 0, comment.from_customer_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (!TextUtils.isEmpty(comment.to_customer_name)) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), widget)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(widget, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListCommentView$3");
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        if (comment.to_customer_id != 0l) {
                            PluginWorkHelper.showUserCard(comment.to_customer_id, BaseYMTApp.getApp().getCurrentPageName(), dynamicId, entity.getStag());
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFF5E729A);
                        ds.setUnderlineText(false);
                    }
                }, comment.from_customer_name.length() + 2, comment.from_customer_name.length() + 2 + comment.to_customer_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            comment_text.setText(span);
            // LinkMovementMethod is what routes touches on the text to the ClickableSpans; without
            // it the name taps would not fire.
            comment_text.setMovementMethod(LinkMovementMethod.getInstance());

            // Taps outside the name spans fall through to this line-level listener.
            comment_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListCommentView$4");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    StatServiceUtil.trackEvent("comment_click", "function", "click");
                    boolean hasPhone = PhoneNumberManager.getInstance().isPhoneVerified();
                    if (!hasPhone) {
                        PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), hasPhone);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    // Tapping one's own comment does nothing, so users are not sent to reply to
                    // themselves.
                    if (comment.from_customer_id == UserInfoManager.getInstance().getCustomerId()) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);
                    if (!TextUtils.isEmpty(entity.target_url)) {
                        // The flag is appended with "&": "x?id=1" becomes
                        // "x?id=1&show_input=true". An empty target_url means no navigation.
                        PluginWorkHelper.jump(entity.target_url + "&show_input=true");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            commentsLayout.addView(comment_text);
        }
    }


}
