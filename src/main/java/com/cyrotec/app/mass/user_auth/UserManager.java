/*
 * Turns a list of banner entries into image views, one per entry, for two entry types. Both public
 * methods feed one generic builder with two accessors, one for the picture address and one for the
 * tap target, so the builder never needs to know the entry type. The single shared instance holds
 * no fields of its own.
 */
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
import java.util.function.Function;

/**
 * Builds the pictures of a banner (the short-video search's, a circle post's): one picture a banner
 * entry, which opens the entry's page when tapped.
 */
public class UserManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public List<RoundCornerImageView> createBannerImageViews(Context context, TreasureListEntity banner, List<TreasureListEntity> entities) {
        // Treasure entries carry their picture in pic and their target in target_url.
        return createBannerViews(context, entities, entity -> entity.pic, entity -> entity.target_url);
    }

    /** The pictures of a circle post's banner (its live banners). */
    public List<RoundCornerImageView> createBannerViews(Context context, UserBusinessCircleEntity circle, List<LiveBannerEntity> entities) {
        // Live banner entries name their picture img rather than pic, which is why the builder
        // takes accessors instead of a fixed type.
        return createBannerViews(context, entities, entity -> entity.img, entity -> entity.target_url);
    }

    private <T> List<RoundCornerImageView> createBannerViews(Context context, List<T> entities, Function<T, String> pic, Function<T, String> targetUrl) {
        List<RoundCornerImageView> views = new ArrayList<>();
        // A null list yields an empty list, not null, so callers can use the result without a
        // check.
        if (entities == null) return views;
        for (T entity : entities) {
            RoundCornerImageView view = new RoundCornerImageView(context, null);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadManager.loadImage(context, pic.apply(entity), view);
            // The target is read once here, so the click listener captures this string; a later
            // change to the entry's field does not move the tap target.
            String url = targetUrl.apply(entity);
            view.setOnClickListener(v -> PluginWorkHelper.jump(url));
            views.add(view);
        }
        return views;
    }
}
