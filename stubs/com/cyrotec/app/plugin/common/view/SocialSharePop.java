// Stand-in for the loading app's share sheet (sharing is not rebuilt): logs what would be shared.
package com.cyrotec.app.plugin.common.view;

import android.util.Log;
import android.view.View;

import com.cyrotec.app.plugin.common.manager.ShareManager;

public class SocialSharePop {
    private final ShareManager.ShareBuilder builder;

    public SocialSharePop(ShareManager.ShareBuilder builder) {
        this.builder = builder;
    }

    public void show(View anchor) {
        Log.i("SocialSharePop", "share " + builder);
    }
}
