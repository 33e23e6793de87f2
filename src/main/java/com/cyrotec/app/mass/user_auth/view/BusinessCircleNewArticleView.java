/*
 * Fills one article cell. User info, comment/browse data and the comment list are handed to child
 * views; this view then sets a title led by an inline icon, HTML content, a 16:9 cover sized from
 * the screen width, and a click-through to target_url. Both constructors run initView, which
 * inflates the layout and caches the children. setUpView can be called again for another entity
 * because it resets the cover visibility, the shared previewList and the click listener each time.
 * setBuyHotLinstener only forwards a listener to the user info child.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商友文章 cell
 */
public class BusinessCircleNewArticleView extends LinearLayout {
    public TextView titleView; // 文章标题
    public TextView contentView; // 文章内容
    public ImageView coverView;// 封面图
    private BusinessCircleListUserInfoView userInfoView;
    private BusinessCircleCommentBrowseView commentBrowseView;
    private BusinessCircleListCommentView commentView;
    /**
     * Kept across setUpView calls and cleared at the start of each one. It holds videos first,
     * then images, and its first entry chooses the cover.
     */
    private List<VideoPicPreviewEntity> previewList = new ArrayList<>();

    public BusinessCircleNewArticleView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleNewArticleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.new_view_business_circle_article_layout, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        coverView = (ImageView) findViewById(R.id.iv_article);
        userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.user_info);
        commentBrowseView = (BusinessCircleCommentBrowseView) findViewById(R.id.bc_comment_browse);
        commentView = (BusinessCircleListCommentView) findViewById(R.id.bc_comment);
    }

    /**
     * entity must be non-null, since its fields are read without a check.
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String source, final String channel_from) {
        userInfoView.setData(entity, source);
        commentBrowseView.setData(entity, source, channel_from);
        commentView.setUpView(entity, source);
        // Made visible again first because an earlier call, or the load-error handler, may have
        // hidden it.
        coverView.setVisibility(VISIBLE);
        // Half the gap between line height and text size. For example, line height 60 and text
        // size 40 give 10. The icon's outer bounds grow by this amount at the bottom, and
        // URLDrawable gets its negative as the Y offset.
        final int textLineVerticalOffset = (titleView.getLineHeight() - (int) titleView.getTextSize()) / 2;
        if (!TextUtils.isEmpty(entity.title)) {
            // 标题前插入资源图标，src 为 drawable 资源 id
            Spanned spanned = Html.fromHtml("<img src='687997353'/> " + entity.title, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String s) {
                    // src must be a decimal integer resource id. Any other text gets no icon of
                    // ours.
                    int id;
                    try {
                        id = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    Drawable d = getResources().getDrawable(id);
                    // Bounds are set to the intrinsic size because a Drawable with empty bounds
                    // draws nothing.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    // The wrapper can take outer bounds taller than the icon while innerDrawable
                    // keeps its intrinsic bounds.
                    URLDrawable mDrawable = new URLDrawable();
                    mDrawable.innerDrawable = d;
                    Rect rect = new Rect(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    rect.bottom += textLineVerticalOffset;
                    mDrawable.setBounds(rect);
                    mDrawable.setOffsetY(-textLineVerticalOffset);
                    return mDrawable;
                }
            }, null);
            titleView.setText(spanned);
        } else
            titleView.setText("");
        if (!TextUtils.isEmpty(entity.content)) {
            // Content is rendered as HTML. Empty content hides the view and clears its text so
            // nothing from a previous entity remains.
            contentView.setText(Html.fromHtml(entity.content));
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setText("");
            contentView.setVisibility(GONE);
        }
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }
        if (entity.video != null && entity.video.size() > 0) {
            previewList.addAll(entity.video);
        }
        if (entity.img != null && entity.img.size() > 0) {
            for (String url : entity.img) {
                VideoPicPreviewEntity previewEntity = new VideoPicPreviewEntity();
                previewEntity.setPre_url(url);
                previewList.add(previewEntity);
            }
        }
        int fixedWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.px_24);
        int rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_18);
        int imageWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.px_108);
        // Cover width is the screen width minus the px_24, px_18 and px_108 dimensions. If those
        // resolve to 24, 18 and 108 pixels on a 1080-pixel screen, the width is 930 and the height
        // below is 930*9/16 = 523 by integer division.
        int width = DisplayUtil.getScreenWidth() - fixedWidth - rightMargin - imageWidth;
        int height;
        // 封面按 16:9 显示
        height = width * 9 / 16;
        // LayoutParams here resolves to LinearLayout.LayoutParams, so the cast needs the cover's
        // parent to be a LinearLayout.
        LayoutParams lp = (LayoutParams) coverView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        coverView.setLayoutParams(lp);
        // The default 16:9 background shows until the load finishes, and it stays if the first
        // preview's pre_url is empty.
        coverView.setImageResource(R.drawable.business_circle_default_bg_16_9);
        if (previewList != null && previewList.size() > 0) {
            if (!TextUtils.isEmpty(previewList.get(0).getPre_url())) {
                // The image is requested at exactly the computed cover size.
                String url = PicUtil.PicUrlParse(previewList.get(0).getPre_url(), width, height);
                ImageLoadManager.loadImage(getContext(), url, coverView)
                        .onError(rx -> {
                            ImageView tmpCoverView = coverView;
                            if (tmpCoverView != null) {
                                tmpCoverView.setVisibility(GONE);
                            }
                        });
            }
        } else {
            coverView.setVisibility(GONE);
        }

        // Clearing the listener stops a previous entity's URL from staying reachable.
        if (TextUtils.isEmpty(entity.target_url)) {
            setOnClickListener(null);
        } else {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), view))
                        return;

                    // Sends entity.style without a suffix, as for whole-view clicks in the list
                    // view.
                    StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);
                    PluginWorkHelper.jump(entity.target_url);
                }
            });
        }
    }

    /**
     * Nothing is stored here; the listener goes straight to the user info child.
     */
    public void setBuyHotLinstener(BuyHotListener buyHotListener) {
        if (userInfoView != null)
            userInfoView.setBuyHotListener(buyHotListener);
    }
}
