/*
 * Binds search-result media as a grid of cells, three per row, each sized from the screen width. A
 * play icon marks items that have a video URL. getCount limits the grid to maxCount cells. Cells
 * get no click handling here. getView reads the post's comment count while commentNum is 0, so
 * setCircleEntity has to be called before the grid is drawn.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.List;

/**
 * 搜索供应adapter
 */
public class BusCircleSearchGridViewAdapter extends YmtBaseAdapter<VideoPicPreviewEntity> {

    private UserBusinessCircleEntity circleEntity;
    private int commentNum;
    private String stag;
    private int maxCount;

    public BusCircleSearchGridViewAdapter(List<VideoPicPreviewEntity> list, Context context, int maxCount) {
        super(list, context);
        this.maxCount = maxCount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The width left over after subtracting the px_92 dimension is split across three columns,
        // using integer division. For example, with a 1080 px screen and a dimension that resolves
        // to 92 px, the width is (1080 - 92) / 3 = 329.
        int itemWidth = (DisplayUtil.getScreenWidth() - getContext().getResources().getDimensionPixelSize(R.dimen.px_92)) / 3;
        // Keeps a 225:146 aspect ratio. Multiplying before dividing limits rounding loss: a width
        // of 329 gives 329 * 146 / 225 = 213.
        int itemHeight = itemWidth * 146 / 225;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_dynamic_gridview_layout, null);
        }
        ImageView iv_pic = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_pic_dynamic_gridview);
        ImageView iv_play = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_play_dynamic_gridview);
        View view_click = ViewHolderUtil.get(convertView, R.id.view_click);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_pic.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        iv_pic.setLayoutParams(layoutParams);
        view_click.setLayoutParams(layoutParams);
        final VideoPicPreviewEntity entity = getList().get(position);
        if (TextUtils.isEmpty(entity.getV_url())) {
            iv_play.setVisibility(View.GONE);
        } else {
            iv_play.setVisibility(View.VISIBLE);
        }
        // The placeholder is set first so a recycled cell does not keep the previous result's
        // image while the new one loads.
        iv_pic.setImageResource(R.drawable.bg_default_search_result);
        if (!TextUtils.isEmpty(entity.getPre_url())) {
            String picUrl = entity.getPre_url();
            ImageLoadManager.loadImage(getContext(), picUrl, iv_pic
                    , R.drawable.bg_default_search_result, R.drawable.bg_default_search_result);
        }
        // This fallback reads circleEntity, so without setCircleEntity it throws.
        if (commentNum == 0) {
            commentNum = circleEntity.comment_num;
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // For example, 5 items with a cap of 3 give 3 cells. When the list is no longer than the
        // cap, the base count is used.
        if (getList().size() > maxCount) {
            return maxCount;
        } else {
            return super.getCount();
        }

    }

    public void setStag(String stag) {
        this.stag = stag;
    }

    /**
     * Also copies the entity's stag. A null argument throws.
     */
    public void setCircleEntity(UserBusinessCircleEntity circleEntity) {
        this.circleEntity = circleEntity;
        setStag(circleEntity.getStag());
    }

}
