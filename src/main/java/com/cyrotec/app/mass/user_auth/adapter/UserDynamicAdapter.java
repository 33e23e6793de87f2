/*
 * Feeds a list of dynamic items into an adapter-backed list, one row per item showing an image and
 * a text. getView reuses convertView when the list supplies one and inflates the row layout only
 * otherwise, then sets the image and description for the item at the position.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.DynamicEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;

import java.util.List;

public class UserDynamicAdapter extends YmtBaseAdapter<DynamicEntity.ItemEntity> {

    public UserDynamicAdapter(List<DynamicEntity.ItemEntity> lists, Context context) {
        super(lists, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_user_dynamic, null);
        }

        ImageView iv_user_dynamic_image = ViewHolderUtil.get(convertView, R.id.iv_user_dynamic_image);
        TextView tv_user_dynamic_desc = ViewHolderUtil.get(convertView, R.id.tv_user_dynamic_desc);


        DynamicEntity.ItemEntity itemEntity = getItem(position);
        // Only the first image address is shown; a null or empty array sets the default icon,
        // which also replaces any image left on a recycled row.
        if (itemEntity.img != null && itemEntity.img.length > 0) {
            ImageLoadManager.loadImage(getContext(), itemEntity.img[0], iv_user_dynamic_image);
        } else {
            iv_user_dynamic_image.setImageResource(R.drawable.default_supply_icon);
        }

        tv_user_dynamic_desc.setText(itemEntity.content);

        return convertView;
    }
}
