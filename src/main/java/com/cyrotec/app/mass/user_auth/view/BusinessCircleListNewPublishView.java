/*
 * Binds one business-circle post into a card. The card holds a share-text line with a clickable
 * trailing marker, a cover image taken from the first video or picture, HTML title and content, a
 * source label, and nested user-info and comment views. initView looks up all child views once and
 * fixes the cover size. Either setUpView overload may then be called repeatedly; each reuses the
 * shared previewList and resets the visibility of every optional part. Only the list-entity
 * overload wires the card tap to the detail page and the viewClick area to the post's target link.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicDetailActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleListNewPublishView extends LinearLayout {
    Context context;
    private ImageView coverImage;
    private TextView titleView, contentView, sourceView;
    private RelativeLayout publishLayout;
    private ImageView playIcon;
    /**
     * Public so callers can reach the target-link tap area. setUpView either replaces or clears
     * its listener on each bind.
     */
    public View viewClick;
    /**
     * Ordered with videos first, then pictures. Only the first entry is read, to pick the cover.
     */
    private List<VideoPicPreviewEntity> previewList = new ArrayList<>();
    /**
     * Square edge in pixels, set in initView from the px_140 dimension. It is passed as both width
     * and height to PicUtil.PicUrlParse when building the cover URL.
     */
    private int coverSize = 0;
    private TextView shareContentView;
    private BusinessCircleListUserInfoView userInfoView;
    private BusinessCircleCommentBrowseView commentBrowseView;
    private BusinessCircleListCommentView commentView;

    public BusinessCircleListNewPublishView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public BusinessCircleListNewPublishView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.new_business_circle_publish_view_layout, this);

        coverImage = findViewById(R.id.iv_publish_view);
        titleView = findViewById(R.id.tv_publish_view_title);
        contentView = findViewById(R.id.tv_publish_view_content);
        sourceView = findViewById(R.id.tv_publish_view_sourse);
        publishLayout = findViewById(R.id.rl_publish_layout);
        playIcon = findViewById(R.id.iv_play);
        viewClick = findViewById(R.id.view_click);
        shareContentView = findViewById(R.id.tv_dynamic_view_content);

        coverSize = context.getResources().getDimensionPixelSize(R.dimen.px_140);
        userInfoView = findViewById(R.id.user_info);
        commentBrowseView = findViewById(R.id.bc_comment_browse);
        commentView = findViewById(R.id.bc_comment);
    }

    /**
     * stag goes to every nested view and fromTag also to the browse view. bindShareContent
     * receives fromTag as its stat tag.
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String fromTag, final String stag) {
        bindShareContent(entity.type, entity.share_content, fromTag);
        userInfoView.setData(entity, stag);
        commentBrowseView.setData(entity, stag, fromTag);
        commentView.setUpView(entity, stag);

        // The list is reused across binds and cleared first, so media from a previously shown post
        // never carries over.
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }

        // Only the presence of a video shows the play icon. Pictures are appended after the videos
        // as previews that hold only a pre_url.
        if (entity.video != null && entity.video.size() > 0) {
            previewList.addAll(entity.video);
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }

        if (entity.img != null && entity.img.size() > 0) {
            for (String url : entity.img) {
                VideoPicPreviewEntity preview = new VideoPicPreviewEntity();
                preview.setPre_url(url);
                previewList.add(preview);
            }
        }
        // The placeholder is set before any load, so a recycled card shows the default instead of
        // the old cover when the new post has no media or its first preview has an empty URL. With
        // one video and two pictures, the cover comes from the video's pre_url.
        coverImage.setImageResource(R.drawable.default_supply_icon);
        if (previewList != null && previewList.size() > 0) {
            if (!TextUtils.isEmpty(previewList.get(0).getPre_url())) {
                String path = previewList.get(0).getPre_url();
                String url = PicUtil.PicUrlParse(path, coverSize, coverSize);
                ImageLoadManager.loadImage(getContext(), url, coverImage);
            }
        }

        // Title and content are parsed as HTML and hidden when empty. source_name is shown as
        // plain text.
        if (!TextUtils.isEmpty(entity.title)) {
            titleView.setText(Html.fromHtml(entity.title));
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entity.content)) {
            contentView.setText(Html.fromHtml(entity.content));
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entity.source_name)) {
            sourceView.setText(entity.source_name);
            sourceView.setVisibility(View.VISIBLE);
        } else {
            sourceView.setVisibility(View.GONE);
        }

        // Tapping the card records the click with the post's style and stag. It then opens the
        // detail activity for dynamic_id from this view's context, passing the entity's own stag
        // as an extra.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewPublishView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, stag, null);
                Intent intent = UserDynamicDetailActivity.getIntent2Me(entity.dynamic_id);
                intent.putExtra("stag", entity.getStag());
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Only a non-empty target_url turns viewClick into a link. Exceptions from tracking or
        // from the jump are caught and logged, so they do not escape the click handler.
        if (!TextUtils.isEmpty(entity.target_url)) {
            viewClick.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewPublishView$2");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    try {
                        StatServiceUtil.trackEvent("circle_click_dest", "", "", stag, entity.target_url);
                        PluginWorkHelper.jump(entity.target_url);
                    } catch (Exception e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewPublishView$2");
                        e.printStackTrace();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            // Android's setOnClickListener marks a view clickable even when given null, so
            // clearing the listener alone would leave it clickable. Making it non-clickable lets
            // taps pass through to the card, which opens the detail page.
            viewClick.setOnClickListener(null);
            viewClick.setClickable(false);
        }
    }


    /**
     * Binds the same cover, title, content and source as the other overload, taken from a detail
     * response. It sets no click handlers and leaves the nested user-info and comment views
     * untouched. stag serves as the share text's stat tag.
     */
    public void setUpView(UserInfoApi.BusinessCircleDynamicDetailResponse data, String stag) {
        bindShareContent(data.type, data.share_content, stag);
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }
        if (data.video != null && data.video.size() > 0) {
            previewList.addAll(data.video);
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }
        if (data.img != null && data.img.size() > 0) {
            for (String url : data.img) {
                VideoPicPreviewEntity preview = new VideoPicPreviewEntity();
                preview.setPre_url(url);
                previewList.add(preview);
            }
        }
        coverImage.setImageResource(R.drawable.default_supply_icon);
        if (previewList != null && previewList.size() > 0) {
            if (!TextUtils.isEmpty(previewList.get(0).getPre_url())) {
                String path = previewList.get(0).getPre_url();
                String url = PicUtil.PicUrlParse(path, coverSize, coverSize);
                ImageLoadManager.loadImage(getContext(), url, coverImage);
            }
        }

        if (!TextUtils.isEmpty(data.title)) {
            titleView.setText(Html.fromHtml(data.title));
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.content)) {
            contentView.setText(Html.fromHtml(data.content));
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.source_name)) {
            sourceView.setText(data.source_name);
            sourceView.setVisibility(View.VISIBLE);
        } else {
            sourceView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows content as plain text, unlike the HTML-parsed title and content, and hides the view
     * when content is null or empty.
     */
    private void bindShareContent(String type, String content, String statTag) {
        if (!TextUtils.isEmpty(type)) {
            YmtTagsConfigManager.getInstance().getDynamicTagByType(type);
        }
        SpannableStringBuilder spb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(content)) {
            spb.append(content);
        }
        SpannableString spannableString = new SpannableString(spb);
        if (!TextUtils.isEmpty(spb.toString())) {
            shareContentView.setVisibility(View.VISIBLE);
            // When the text ends with the four-character marker, a ClickableSpan covers exactly
            // those last four characters; for content of length 10 the span runs from 6 to 10.
            // Tapping it only records the click, and it draws in a fixed color without an
            // underline.
            if (spannableString.toString().endsWith("查看全文")) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewPublishView$3");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xff5e729a);
                        ds.setUnderlineText(false);
                    }
                }, spannableString.length() - 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            shareContentView.setText(spannableString);
            // LinkMovementMethod routes taps to the ClickableSpan; without it the marker would not
            // respond.
            shareContentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            shareContentView.setVisibility(View.GONE);
        }
    }

    /**
     * Exposes the share-text view so callers can adjust it after binding.
     */
    public TextView getShareContentView() {
        return shareContentView;
    }

    /**
     * Forwards the listener to the nested user-info view, and drops it if that view was not found
     * in the layout.
     */
    public void setBuyHotLinstener(BuyHotListener listener) {
        if (userInfoView != null)
            userInfoView.setBuyHotListener(listener);
    }
}
