/*
 * Builds one search-result row for a business circle entity with a title, optional content, a
 * nickname with view count, and one thumbnail. initView inflates the layout and fixes the
 * thumbnail size once. setUpData resets the text, sizes the image, rebuilds picList, and sets the
 * row click. It then loads the first video cover if there is one, otherwise the first image, and
 * otherwise leaves the placeholder. The play icon shows only when a video cover is loaded.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleSearchSinglePicView extends LinearLayout {
    private TextView titleView;//标题
    private TextView contentView;//内容
    private TextView browseView;//浏览量
    private ImageView picView;
    private ImageView playIconView;

    private List<VideoPicPreviewEntity> picList = new ArrayList<>();//视频图片集合

    private int itemWidth;
    private int itemHeight;

    public BusinessCircleSearchSinglePicView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleSearchSinglePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_business_circle_search_single_layout, this);
        titleView = (TextView) findViewById(R.id.tv_search_title);
        contentView = (TextView) findViewById(R.id.tv_search_content);
        browseView = (TextView) findViewById(R.id.tv_browse);
        picView = (ImageView) findViewById(R.id.iv_search);
        playIconView = (ImageView) findViewById(R.id.iv_play);

        // The width is a third of the screen minus the px_92 margin; for example, (1080 - 92) / 3
        // = 329 px, and the next line gives 329 * 146 / 225 = 213 px of height.
        itemWidth = (DisplayUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px_92)) / 3;
        itemHeight = itemWidth * 146 / 225;
    }

    public void setUpData(UserBusinessCircleEntity entity) {

        // The limit goes back to three lines on every bind, because a bind with content drops it
        // to one and the view may be reused.
        titleView.setMaxLines(3);

        if (!TextUtils.isEmpty(entity.title)) {
            titleView.setText(Html.fromHtml(entity.title));
        } else {
            titleView.setText("");
        }

        if (!TextUtils.isEmpty(entity.content)) {
            contentView.setText(Html.fromHtml(entity.content));
            contentView.setVisibility(VISIBLE);
            titleView.setMaxLines(1);
        } else {
            contentView.setVisibility(GONE);
        }

        if (entity.check_time > 0) {
            browseView.setText(entity.nick_name + " " + entity.check_time + "浏览");
        } else {
            browseView.setText(entity.nick_name);
        }

        // 设置图片的参数
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) picView.getLayoutParams();
        // The fixed thumbnail size is applied on each bind; the cast needs the image's parent to
        // be a FrameLayout.
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        picView.setLayoutParams(layoutParams);

        if (picList == null) {
            picList = new ArrayList<>();
        } else {
            picList.clear();
        }

        // Videos come before image URLs, in the same order the multi-picture row uses.
        if (entity.video != null) {
            picList.addAll(entity.video);
        }

        if (entity.img != null) {
            for (String url : entity.img) {
                VideoPicPreviewEntity picEntity = new VideoPicPreviewEntity();
                picEntity.setPre_url(url);
                picList.add(picEntity);
            }
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated taps are keyed by this view's hash code and the tapped view; only
                // a non-empty target_url triggers a jump.
                if (XClickUtil.isFastDoubleClick(hashCode(),view)) {
                    return;
                }

                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
            }
        });


        // 加载图片
        {
            String url;
            // Hiding the play icon and showing the placeholder first stops a reused row from
            // keeping the last bind's thumbnail or icon when this entity has no media.
            playIconView.setVisibility(GONE);
            picView.setImageResource(R.drawable.bg_default_search_result);
            if (entity.video != null && entity.video.size() > 0) {//视频的显示优先级在图片前
                // The first video's cover URL is passed to PicUtil.PicUrlParse with the thumbnail
                // size, and the result is loaded with the placeholder used for both loading and
                // error.
                url = PicUtil.PicUrlParse(entity.video.get(0).getPre_url(), itemWidth, itemHeight);
                ImageLoadManager.loadImage(getContext(), url, picView, R.drawable.bg_default_search_result, R.drawable.bg_default_search_result);
                playIconView.setVisibility(VISIBLE);
                // This return ends setUpData and skips the image fallback; it is safe only because
                // the loading block is the method's last step.
                return;
            }


            // The first image URL is used only when the entity has no video; with neither, the
            // placeholder stays.
            if (entity.img != null && entity.img.size() > 0) {
                url = PicUtil.PicUrlParse(entity.img.get(0), itemWidth, itemHeight);
                ImageLoadManager.loadImage(getContext(), url, picView, R.drawable.bg_default_search_result, R.drawable.bg_default_search_result);
                return;
            }

        }


    }
}
