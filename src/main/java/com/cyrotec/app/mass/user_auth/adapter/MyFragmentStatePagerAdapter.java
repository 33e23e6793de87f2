/*
 * Serves a caller-supplied list of fragments to a ViewPager by position, with the page count equal
 * to the list size and an empty title for every page.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrotec.app.stat.pageevent.YmtFragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentStatePagerAdapter extends YmtFragmentStatePagerAdapter {

    /**
     * Stored by reference, so changes the caller makes to the list show up on the next getCount or
     * getItem.
     */
    List<Fragment> fragments;

    public MyFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    /**
     * 不保存任何状态
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // After notifyDataSetChanged, every page reports as removed, so the pager rebuilds each
        // page from getItem instead of keeping old fragments.
        return POSITION_NONE;
    }
}
