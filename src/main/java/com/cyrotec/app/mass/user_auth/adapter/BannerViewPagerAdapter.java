/*
 * Serves a fixed set of banner pages to a ViewPager. The pages are built once in the constructor
 * by UserManager from a business-circle entity and a banner list. Pages are added to and removed
 * from the container without being rebuilt. When the primary page changes, the matching indicator
 * dot is highlighted and the previous one is cleared. The current page view is also kept for
 * callers to read.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserManager;
import com.cyrotec.app.mass.user_auth.apiEntity.LiveBannerEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;

import java.util.List;

public class BannerViewPagerAdapter extends PagerAdapter {

	private UserBusinessCircleEntity businessCircle;

	private Context context;

	/**
	 * 界面列表
	 */
	private List<RoundCornerImageView> pageViews;
	private List<LiveBannerEntity> banners;

	/**
	 * Indicator dots indexed by page; pages at or beyond the array length do not update them.
	 */
	private ImageView[] dots;

	/**
	 * Index of the dot currently highlighted; starts at 0, the first page.
	 */
	private int currentIndex = 0;

	private View currentView;

	/**
	 * Starts at -1 so the first setPrimaryItem call always goes through.
	 */
	private int lastPosition = -1;

	public BannerViewPagerAdapter(Context context,
								  UserBusinessCircleEntity circleEntity, List<LiveBannerEntity> banners,
								  ImageView[] dots) {
		this.context = context;
		this.banners = banners;
		this.dots = dots;
		businessCircle = circleEntity;
		pageViews = UserManager.getInstance().createBannerViews( context, circleEntity,
				banners);
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Uses an identity comparison, because instantiateItem returns the page view itself as the
		// key object.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; pageViews still holds it for reuse.
		container.removeView((View)object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// Re-adds the same prebuilt view instance each time the position is instantiated.
		View view = pageViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);

		if (object == null) {
			return;
		}

		// The pager calls this repeatedly for the same page, so repeat calls stop here.
		if (lastPosition == position) {
			return;
		} else {
			lastPosition = position;
		}

		this.currentView = (View) object;

		// Moving from page 0 to page 2 with three dots clears dot 0, selects dot 2 and sets
		// currentIndex to 2. Page 4 with three dots changes nothing, and currentIndex keeps its
		// old value.
		if (position < dots.length) {
			dots[currentIndex]
					.setBackgroundResource(R.drawable.icon_dot_un_select);

			dots[position].setBackgroundResource(R.drawable.icon_dot_select);

			currentIndex = position;
		}
	}

	public View getCurrentView() {
		return currentView;
	}
}
