/*
 * Shows a list of article rows inside a business-circle entry. setUpView rebuilds one row for each
 * element of the entity's article_list, and createArticleItem inflates and fills each row. Every
 * row click records a statistics event labelled with the parent entity's style and opens the
 * article's target_url. Rows are created fresh on each bind rather than recycled.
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
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleArticleListView extends LinearLayout{
    private LinearLayout articleListLayout;
    private TextView moreView;

    public BusinessCircleArticleListView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleArticleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_business_circle_article_list_layout, this);
        articleListLayout = (LinearLayout)  findViewById(R.id.ll_article_list);
        moreView = (TextView) findViewById(R.id.tv_more);
    }

    /**
     * A null entity returns at once and leaves the previous rows untouched.
     */
    public void setUpView(UserBusinessCircleEntity data, final String statPage, String keyword) {
        if(data == null){
            return;
        }

        // Rows are rebuilt only when the list has entries. An empty or null list clears the
        // existing rows and hides the list.
        if(data.article_list != null && data.article_list.size() > 0){
            articleListLayout.setVisibility(VISIBLE);
            // Old rows are removed first; otherwise each rebind would append another full set.
            articleListLayout.removeAllViews();
            for(int i=0; i< data.article_list.size(); i++){
                // Both values are copied into final locals so each row's anonymous listener
                // captures its own article.
                final UserBusinessCircleArticleListEntity entity = data.article_list.get(i);
                final UserBusinessCircleEntity circleEntity = data;
                View viewTemp = createArticleItem(entity);
                viewTemp.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                        // The label is the parent style followed by "_item", e.g. style "article"
                        // gives "article_item".
                        StatServiceUtil.trackEvent("dynamic_go_click", "click", circleEntity.style + "_item", statPage, null);
                        PluginWorkHelper.jump(entity.target_url);
                    }
                });
                articleListLayout.addView(viewTemp);
            }
        } else {
            articleListLayout.removeAllViews();
            articleListLayout.setVisibility(GONE);
        }
    }

    private View createArticleItem(final UserBusinessCircleArticleListEntity entity){
        // The row is inflated against articleListLayout but not attached, so it gets that parent's
        // layout params; setUpView adds it afterwards.
        View viewTemp = LayoutInflater.from(getContext()).inflate(
                R.layout.item_view_business_circle_article_list_layout, articleListLayout, false);
        // Only when the row's root is an AdvertFrameLayout does it receive the article entity
        // along with the fixed code 1001.
        if(viewTemp instanceof AdvertFrameLayout){
            ((AdvertFrameLayout) viewTemp).setData(entity, 1001);
        }

        TextView articleTitleView = (TextView) viewTemp.findViewById(R.id.tv_article_title);
        ImageView articlePicView = (ImageView) viewTemp.findViewById(R.id.iv_article_pic);
        TextView nickNameView = (TextView) viewTemp.findViewById(R.id.tv_nick_name);
        TextView checkNumView = (TextView) viewTemp.findViewById(R.id.tv_check_num);
        TextView commentView = (TextView) viewTemp.findViewById(R.id.tv_commen);

        articleTitleView.setText(entity.title);
        nickNameView.setText(entity.nick_name);
        // Counts of zero or below hide their labels instead of showing 0.
        if(entity.check_time > 0){
            checkNumView.setText(entity.check_time + "浏览");
            checkNumView.setVisibility(VISIBLE);
        } else {
            checkNumView.setVisibility(GONE);
        }
        if(entity.comment_num > 0){
            commentView.setText(entity.comment_num + "评论");
            commentView.setVisibility(VISIBLE);
        } else {
            commentView.setVisibility(GONE);
        }

        //根据entity获取媒体资料列表，加载预览图
        List<VideoPicPreviewEntity> mediaList = new ArrayList<>();
        mediaList.clear();
        if(entity.video != null && entity.video.size() > 0) {
            mediaList.addAll(entity.video);
        }

        if(entity.img != null && entity.img.size() > 0) {
            for(String url : entity.img) {
                VideoPicPreviewEntity each = new VideoPicPreviewEntity();
                each.setPre_url(url);
                mediaList.add(each);
            }
        }
        // The picture is hidden only when there is no media at all. If the first item's preview
        // URL is empty, the picture stays visible and nothing is loaded.
        if(mediaList != null && mediaList.size() > 0) {
            if (!TextUtils.isEmpty(mediaList.get(0).getPre_url())) {
                String url = mediaList.get(0).getPre_url();
                ImageLoadManager.loadImage(getContext(), url, articlePicView);
            }
        } else {
            articlePicView.setVisibility(GONE);
        }
        return viewTemp;
    }
}
