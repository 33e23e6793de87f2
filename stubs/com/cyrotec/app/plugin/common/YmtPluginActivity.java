// Stand-in for the loading app's plug-in activity base: a plain androidx FragmentActivity.
package com.cyrotec.app.plugin.common;

import androidx.fragment.app.FragmentActivity;

public class YmtPluginActivity extends FragmentActivity {
}
