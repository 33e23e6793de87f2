/*
 * Renders a grid of preview thumbnails for a feed entry, capped at maxCount cells. getCount
 * reports no more than maxCount cells. getView sizes each cell from the screen width, shows a play
 * icon for items with a video URL and loads a scaled preview. When the list holds more than
 * maxCount items, the last visible cell also shows the total count. getView reads businessCircle
 * whenever commentNum is still 0, so setBusinessCircle is expected before the grid is drawn.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.List;

public class FeedGridViewAdapter extends YmtBaseAdapter<VideoPicPreviewEntity> {
    /**
     * Cap on visible cells; getCount never returns more than this.
     */
    private int maxCount;
    private UserBusinessCircleEntity businessCircle;
    private String stag;
    private int commentNum;


    public FeedGridViewAdapter(List<VideoPicPreviewEntity> list, Context context, int maxCount) {
        super(list, context);
        this.maxCount = maxCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Three cells per row share the screen width left after subtracting the px_84 dimension;
        // e.g. a 1080px screen and a 96px margin give (1080-96)/3 = 328px.
        final int imageWidth = (DisplayUtil.getScreenWidth() - getContext().getResources().getDimensionPixelSize(R.dimen.px_84)) / 3;//图片宽度
        // Height keeps a 222:144 ratio with integer truncation, e.g. 328 * 144 / 222 = 212px.
        final int imageHeight = imageWidth * 144 / 222;//图片高度
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_dynamic_gridview_layout, null);
        }
        ImageView ivView = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_pic_dynamic_gridview);
        ImageView ivPlayer = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_play_dynamic_gridview);
        View viewClick = ViewHolderUtil.get(convertView, R.id.view_click);
        TextView textView = (TextView) ViewHolderUtil.get(convertView, R.id.tv_count);

        // Hidden on every bind because a recycled view may still show the count from an earlier
        // last cell.
        textView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivView.getLayoutParams();
        params.width = imageWidth;//图片宽度
        params.height = imageHeight;//图片高度
        ivView.setLayoutParams(params);
        // The click overlay shares the same params object, so it covers exactly the image area.
        viewClick.setLayoutParams(params);

        VideoPicPreviewEntity bean = getList().get(position);

        if (TextUtils.isEmpty(bean.getV_url())) {
            ivPlayer.setVisibility(View.GONE);
        } else {
            ivPlayer.setVisibility(View.VISIBLE);
        }

        // Placeholder set first so a recycled cell does not keep an old image; it also stays when
        // there is no preview URL.
        ivView.setImageResource(R.drawable.bg_default_search_result);
        if (!TextUtils.isEmpty(bean.getPre_url())) {
            String imageUrl = PicUtil.PicUrlParse(bean.getPre_url(), imageWidth, imageHeight);
            ImageLoadManager.loadImage(getContext(), imageUrl, ivView, R.drawable.bg_default_search_result, R.drawable.bg_default_search_result);
        }

        // Only the last capped cell gets the badge, and it shows the full list size, e.g. 12 items
        // with maxCount 9 label cell 8 with "12图".
        if (getList().size() > maxCount && position == getCount() - 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getList().size() + "图");
        }
        // commentNum is copied from businessCircle on a bind where it is 0; a circle with 0
        // comments is read again on every bind.
        if (commentNum == 0)
            commentNum = businessCircle.comment_num;
        return convertView;
    }

    @Override
    public int getCount() {
        // maxCount when the list is longer, otherwise the list size from the base class.
        return getList().size() > maxCount ? maxCount : super.getCount();
    }

    public void setStag(String stag) {
        this.stag = stag;
    }

    /**
     * Also copies the entity's stag into the adapter.
     */
    public void setBusinessCircle(UserBusinessCircleEntity entity) {

        this.businessCircle = entity;
        setStag(entity.getStag());
    }
}
