/*
 * Shows the time/tag line, browse count, and praise and comment controls for one business-circle
 * entry, with sections chosen by entity.layout_type. setData resets every section to visible and
 * then hides the ones the layout type excludes. It then fills the counts and attaches click
 * handlers. A comment tap opens the entry's target URL with the input shown, once the phone is
 * verified. A praise tap posts a praise request; on success it restyles the button and calls
 * addPraise. The support field holds the count from the last setData call, so that addPraise can
 * show it plus one.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

/**
 * 商机列表的点赞、评论和浏览view
 */
public class BusinessCircleCommentBrowseView extends LinearLayout {
    TextView timeTagText;
    TextView browseTimesText;
    TextView praiseText;
    TextView commentText;
    ImageView commentsIcon;
    ImageView unusedIcon;
    ImageView praiseIcon;
    LinearLayout praiseCommentsLayout;
    LinearLayout commentLayout;
    LinearLayout praiseLayout;
    /**
     * Praise count captured by setData; addPraise displays this value plus one.
     */
    int support;

    public BusinessCircleCommentBrowseView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleCommentBrowseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_business_circle_browse, this);

        timeTagText = (TextView) findViewById(R.id.tv_time_tag_browse);
        browseTimesText = (TextView) findViewById(R.id.tv_browse_times);
        praiseText = (TextView) findViewById(R.id.tv_praise);
        commentText = (TextView) findViewById(R.id.tv_comment);
        commentsIcon = (ImageView) findViewById(R.id.iv_comments);
        praiseCommentsLayout = (LinearLayout) findViewById(R.id.ll_praise_comments);
        praiseIcon = (ImageView) findViewById(R.id.iv_praise);
        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        praiseLayout = (LinearLayout) findViewById(R.id.ll_praise);
    }

    public void setData(final UserBusinessCircleEntity entity, final String type, final String source) {
        // Everything is made visible first because the view is rebound for different entries; the
        // layout_type branches below only hide sections.
        timeTagText.setVisibility(VISIBLE);//时间、标签和浏览次数
        browseTimesText.setVisibility(VISIBLE);//浏览次数
        praiseText.setVisibility(VISIBLE);//赞的数量
        commentText.setVisibility(VISIBLE);//评论的数量
        commentsIcon.setVisibility(VISIBLE);//评论icon
        praiseCommentsLayout.setVisibility(VISIBLE);//包含赞和评论的布局
        praiseIcon.setVisibility(VISIBLE);//赞的icon

        // Type 0 leaves only the browse count. Type 1 hides the time line and the comment icon.
        // Types 2 and 3 keep the time line but hide the praise/comment row and the separate browse
        // count. Any other value shows everything.
        if (entity.layout_type == 0) {
            timeTagText.setVisibility(GONE);
            praiseCommentsLayout.setVisibility(GONE);
        } else if (entity.layout_type == 1) {
            timeTagText.setVisibility(GONE);
            commentsIcon.setVisibility(GONE);
        } else if (entity.layout_type == 2 || entity.layout_type == 3) {
            praiseCommentsLayout.setVisibility(GONE);
            browseTimesText.setVisibility(GONE);
        }

        this.support = entity.support;
        // A zero count shows the action label ("点赞" or "评论") instead of 0.
        praiseText.setText(entity.support == 0 ? "点赞" : String.valueOf(entity.support));
        commentText.setText(entity.comment_num == 0 ? "评论" : String.valueOf(entity.comment_num));
        browseTimesText.setText(entity.check_time + "次浏览");

        // The comment icon and the comment layout get identical handlers, so a tap on either
        // behaves the same way.
        commentsIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }

                // The tap is tracked before the phone check, so taps from unverified users are
                // still counted; those users are sent to SMS verification and go no further.
                StatServiceUtil.trackEvent("comment_click", "function", "type_" + type + "_list");
                if (!PhoneNumberManager.getInstance().isPhoneVerified()) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
                    return;
                }
                if (!TextUtils.isEmpty(entity.target_url)) {
                    // "&show_input=true" is appended directly to target_url as an extra query
                    // parameter.
                    PluginWorkHelper.jump(entity.target_url + "&show_input=true");
                }
            }
        });
        commentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (XClickUtil.isFastDoubleClick(hashCode(), v))
                    return;

                StatServiceUtil.trackEvent("comment_click", "function", "type_" + type + "_list");
                if (!PhoneNumberManager.getInstance().isPhoneVerified()) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
                    return;
                }
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url + "&show_input=true");
                }
            }
        });

        // The initial styling follows is_praise: 0 gives the grey icon, border and text, and any
        // other value gives the green praised style.
        if (entity.is_praise == 0) {
            praiseIcon.setImageResource(R.drawable.icon_video_not_praise);
            praiseLayout.setBackgroundResource(R.drawable.bg_grey_stroke_with_corners_px_18);
            praiseText.setTextColor(getResources().getColor(R.color.color_666666));
        } else {
            praiseIcon.setImageResource(R.drawable.icon_video_praise);
            praiseLayout.setBackgroundResource(R.drawable.bg_green_stroke_with_corners_px_18);
            praiseText.setTextColor(getResources().getColor(R.color.color_00ac8b));
        }

        praiseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (XClickUtil.isFastDoubleClick(hashCode(), v))
                    return;

                // Entries that are already praised ignore taps; is_praise is set to 1 after a
                // successful request, so a second tap on the same entity does nothing.
                if (entity.is_praise != 0)
                    return;

                StatServiceUtil.trackEvent("praise_click", "function", entity.style);
                // Praising is allowed for a user with a customer id or a verified phone; only when
                // both are missing is the user routed to SMS verification.
                if (UserInfoManager.getInstance().getCustomerId() == 0L && !PhoneNumberManager.getInstance().isPhoneVerified()) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
                    return;
                }

                ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).showProgressDialog();

                // customer_id and dynamic_id are strings parsed with Long.parseLong, so a
                // non-numeric value throws before the request is sent; the current activity must
                // be a YmtPluginActivity for the progress dialog calls around this request.
                API.fetch(new UserInfoApi.BusinessCircleAddPraiseRequest(Long.parseLong(entity.customer_id), Long.parseLong(entity.dynamic_id)), new APICallback() {

                    @Override
                    public void completedResponse(IAPIRequest apiRequest, IAPIResponse response) {
                        handlePraiseResponse(apiRequest, (UserInfoApi.BusinessCircleAddPraiseResponse) response);
                    }

                    // The progress dialog is dismissed for every response before the type and
                    // status checks, so failures also close it.
                    public void handlePraiseResponse(IAPIRequest apiRequest, UserInfoApi.BusinessCircleAddPraiseResponse response) {
                        ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).dismissProgressDialog();
                        if (apiRequest instanceof UserInfoApi.BusinessCircleAddPraiseRequest) {
                            // Only a non-null, non-error response updates state; a failure leaves
                            // the button unpraised and tappable again.
                            if (response != null && !response.isStatusError()) {
                                entity.is_praise = 1;
                                praiseIcon.setImageResource(R.drawable.icon_video_praise);
                                praiseLayout.setBackgroundResource(R.drawable.bg_green_stroke_with_corners_px_18);
                                praiseText.setTextColor(getResources().getColor(R.color.color_00ac8b));

                                ToastUtil.show("+1赞");
                                // entity.support is updated for later rebinding, while
                                // this.support keeps the old value, so addPraise's support + 1
                                // matches the new total.
                                entity.support = support + 1;
                                addPraise();
                            }
                        }
                    }
                }, source);
            }
        });

        // The tag lookup runs only for a non-empty type; a missing tag or an empty full name
        // leaves tagName empty.
        YmtTagEntity dynamicTagByType = null;
        if (!TextUtils.isEmpty(entity.type))
            dynamicTagByType = YmtTagsConfigManager.getInstance().getDynamicTagByType(entity.type);

        String tagName = "";
        if (dynamicTagByType != null && !TextUtils.isEmpty(dynamicTagByType.getNameFull())) {
            tagName = "#" + dynamicTagByType.getNameFull();
        }

        // Builds "time #tag N次浏览", leaving out the tag part when there is none and the count when
        // it is 0; for example, time "10:00", tag "A" and 5 views give "10:00 #A 5次浏览".
        StringBuilder timeShow = new StringBuilder();
        timeShow.append(entity.time).append(!TextUtils.isEmpty(tagName) ? " " + tagName : "");
        timeShow.append(entity.check_time != 0 ? " " + entity.check_time + "次浏览" : "");
        timeTagText.setText(timeShow.toString());
    }

    /**
     * Shows support + 1 as the praise count and makes the label visible; it is called after a
     * successful praise, replacing the "点赞" label when the count was zero.
     */
    public void addPraise() {
        if (praiseText != null) {
            praiseText.setText(String.valueOf(support + 1));
            praiseText.setVisibility(VISIBLE);
        }
    }
}
