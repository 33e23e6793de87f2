package com.cyrotec.app.mass.user_auth;

import android.content.Context;
import android.widget.ImageView;

import com.cyrotec.app.mass.user_auth.apiEntity.LiveBannerEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the pictures of a banner (the short-video search's, a circle post's): one picture a banner
 * entry, which opens the entry's page when tapped.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public List<RoundCornerImageView> createBannerImageViews(Context context, TreasureListEntity banner, List<TreasureListEntity> entities) {
        List<RoundCornerImageView> views = new ArrayList<>();
        if (entities == null) return views;
        for (TreasureListEntity entity : entities) {
            views.add(createBannerView(context, entity.pic, entity.target_url));
        }
        return views;
    }

    /** The pictures of a circle post's banner (its live banners). */
    public List<RoundCornerImageView> createBannerViews(Context context, UserBusinessCircleEntity circle, List<LiveBannerEntity> entities) {
        List<RoundCornerImageView> views = new ArrayList<>();
        if (entities == null) return views;
        for (LiveBannerEntity entity : entities) {
            views.add(createBannerView(context, entity.img, entity.target_url));
        }
        return views;
    }

    private RoundCornerImageView createBannerView(Context context, String pic, final String targetUrl) {
        RoundCornerImageView view = new RoundCornerImageView(context, null);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadManager.loadImage(context, pic, view);
        view.setOnClickListener(v -> PluginWorkHelper.jump(targetUrl));
        return view;
    }
}
