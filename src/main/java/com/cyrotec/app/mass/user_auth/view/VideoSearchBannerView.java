/*
 * Shows the items of one list entry as swipeable picture pages in a ViewPager, with a row of dots
 * laid over the bottom centre of the frame. Each call to setUpView clears the old dots, builds one
 * dot per item with the first one big, and gives a new VideoSearchBannerAdapter the entry, its
 * list and that same dot array.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.VideoSearchBannerAdapter;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;

/**
 * The banner row of the short-video search channel: the entry's list as pages of pictures, with a
 * dot a page under them; the dot of the page shown is the big one.
 */
public class VideoSearchBannerView extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dotLayout;

    public VideoSearchBannerView(Context context) {
        super(context);
        pager = new ViewPager(context);
        // The pager's height is fixed to the px_208 dimension, and the dot row sits inside that
        // band at the bottom.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.px_208)));
        dotLayout = new LinearLayout(context);
        addView(dotLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setUpView(TreasureListEntity entity) {
        // A null list counts as zero items, so no dots are made, but an adapter is still set, with
        // the null list.
        int count = entity.list != null ? entity.list.size() : 0;
        ImageView[] dots = new ImageView[count];
        // Clearing the row first keeps exactly one dot per item when the view is set up again with
        // another entry.
        dotLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(getContext());
            // Page 0 is shown first, so only dot 0 starts big.
            dots[i].setBackgroundResource(i == 0 ? R.drawable.icon_video_search_dot_big : R.drawable.icon_video_search_dot_small);
            dotLayout.addView(dots[i], new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.px_10), getResources().getDimensionPixelSize(R.dimen.px_10)));
        }
        pager.setAdapter(new VideoSearchBannerAdapter(getContext(), entity, entity.list, dots));
    }
}
