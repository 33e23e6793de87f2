/*
 * Compound view that shows a user's shop: name, location, a cover image and a clickable row. The
 * constructor calls initView before setData, so the cached child views exist before data is bound.
 * The one-argument constructor passes null, and setData ignores null, which leaves the layout as
 * inflated. Each setData call rebinds the texts and image and replaces the row's click listener
 * with one bound to the new entity.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserShopInfoEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.PicUtil;

public class UserShopView extends LinearLayout {
    private View publicNumLayout;
    public ImageView shopImage;
    private TextView shopNameView;
    private TextView locationView;

    public UserShopView(Context context) {
        this(context, null);
    }

    public UserShopView(Context context, UserShopInfoEntity entity) {
        super(context);
        initView();
        setData(entity);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_user_shop_info, this);
        publicNumLayout = findViewById(R.id.rl_public_num);
        shopImage = (ImageView) findViewById(R.id.iv_shop_img);
        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        locationView = (TextView) findViewById(R.id.tv_shop_location);
    }

    public void setData(UserShopInfoEntity entity) {
        // A null entity changes nothing, so the previous texts, image and click listener stay in
        // place.
        if (entity == null) {
            return;
        }
        // Empty or null values set an empty string rather than skipping, so a rebound view never
        // keeps the last shop's name or location.
        if (!TextUtils.isEmpty(entity.shop_name)) {
            shopNameView.setText(entity.shop_name);
        } else {
            shopNameView.setText("");
        }
        if (!TextUtils.isEmpty(entity.location_name)) {
            locationView.setText(entity.location_name);
        } else {
            locationView.setText("");
        }
        // One dimension serves as both width and height, so the cover URL asks for a square image.
        int size = getResources().getDimensionPixelSize(R.dimen.px_144);
        ImageLoadManager.loadImage(getContext(), PicUtil.PicUrl4Scale(entity.cover_image, size, size), shopImage);
        // Replaces any earlier listener, so clicks always use the entity from the most recent
        // call.
        publicNumLayout.setOnClickListener(new UserShopView$1(this, entity));
    }
}
