/*
 * Pages through a fixed list of FeigeVideoFragment instances supplied by the caller; getItem and
 * getFragment both index into that list. Returning POSITION_NONE from getItemPosition makes the
 * pager treat every page as changed whenever notifyDataSetChanged runs. saveState returns null, so
 * the pager gets no saved state to restore.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrotec.app.mass.user_auth.fragment.FeigeVideoFragment;
import com.cyrotec.app.stat.pageevent.YmtFragmentStatePagerAdapter;

import java.util.List;

public class FeigeFragmentStatePagerAdapter extends YmtFragmentStatePagerAdapter {
    List<FeigeVideoFragment> fragments;

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public FeigeFragmentStatePagerAdapter(FragmentManager fm, List<FeigeVideoFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public FeigeVideoFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//方法官方定义解释说明:当数据集更改时，这是一个用来重新显示item的方法,传入的是POSITION_NONE，将会重新显示数据集
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
