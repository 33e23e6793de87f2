/*
 * Renders one business-circle feed item whose media area shows a single 16:9 cover image, next to
 * the user-info, comment-browse and comment child views inflated from the same layout. Both
 * constructors run initView first, so setUpView can push the entity into the child views.
 * setUpView then rebuilds previewList with videos first and then images, sizes the cover to the
 * width left beside the avatar column, and wires the click targets. Taps on the media open the
 * album viewer over previewList, and taps on the text open the dynamic details. Taps elsewhere on
 * the root open the detail screen, or the entity's target_url when one is set.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicDetailActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates its layout into itself, so this LinearLayout is the item root and its own click
 * listener handles taps that no child view consumes.
 */
public class BusinessCircleNewVideoView extends LinearLayout {
    private FrameLayout videoContainer;
    private BusinessCircleListUserInfoView userInfoView;
    private BusinessCircleCommentBrowseView commentBrowseView;
    private BusinessCircleListCommentView commentView;
    public ImageView videoImage;
    public ImageView playIcon;
    public TextView contentText;
    /**
     * The cover and album source for the current entity, cleared and refilled on each setUpView;
     * the media click listener reads the field when tapped, so it shows what the last bind put
     * here.
     */
    List<VideoPicPreviewEntity> previewList = new ArrayList<>();

    public BusinessCircleNewVideoView(Context context) {
        super(context);
        // Kept for the startActivity call in the root click listener.
        this.context = context;
        initView();
    }

    public BusinessCircleNewVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    Context context;

    public void initView() {
        // Inflation must come before the findViewById calls; every child field stays null until
        // this runs, and setUpView uses them without checks.
        inflate(getContext(), R.layout.new_view_business_circle_video, this);
        videoImage = (ImageView) findViewById(R.id.iv_video);
        playIcon = (ImageView) findViewById(R.id.iv_play);
        contentText = (TextView) findViewById(R.id.tv_content);
        videoContainer = (FrameLayout) findViewById(R.id.fl_video);
        userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.user_info);
        commentBrowseView = (BusinessCircleCommentBrowseView) findViewById(R.id.bc_comment_browse);
        commentView = (BusinessCircleListCommentView) findViewById(R.id.bc_comment);
    }

    /**
     * Call after construction for each entity; stag is passed only to the comment-browse view,
     * while the other paths read entity.getStag().
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String from, String stag) {
        userInfoView.setData(entity, from);
        commentBrowseView.setData(entity, from, stag);
        commentView.setUpView(entity, from);
        bindContent(entity.type, entity.title, entity.getStag());
        // previewList starts non-null, so this normally clears in place; videos are added before
        // images, so a video's preview becomes the cover when both exist.
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }
        if (entity.video != null && entity.video.size() > 0) {
            previewList.addAll(entity.video);
        }
        if (entity.img != null && entity.img.size() > 0) {
            for (String image : entity.img) {
                VideoPicPreviewEntity imageEntity = new VideoPicPreviewEntity();
                imageEntity.setPre_url(image);
                previewList.add(imageEntity);
            }
        }

        int leftPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_24);
        int rightPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_18);
        int avtarWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.px_108);

        // This is the width left after both paddings and the avatar column; if it came to 960
        // pixels, the height would be 960 * 9 / 16 = 540, and integer division drops any fraction
        // (961 also gives 540).
        int videoWidth = DisplayUtil.getScreenWidth() - leftPadding - rightPadding - avtarWidth;
        int videoHeight = videoWidth * 9 / 16;

        FrameLayout.LayoutParams videoLayoutParams = (FrameLayout.LayoutParams) videoImage.getLayoutParams();
        videoLayoutParams.width = videoWidth;
        videoLayoutParams.height = videoHeight;
        videoImage.setLayoutParams(videoLayoutParams);
        // The 16:9 placeholder is set first so a reused view does not keep the previous item's
        // cover while the new one loads; it also remains when there is no usable first preview
        // URL.
        videoImage.setImageResource(R.drawable.business_circle_default_bg_16_9);
        if (previewList != null && previewList.size() > 0 && !TextUtils.isEmpty(previewList.get(0).getPre_url())) {
            // The image is requested at the computed pixel size through PicUtil.PicUrlParse.
            String url = PicUtil.PicUrlParse(previewList.get(0).getPre_url(), videoWidth, videoHeight);
            ImageLoadManager.loadImage(getContext(), url, videoImage);
            videoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside the anonymous listener, hashCode() is the listener's own, so each
                    // listener passes its own key to the repeat-tap check; a true result drops the
                    // tap.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    StatServiceUtil.trackEvent("business_circle_album", "function", "video");
                    PluginWorkHelper.goPhotoAlbum(previewList,
                            entity.title,
                            entity.location,
                            String.valueOf(entity.check_time),
                            entity.nick_name,
                            true,
                            0,
                            entity.comment_num,
                            entity.dynamic_id, "business_circle",
                            entity.customer_id,
                            entity.getStag());
                }
            });
        } else {
            // setOnClickListener marks a view clickable even for a null listener, so clickable is
            // cleared explicitly to let taps on an empty media area fall through to the root
            // listener.
            videoContainer.setOnClickListener(null);
            videoContainer.setClickable(false);
        }

        // 包括媒体区、用户操作区、评论区的事件点击
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                // Tracks the tap with the entity style and from, then opens
                // UserDynamicDetailActivity with the stag extra.
                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, from, null);
                Intent intent = UserDynamicDetailActivity.getIntent2Me(entity.dynamic_id);
                intent.putExtra("stag", entity.getStag());
                context.startActivity(intent);
            }
        });
        // 文本
        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, from, null);
                PluginWorkHelper.goDynamicDetails(entity.dynamic_id, entity.getStag());
            }
        });
        // With no target_url the root keeps the detail listener set above; otherwise a root tap
        // jumps to target_url.
        if (!TextUtils.isEmpty(entity.target_url)) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, from, null);
                    PluginWorkHelper.jump(entity.target_url);
                }
            });
        }

    }

    /**
     * Fills contentText from comment, which is the entity title, and hides the view when there is
     * no text.
     */
    private void bindContent(String type, String comment, String stag) {
        //动态用语规范
        if (!TextUtils.isEmpty(type)) {
            YmtTagsConfigManager.getInstance().getDynamicTagByType(type);
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(comment)) {
            sb.append(comment);
        }

        SpannableString showText = new SpannableString(sb);
        if (!TextUtils.isEmpty(sb.toString())) {
            contentText.setVisibility(View.VISIBLE);
            // When the text ends with the four-character 查看全文 marker, a clickable span over
            // exactly those last four characters recolors them and removes the underline.
            if (showText.toString().endsWith("查看全文")) {
                showText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (XClickUtil.isFastDoubleClick(hashCode(), widget)) {
                            return;
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFF5E729A);
                        ds.setUnderlineText(false);
                    }


                }, showText.length() - 4, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentText.setText(showText);
            // LinkMovementMethod is what delivers touches to the ClickableSpan; it is set whenever
            // text is shown, with or without the span.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentText.setVisibility(View.GONE);
        }
    }


    public TextView getContentView() {
        return contentText;
    }

    /**
     * Forwards the listener to the user-info child view.
     */
    public void setBuyHotLinstener(BuyHotListener listener) {
        if (userInfoView != null) {
            userInfoView.setBuyHotListener(listener);
        }
    }

}
