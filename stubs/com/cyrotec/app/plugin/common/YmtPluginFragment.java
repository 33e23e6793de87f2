// Stand-in for the loading app's plug-in fragment base: an androidx Fragment with the API client
// and its host activity.
package com.cyrotec.app.plugin.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrotec.app.internet.API;

public class YmtPluginFragment extends Fragment {
    public API api = new API();
    protected com.cyrotec.app.internet.RxAPI rxAPI = new com.cyrotec.app.internet.RxAPI();

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public FragmentActivity getAttachActivity() {
        return getActivity();
    }

    public FragmentActivity getPluginActivity() {
        return getActivity();
    }

    /** True where the fragment has handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }
}
