/*
 * Pages a fixed set of rounded banner images built once in the constructor and highlights the dot
 * for whichever page becomes primary. instantiateItem and destroyItem add and remove the same
 * prebuilt image instances, so a page's view is reused rather than recreated. setPrimaryItem keeps
 * the dots and currentView in step with the shown page.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserManager;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;

import java.util.List;

public class VideoSearchBannerAdapter extends PagerAdapter {

    private List<RoundCornerImageView> banners;
    private Context context;
    private List<TreasureListEntity> entities;
    private View currentView;
    private ImageView[] dots;
    private int selectedIndex = 0;
    /**
     * Starts at -1 so the first setPrimaryItem call always updates; selectedIndex starts at 0, the
     * dot treated as highlighted at first.
     */
    private int currentPosition = -1;
    private TreasureListEntity entity;

    public VideoSearchBannerAdapter(Context context, TreasureListEntity modelDTO, List<TreasureListEntity> entities, ImageView[] dots) {
        this.context = context;
        this.entities = entities;
        this.dots = dots;
        this.entity = modelDTO;
        // getCount reads the size of this list, so the page count comes from what is built here.
        banners = UserManager.getInstance().createBannerImageViews(context, modelDTO, entities);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets the same instance be added again when the page comes back.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = banners.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this repeatedly for the same page; the guard makes the dot swap happen
        // only when the page changes.
        if (object == null || currentPosition == position) return;
        currentPosition = position;
        currentView = (View) object;
        // Moving from page 0 to page 2 turns dot 0 small, turns dot 2 big and sets selectedIndex
        // to 2; pages beyond the dot count update currentView but leave the dots unchanged.
        if (position < dots.length) {
            dots[selectedIndex].setBackgroundResource(R.drawable.icon_video_search_dot_small);
            dots[position].setBackgroundResource(R.drawable.icon_video_search_dot_big);
            selectedIndex = position;
        }
    }

    public View getCurrentView() {
        return currentView;
    }
}
