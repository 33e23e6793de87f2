/*
 * Shows one item of a list from a TreasureListEntity. Construction inflates the layout, caches the
 * child views and fixes a default tile size. setUpView then fills the tag row, title, buyout icon,
 * image size and picture, the check time, and a click listener bound to that entity. Because
 * setUpView clears the tags and sets each visibility on every call, the same view can be filled
 * again for another entity.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.mass.util.DisplayUtil;

/**
 * 宝贝Item
 *
 */
public class TreasureListItemView extends LinearLayout {

    ImageView treasureImage;
    ImageView buyoutIcon;
    LinearLayout tagContainer;
    TextView titleView;

    int itemWidth;
    int itemHeight;
    TextView checkTimeView;
    AdvertFrameLayout trackFrame;

    public TreasureListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TreasureListItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_view_treasure_list_layout, this);
        treasureImage = (ImageView) findViewById(R.id.iv_treasure);
        buyoutIcon = (ImageView) findViewById(R.id.iv_bug_all);
        tagContainer = (LinearLayout) findViewById(R.id.ll_treasure_tags);
        titleView = (TextView) findViewById(R.id.tv_treasure_title);
        trackFrame = (AdvertFrameLayout) findViewById(R.id.fl_track_frame);
        
        // Tile width is half the screen width, and the default height is half of what remains
        // after subtracting px_130; a 1080 by 1920 screen with px_130 at 130 pixels gives 540 by
        // 895.
        itemWidth = DisplayUtil.getScreenWidth() / 2;
        itemHeight = (DisplayUtil.getScreenHeight() - getResources().getDimensionPixelSize(R.dimen.px_130)) / 2;

        checkTimeView = (TextView) findViewById(R.id.tv_check_time);
    }

    public void setUpView(final TreasureListEntity entity, boolean isReview) {
        trackFrame.setData(entity, 1001);
        // Tags from a previous entity are removed first, so a reused view shows only the current
        // ones.
        tagContainer.removeAllViews();
        if (entity.tag_list == null || entity.tag_list.size() <= 0){
            tagContainer.setVisibility(GONE);
        }else{
            tagContainer.setVisibility(VISIBLE);
            for (int i = 0; i < entity.tag_list.size(); i++) {
                String tag = entity.tag_list.get(i).tag;
                // Inflated without a parent, so the layout params read below are the defaults
                // LinearLayout gives the view during addView; the cast of those params depends on
                // addView running first.
                TextView tagTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_treasure_detail_tag_textview, null);
                tagTv.setText(Html.fromHtml("<font color='#F8C625'>#</font>" + tag));
                tagContainer.addView(tagTv);
                LinearLayout.LayoutParams lp = (LayoutParams) tagTv.getLayoutParams();
                lp.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.px_5), 0);
                tagTv.setLayoutParams(lp);
            }
        }
        // An empty title leaves whatever text the view already had.
        if (!TextUtils.isEmpty(entity.title)){
            titleView.setText(entity.title);
        }

        if (entity.is_buyout == 0) {
            buyoutIcon.setVisibility(GONE);
        } else {
            buyoutIcon.setVisibility(VISIBLE);
        }

        ViewGroup.LayoutParams params = treasureImage.getLayoutParams();

        // The cast requires the image's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        if (entity.width != 0 && entity.height != 0) {
            // Keeps the entity's aspect ratio at tile width, multiplying before dividing to limit
            // integer truncation; 800 by 1200 at width 540 gives 540 * 1200 / 800 = 810.
            layoutParams.height = itemWidth * entity.height / entity.width;
        }
        treasureImage.setLayoutParams(layoutParams);

        // The placeholder is set before any load, and it is the only picture when the entity has
        // no video entries.
        treasureImage.setImageResource(R.drawable.bg_treasure_list_default);
        this.setOnClickListener(new TreasureListItemView$1(this, entity));
        if (entity.video != null &&  entity.video.size() != 0) {
            {
                // Only the first video entry is used: its gif_url if present, else its pre_url
                // resized by PicUtil to the tile size.
                if (!TextUtils.isEmpty(entity.video.get(0).getGif_url())) {
                    ImageLoadManager.loadImage(getContext(), entity.video.get(0).getGif_url(), treasureImage);
                } else {
                    String url = PicUtil.PicUrlParse(entity.video.get(0).getPre_url(), layoutParams.width, layoutParams.height);
                    ImageLoadManager.loadImage(getContext(), url, treasureImage);
                }
            }

            // The check time appears only in review mode and only for entities with video.
            if (isReview) {
                checkTimeView.setText(String.valueOf(entity.check_time));
                checkTimeView.setVisibility(VISIBLE);
            } else {
                checkTimeView.setVisibility(GONE);
            }
        } else {
            checkTimeView.setVisibility(GONE);
        }
    }
}
