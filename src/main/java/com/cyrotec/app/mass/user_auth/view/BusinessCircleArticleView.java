/*
 * Binds an article-style entry: a title with an inline icon in front, HTML body text and a 16:9
 * preview picture. setUpView builds the title through Html.fromHtml with an ImageGetter that turns
 * an img tag's source into a drawable resource id and shifts the drawable to line up with the
 * text. It then rebuilds the reused mediaList from videos, then image URLs, and loads the first
 * preview. The picture is hidden when there is no media or the load fails. It is made visible at
 * the start of each bind so that a reused view can show it again.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleArticleView extends LinearLayout {

    //标题
    public TextView titleView;
    //内容
    public TextView contentView;
    //图片
    public ImageView articleImageView;
    //媒体列表
    private List<VideoPicPreviewEntity> mediaList = new ArrayList<>();

    public BusinessCircleArticleView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_business_circle_article_layout, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        articleImageView = (ImageView) findViewById(R.id.iv_article);
    }

    public void setUpView(UserBusinessCircleEntity entity, String statPage) {
        articleImageView.setVisibility(VISIBLE);
        // Half the gap between line height and text size, in pixels; e.g. line height 60 and text
        // size 44 give 8.
        final int fontHeightDiff = (titleView.getLineHeight() - (int) titleView.getTextSize()) / 2;
        if (!TextUtils.isEmpty(entity.title)) {
            // Every img tag in the title goes through this getter, including any inside
            // entity.title, so each source must parse as an integer resource id.
            String prefix = "<img src='687997353'/> ";
            titleView.setText(Html.fromHtml(prefix + entity.title, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = Integer.parseInt(source);
                            //根据id从资源文件中获取图片对象
                            Drawable d = getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            URLDrawable urlDrawable = new URLDrawable();
                            urlDrawable.innerDrawable = d;
                            // The wrapper's bounds are the icon's intrinsic size, made taller by
                            // fontHeightDiff; e.g. a 40 × 40 icon with fontHeightDiff 8 gets 40 ×
                            // 48 bounds and a Y offset of -8.
                            Rect r = new Rect(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            r.bottom += fontHeightDiff;  // adjust vertical-align
                            urlDrawable.setBounds(r);
                            urlDrawable.setOffsetY(-fontHeightDiff); // shift up to line up with the text
                            return urlDrawable;

                        }
                    }

                    , null));
        } else {
            // With no title the whole text is cleared, so the prefix icon disappears too.
            titleView.setText("");
        }
        if (!TextUtils.isEmpty(entity.content)) {
            contentView.setText(Html.fromHtml(entity.content));
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setText("");
            contentView.setVisibility(GONE);
        }

        //设置预览图的宽高，加载预览图
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        } else {
            // mediaList is reused across binds; clearing it drops the previous entity's media
            // before the new entries are added.
            mediaList.clear();
        }
        if (entity.video != null && entity.video.size() > 0) {
            mediaList.addAll(entity.video);
        }

        if (entity.img != null && entity.img.size() > 0) {
            for (String img : entity.img) {
                VideoPicPreviewEntity each = new VideoPicPreviewEntity();
                each.setPre_url(img);
                mediaList.add(each);
            }
        }

        int superPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_24);
        int rightPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_18);
        int middlePadding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_108);

        // Width is the screen width minus the px_24, px_18 and px_108 insets, and height is 9/16
        // of that. E.g. on a 1080 px screen with those dimensions at 24, 18 and 108 px, the width
        // is 930 and the height 523. The cast requires LinearLayout params.
        int picWidth = DisplayUtil.getScreenWidth() - superPadding - rightPadding - middlePadding;
        int picHeight = picWidth * 9 / 16;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) articleImageView.getLayoutParams();
        layoutParams.width = picWidth;
        layoutParams.height = picHeight;
        articleImageView.setLayoutParams(layoutParams);
        // The default 16:9 background shows until the remote picture replaces it.
        articleImageView.setImageResource(R.drawable.business_circle_default_bg_16_9);
        if (mediaList != null && mediaList.size() > 0) {
            if (!TextUtils.isEmpty(mediaList.get(0).getPre_url())) {
                String url = mediaList.get(0).getPre_url();
                // The onError callback hides the picture; the setVisibility call at the top of the
                // next bind shows it again.
                ImageLoadManager.loadImage(getContext(), url, articleImageView).onError(throwable -> {
                    if (articleImageView != null) {
                        articleImageView.setVisibility(GONE);
                    }
                });
            }
        } else {
            articleImageView.setVisibility(GONE);
        }
    }

}
