/*
 * Shows a business album as a grid of thumbnails, limited to maxCount cells. Only the
 * five-argument constructor sets the cell size and the cap. The other constructors leave all three
 * at 0, so getCount returns 0 and nothing is drawn. When the album holds more items than the cap,
 * the last visible cell shows the album's total item count.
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

import java.util.List;

/**
 * 商家相册adapter
 */
public class BusCircleItemGridViewAdapter extends YmtBaseAdapter<VideoPicPreviewEntity> {

    private String tag, label;
    private UserBusinessCircleEntity circleEntity;
    private int itemWidth, itemHeight;
    private int maxCount;

    public BusCircleItemGridViewAdapter(List<VideoPicPreviewEntity> list, Context context) {
        super(list, context);
    }

    /**
     * itemWidth and itemHeight are pixel sizes applied to every cell. maxCount is the most cells
     * the grid will show.
     */
    public BusCircleItemGridViewAdapter(List<VideoPicPreviewEntity> list, int itemWidth, int itemHeight, int maxCount, Context context) {
        super(list, context);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.maxCount = maxCount;
    }

    public BusCircleItemGridViewAdapter(List<VideoPicPreviewEntity> list, Context context, String tag) {
        super(list, context);
        this.tag = tag;
    }

    @Override
    public int getCount() {
        if (getList() == null) {
            return 0;
        }
        // The grid shows at most maxCount cells. For example, 12 items with a cap of 9 give 9
        // cells, while 5 items give 5.
        if (getList().size() >= maxCount) {
            return maxCount;
        } else {
            return getList().size();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_bus_list_gridview_layout, null);
        }
        ImageView iv_pic = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_pic_dynamic_gridview);
        TextView tv_amount = (TextView) ViewHolderUtil.get(convertView, R.id.tv_amount);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_pic.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        iv_pic.setLayoutParams(layoutParams);

        final VideoPicPreviewEntity entity = getList().get(position);

        // A recycled view is reset to the default background before loading, so it does not
        // briefly show a stale image.
        iv_pic.setImageResource(R.drawable.business_circle_default_bg_4_3);
        if (!TextUtils.isEmpty(entity.getPre_url())) {
            // The request URL is built from pre_url together with the cell's width and height.
            String picUrl = PicUtil.PicUrlParse(entity.getPre_url(), itemWidth, itemHeight);
            ImageLoadManager.loadImage(getContext(), picUrl, iv_pic);
        } else {
            iv_pic.setImageResource(R.drawable.business_circle_default_bg_4_3);
        }
        // The badge appears only when items overflow the cap. With 12 items and a cap of 9,
        // position 8 shows "12". With exactly 9 items, no cell shows a badge.
        if (getList().size() > maxCount) {
            if (position == (getCount() - 1)) {
                tv_amount.setText(String.valueOf(getList().size()));
                tv_amount.setVisibility(View.VISIBLE);
            } else {
                tv_amount.setVisibility(View.GONE);
            }
        } else {
            tv_amount.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
