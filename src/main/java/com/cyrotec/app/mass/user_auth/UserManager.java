package com.cyrotec.app.mass.user_auth;

import android.content.Context;
import android.widget.ImageView;

import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the pictures of the short-video search banner: one picture a banner entry, which opens the
 * entry's page when tapped.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public List<RoundCornerImageView> createBannerImageViews(Context context, TreasureListEntity banner, List<TreasureListEntity> entities) {
        List<RoundCornerImageView> views = new ArrayList<>();
        if (entities == null) return views;
        for (final TreasureListEntity entity : entities) {
            RoundCornerImageView view = new RoundCornerImageView(context, null);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadManager.loadImage(context, entity.pic, view);
            view.setOnClickListener(v -> PluginWorkHelper.jump(entity.target_url));
            views.add(view);
        }
        return views;
    }
}
