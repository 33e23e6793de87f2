// Stand-in for the loading app's base of its channel lists (live and headline lists): hooks that
// the host page calls, empty until a list overrides them.
package com.cyrotec.app.plugin.common.fragment;

import androidx.fragment.app.FragmentActivity;

import com.cyrotec.app.plugin.common.YmtPluginFragment;

public class DynamicSuperFragmentV2 extends YmtPluginFragment {
    /** The page the list's "more" button opens. */
    public String right_jump;

    /** Reads the list's arguments; called before its views are set up. */
    public void initData() {
    }

    public FragmentActivity getAttachedActivity() {
        return getActivity();
    }

    public FragmentActivity getBaseActivity() {
        return getActivity();
    }

    /** Told when the hosting page is destroyed. */
    public void onActivityDestroy() {
    }

    public boolean showPublish() {
        return true;
    }

    public void setAdapterInit(boolean isAdapterInit) {
    }

    public void addHeaderView(android.view.View headerView) {
    }

    public void removeHeaderView(android.view.View headerView) {
    }

    public void initPublishButton() {
    }

    public void initBuyHotButton() {
    }
}
