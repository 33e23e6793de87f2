/*
 * Renders a circle entry as a vertical list of article rows plus an avatar, and turns taps into
 * tracked jumps to target URLs. Both constructors inflate the layout through initViews and cache
 * the child views, so setUpView can be called at any time afterwards and again for a new entity,
 * since it rebuilds the rows and resets the listeners each time. Each row comes from
 * createItemView, which fills the text, the counts and a thumbnail taken from the first preview. A
 * tap on a row opens that article's own target_url, while a tap on the whole view or the avatar
 * opens the entity's target_url.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleArticleListEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleNewArticleListView extends LinearLayout {
    /**
     * Public so callers can reach it. setUpView resets its image on every non-null call: to the
     * placeholder before a load when target_url is set, or to the placeholder alone when it is
     * not.
     */
    public ImageView avatarView;//头像
    private LinearLayout articleListLayout;
    private TextView moreTextView;

    public BusinessCircleNewArticleListView(Context context) {
        super(context);
        initViews();
    }

    public BusinessCircleNewArticleListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    /**
     * The layout is inflated into this view itself, so the findViewById lookups below search the
     * newly inflated children.
     */
    private void initViews() {
        inflate(getContext(), R.layout.new_view_business_circle_article_list_layout, this);
        articleListLayout = (LinearLayout) findViewById(R.id.ll_article_list);
        moreTextView = (TextView) findViewById(R.id.tv_more);
        avatarView = (ImageView) findViewById(R.id.item_avatar_click);
    }

    /**
     * A null entity returns at once and leaves the rows, listeners and avatar from any earlier
     * call in place. source goes into every tracking call, and channel_from is not read here.
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String source, final String channel_from) {
        if (entity == null) {
            return;
        }
        // Rows are rebuilt when article_list has entries and cleared otherwise. removeAllViews keeps repeated calls
        // from stacking duplicate rows.
        if (entity.article_list != null && entity.article_list.size() > 0) {
            articleListLayout.setVisibility(VISIBLE);
            articleListLayout.removeAllViews();
            for (int i = 0; i < entity.article_list.size(); i++) {
                // Declared final inside the loop, so each row's listener captures its own article
                // rather than the last one.
                final UserBusinessCircleArticleListEntity articleEntity = entity.article_list.get(i);
                View articleView = createItemView(articleEntity);
                articleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (XClickUtil.isFastDoubleClick(hashCode(), view))
                            return;
                        // Row clicks send entity.style with "_item" appended, so style "a" is sent
                        // as "a_item". Whole-view clicks send the style alone.
                        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style + "_item", source, null);
                        PluginWorkHelper.jump(articleEntity.target_url);
                    }
                });
                articleListLayout.addView(articleView);
            }
        } else {
            articleListLayout.removeAllViews();
            articleListLayout.setVisibility(GONE);
        }
        // Whether the whole view and the avatar are clickable depends on the entity's target_url.
        // The avatar is loaded only in this branch, so an entry with no URL shows the placeholder
        // even when avatar_url is set.
        if (!TextUtils.isEmpty(entity.target_url)) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), view))
                        return;
                    StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);
                    StatServiceUtil.trackEvent(new String[]{"click_sub_list", "source", entity.target_url, "function", source});
                    PluginWorkHelper.jump(entity.target_url);
                }
            });
            // The placeholder is set before loadAvatar so that the image from a previous call is
            // replaced first.
            avatarView.setImageResource(R.drawable.avatar_img);
            ImageLoadManager.loadAvatar(getContext(), entity.avatar_url, avatarView);
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), view))
                        return;
                    StatServiceUtil.trackEvent("circle_click_avatar", "", "", source, null);
                    StatServiceUtil.trackEvent(new String[]{"click_sub_list", "source", entity.target_url, "function", source});
                    PluginWorkHelper.jump(entity.target_url);
                }
            });

        } else {
            // Both listeners are cleared because a listener from an earlier entity that had a URL
            // would otherwise still jump to that URL.
            setOnClickListener(null);
            avatarView.setOnClickListener(null);
            avatarView.setImageResource(R.drawable.avatar_img);
        }

    }

    /**
     * Builds one row and does not attach it. Inflating with articleListLayout as parent and
     * attachToRoot false gives the row its parent's layout params while leaving the adding to the
     * caller. The thumbnail is requested at the px_124 by px_88 dimension size.
     */
    private View createItemView(UserBusinessCircleArticleListEntity entity) {
        int imageWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.px_124);
        int imageHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.px_88);
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_business_circle_article_list_layout, articleListLayout, false);
        // The entity is handed over only when the row's root view turns out to be an
        // AdvertFrameLayout.
        if (itemView instanceof AdvertFrameLayout) {
            ((AdvertFrameLayout) itemView).setData(entity, 1001);
        }
        TextView title = (TextView) itemView.findViewById(R.id.tv_article_title);
        ImageView pic = (ImageView) itemView.findViewById(R.id.iv_article_pic);
        TextView nickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
        TextView checkNum = (TextView) itemView.findViewById(R.id.tv_check_num);
        TextView commentNum = (TextView) itemView.findViewById(R.id.tv_commen);
        title.setText(entity.title);
        nickName.setText(entity.nick_name);
        // A count of zero or less hides its label. For example, check_time 12 shows "12浏览", while
        // 0 shows nothing.
        if (entity.check_time > 0) {
            checkNum.setText(entity.check_time + "浏览");
            checkNum.setVisibility(VISIBLE);
        } else {
            checkNum.setVisibility(GONE);
        }
        if (entity.comment_num > 0) {
            commentNum.setText(entity.comment_num + "评论");
            commentNum.setVisibility(VISIBLE);
        } else {
            commentNum.setVisibility(GONE);
        }

        // Videos go in first, then images wrapped as previews with only pre_url set. The thumbnail
        // is therefore the first video's preview when there is any video, and the first image
        // otherwise.
        List<VideoPicPreviewEntity> previewEntities = new ArrayList<>();
        previewEntities.clear();
        if (entity.video != null && entity.video.size() > 0) {
            previewEntities.addAll(entity.video);
        }
        if (entity.img != null && entity.img.size() > 0) {
            for (String url : entity.img) {
                VideoPicPreviewEntity preview = new VideoPicPreviewEntity();
                preview.setPre_url(url);
                previewEntities.add(preview);
            }
        }

        // Only an empty preview list hides the picture. A first preview with an empty pre_url
        // leaves it visible and unloaded.
        if (previewEntities.size() > 0) {
            if (!TextUtils.isEmpty(previewEntities.get(0).getPre_url())) {
                String url = PicUtil.PicUrlParse(previewEntities.get(0).getPre_url(), imageWidth, imageHeight);
                ImageLoadManager.loadImage(getContext(), url, pic);
            }
        } else {
            pic.setVisibility(GONE);
        }
        return itemView;
    }
}
