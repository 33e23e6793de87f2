/*
 * onRefreshDynamicList posts this after a 300 ms delay. It starts a refresh through the refresh
 * layout's own touch handling, so the spinner and the refresh callback follow the same path as a
 * real pull by the user.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyrotec.app.mass.util.DisplayUtil;

class DynamicDBCacheFragment$12
    implements Runnable
{

    final DynamicDBCacheFragment fragment;

    DynamicDBCacheFragment$12(DynamicDBCacheFragment fragment)
    {
        this.fragment = fragment;
    }

    public void run()
    {
        // 模拟下拉手势以触发刷新
        if(fragment.refreshLayout != null)
        {
            int screenWidth = DisplayUtil.getScreenWidth();
            int screenHeight = DisplayUtil.getScreenHeight();
            int centerX = screenWidth / 2;
            int centerY = screenHeight / 2;
            // The action codes are DOWN (0), then three MOVE (2) events at 450, 600 and 1000 px
            // below the start, then UP (1) at 1000 px. The drag must pass the layout's own trigger
            // distance for the refresh to start.
            fragment.refreshLayout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, centerX, centerY, 0));
            fragment.refreshLayout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 2, centerX, centerY + 450, 0));
            fragment.refreshLayout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 2, centerX, centerY + 600, 0));
            fragment.refreshLayout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 2, centerX, centerY + 1000, 0));
            fragment.refreshLayout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, centerX, centerY + 1000, 0));
        }
    }
}
