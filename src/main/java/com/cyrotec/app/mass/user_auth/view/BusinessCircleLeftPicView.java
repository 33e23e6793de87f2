/*
 * Fills a compact card from one entity: a fixed-size thumbnail, a red-outlined source tag, an HTML
 * title, a nickname, and comment and like counts. The two setData overloads fill the views in the
 * same way. Only the overload that takes a source also installs a click handler, which logs a stat
 * and then opens target_url or the detail page. previewList is kept across binds and rebuilt each
 * time, with videos first and then images, and its first entry supplies the thumbnail.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleLeftPicView extends LinearLayout {

    private TextView contentView;
    private TextView commentAmountView;
    private TextView praiseAmountView;
    private TextView sourceNameView;
    private TextView nickNameView;
    private ImageView picView;
    private ImageView playView;
    /**
     * Because videos are added before images, a video's preview image always wins the thumbnail
     * slot when both are present.
     */
    private List<VideoPicPreviewEntity> previewList = new ArrayList<>();

    public BusinessCircleLeftPicView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleLeftPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout into this view and binds the children; every setData assumes these
     * lookups succeeded.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_business_circle_top, this);
        picView = (ImageView) findViewById(R.id.iv_pic);
        playView = (ImageView) findViewById(R.id.iv_play);
        contentView = (TextView) findViewById(R.id.tv_content);
        sourceNameView = (TextView) findViewById(R.id.tv_sourse_name);
        commentAmountView = (TextView) findViewById(R.id.tv_commen_amount);
        praiseAmountView = (TextView) findViewById(R.id.tv_praise_amount);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
    }


    /**
     * This overload never touches the click listener, so a listener set by an earlier two-argument
     * call stays active.
     */
    public void setData(final UserBusinessCircleEntity entity) {
        // The same px_124 by px_88 size is used for the layout params and for the sized image url
        // requested below.
        int picWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.px_124);
        int picHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.px_88);

        // The placeholder is set before loading so a reused view doesn't briefly show the previous
        // entity's picture.
        picView.setImageResource(R.drawable.business_circle_default_bg_4_3);
        // The cast requires picView's parent in the layout to be a RelativeLayout, or a
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) picView.getLayoutParams();
        lp.width = picWidth;
        lp.height = picHeight;
        picView.setLayoutParams(lp);

        // The background must be a GradientDrawable; it gets a px_1 red outline on every bind.
        GradientDrawable drawable = (GradientDrawable) sourceNameView.getBackground();
        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.px_1),
                Color.parseColor("#ff2828"));

        // An empty source_name hides the view.
        if (!TextUtils.isEmpty(entity.source_name)) {
            sourceNameView.setText(entity.source_name);
            sourceNameView.setVisibility(VISIBLE);
        } else {
            sourceNameView.setText("");
            sourceNameView.setVisibility(GONE);
        }
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }

        picView.setImageResource(R.drawable.business_circle_default_bg_4_3);
        // The play icon depends only on whether the video list is non-empty, not on what the first
        // preview holds.
        if (entity.video != null && entity.video.size() > 0) {
            previewList.addAll(entity.video);
            playView.setVisibility(VISIBLE);
        } else {
            playView.setVisibility(GONE);
        }
        // Each image url becomes a preview entity with only pre_url set.
        if (entity.img != null) {
            for (String url : entity.img) {
                VideoPicPreviewEntity previewEntity = new VideoPicPreviewEntity();
                previewEntity.setPre_url(url);
                previewList.add(previewEntity);
            }
        }
        // For example, video [v1] and img [a, b] give [v1, a, b], so the thumbnail comes from v1's
        // pre_url. An empty list keeps the placeholder and leaves picView's visibility unchanged.
        if (previewList != null && previewList.size() > 0) {
            String url = previewList.get(0).getPre_url();
            // PicUrlParse is given the target size so the loaded image matches the view's
            // dimensions.
            url = PicUtil.PicUrlParse(url, picWidth, picHeight);
            ImageLoadManager.loadImage(getContext(), url, picView);
            picView.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(entity.title)) {
            // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
            contentView.setText(Html.fromHtml(entity.title));
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setText("");
            contentView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(entity.nick_name)) {
            nickNameView.setText(entity.nick_name);
            nickNameView.setVisibility(VISIBLE);
        } else {
            // The nickname is hidden but its old text is not cleared; that is harmless while the
            // view is GONE.
            nickNameView.setVisibility(GONE);
        }
        // Only zero hides the count: 12 shows as "12评论", and a negative value would still be
        // shown.
        if (entity.comment_num != 0) {
            commentAmountView.setText(entity.comment_num + "评论");
            commentAmountView.setVisibility(VISIBLE);
        } else {
            commentAmountView.setVisibility(GONE);
        }
        if (entity.support != 0) {
            praiseAmountView.setText(entity.support + "赞");
            praiseAmountView.setVisibility(VISIBLE);
        } else {
            praiseAmountView.setVisibility(GONE);
        }
    }


    /**
     * Binds the same way as the one-argument overload; source is used only by the click stat.
     */
    public void setData(final UserBusinessCircleEntity entity, final String source) {
        int picWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.px_124);
        int picHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.px_88);

        picView.setImageResource(R.drawable.business_circle_default_bg_4_3);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) picView.getLayoutParams();
        lp.width = picWidth;
        lp.height = picHeight;
        picView.setLayoutParams(lp);

        GradientDrawable drawable = (GradientDrawable) sourceNameView.getBackground();
        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.px_1),
                Color.parseColor("#ff2828"));

        if (!TextUtils.isEmpty(entity.source_name)) {
            sourceNameView.setText(entity.source_name);
            sourceNameView.setVisibility(VISIBLE);
        } else {
            sourceNameView.setText("");
            sourceNameView.setVisibility(GONE);
        }
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }

        picView.setImageResource(R.drawable.business_circle_default_bg_4_3);
        if (entity.video != null && entity.video.size() > 0) {
            previewList.addAll(entity.video);
            playView.setVisibility(VISIBLE);
        } else {
            playView.setVisibility(GONE);
        }
        if (entity.img != null) {
            for (String url : entity.img) {
                VideoPicPreviewEntity previewEntity = new VideoPicPreviewEntity();
                previewEntity.setPre_url(url);
                previewList.add(previewEntity);
            }
        }
        if (previewList != null && previewList.size() > 0) {
            String url = previewList.get(0).getPre_url();
            url = PicUtil.PicUrlParse(url, picWidth, picHeight);
            ImageLoadManager.loadImage(getContext(), url, picView);
            picView.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(entity.title)) {
            contentView.setText(Html.fromHtml(entity.title));
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setText("");
            contentView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(entity.nick_name)) {
            nickNameView.setText(entity.nick_name);
            nickNameView.setVisibility(VISIBLE);
        } else {
            nickNameView.setVisibility(GONE);
        }
        if (entity.comment_num != 0) {
            commentAmountView.setText(entity.comment_num + "评论");
            commentAmountView.setVisibility(VISIBLE);
        } else {
            commentAmountView.setVisibility(GONE);
        }
        if (entity.support != 0) {
            praiseAmountView.setText(entity.support + "赞");
            praiseAmountView.setVisibility(VISIBLE);
        } else {
            praiseAmountView.setVisibility(GONE);
        }

        // The listener is replaced on every bind, so a reused view always acts on its latest
        // entity.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the other views, the debounce key is the anonymous listener's hashCode.
                if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
                    return;
                }
                StatServiceUtil.trackEvent( "dynamic_go_click", "click", entity.style, source, null);
                // When target_url is empty, the detail page is opened by dynamic_id and the
                // entity's stag.
                if(TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.goDynamicDetails(entity.dynamic_id,entity.getStag());
                } else {
                    PluginWorkHelper.jump(entity.target_url);
                }
            }
        });

    }

}
