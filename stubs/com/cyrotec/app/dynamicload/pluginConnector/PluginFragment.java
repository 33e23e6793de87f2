// Stand-in for the loading app's plug-in connector fragment: an androidx Fragment.
package com.cyrotec.app.dynamicload.pluginConnector;

import androidx.fragment.app.Fragment;

public class PluginFragment extends Fragment {
}
