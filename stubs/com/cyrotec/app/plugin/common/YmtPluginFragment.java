// Stand-in for the loading app's plug-in fragment base: an androidx Fragment with the API client
// and its host activity.
package com.cyrotec.app.plugin.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.stat.ymtinternal.listener.OnFragmentVisibilityChangedListener;

public class YmtPluginFragment extends Fragment {
    public API api = new API();
    protected com.cyrotec.app.internet.RxAPI rxAPI = new com.cyrotec.app.internet.RxAPI();
    protected OnFragmentVisibilityChangedListener visibilityListener;

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public FragmentActivity getAttachActivity() {
        return getActivity();
    }

    public FragmentActivity getPluginActivity() {
        return getActivity();
    }

    public void setOnFragmentVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        visibilityListener = listener;
    }

    /** True where the fragment has handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    /** Told when the host screen is closed. */
    public void onActivityDestroy() {
    }
}
