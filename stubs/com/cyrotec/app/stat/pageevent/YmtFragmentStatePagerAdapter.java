// Stand-in for the loading app's page-statistics pager adapter: a FragmentStatePagerAdapter (page
// events are not rebuilt).
package com.cyrotec.app.stat.pageevent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class YmtFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public YmtFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
