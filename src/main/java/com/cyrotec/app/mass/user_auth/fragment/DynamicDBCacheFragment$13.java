/*
 * Hides the refresh hint; showRefreshHint posts this to run two seconds after the hint appears.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;
import android.view.animation.TranslateAnimation;

class DynamicDBCacheFragment$13
    implements Runnable
{

    final DynamicDBCacheFragment fragment;

    DynamicDBCacheFragment$13(DynamicDBCacheFragment fragment)
    {
        this.fragment = fragment;
    }

    public void run()
    {
        // The relative-to-self values slide the view up by its own height over 500 ms while it
        // becomes GONE.
        TranslateAnimation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -1F);
        animation.setDuration(500L);
        fragment.refreshHintView.setAnimation(animation);
        fragment.refreshHintView.setVisibility(View.GONE);
    }
}
