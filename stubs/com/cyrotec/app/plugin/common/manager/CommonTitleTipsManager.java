// Stand-in for the loading app's title-bar tip: hides the tip view it is given.
package com.cyrotec.app.plugin.common.manager;

import android.view.View;

public class CommonTitleTipsManager {
    public static void dismissCommonTipView(View tipView) {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }
}
