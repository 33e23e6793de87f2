package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.SupplyRecommendEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;

import java.util.List;

/**
 * Grid adapter showing each recommended supply's image, name and price text.
 */
public class SupplyImgAdapter extends YmtBaseAdapter<SupplyRecommendEntity> {

    public SupplyImgAdapter(List<SupplyRecommendEntity> mList, Context context) {
        super(mList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_supply_img_grid, null);
        }
        ImageView imgView = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_supply_img);
        TextView supply_name = (TextView) ViewHolderUtil.get(convertView, R.id.tv_supply_name);
        TextView price_desc = (TextView) ViewHolderUtil.get(convertView, R.id.tv_supply_price);

        SupplyRecommendEntity entity = getItem(position);

        price_desc.setText(entity.price_desc);
        supply_name.setText(entity.supply_name);

        // A null or empty image URL shows the bundled default icon. Because both branches set an
        // image, a recycled row never keeps the previous picture.
        if (TextUtils.isEmpty(entity.product_img)) {
            imgView.setImageResource(R.drawable.default_supply_icon);
        } else {
            ImageLoadManager.loadImage(getContext(), entity.product_img, imgView);
        }
        return convertView;
    }

}
