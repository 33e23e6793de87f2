// Stand-in for the main plug-in's post list (another plug-in, not rebuilt), which the headline page
// shows as its following and mine tabs: a list page without posts, holding what it was given.
package com.cyrotec.app.mass.ymt_main.fragment;

import com.cyrotec.app.plugin.common.fragment.DynamicSuperFragmentV2;

public class DynamicListNewFragment extends DynamicSuperFragmentV2 {
}
