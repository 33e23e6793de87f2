/*
 * Runnable posted by TradeLevelActivity.scrollToPosition that jumps the list to row position - 1,
 * so position 3 targets adapter row 2. It then smooth-scrolls back toward the top by the px_96
 * dimension.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.R;

    class TradeLevelActivity$ScrollToPositionTask implements java.lang.Runnable {
         final TradeLevelActivity activity;

         final int position;

         TradeLevelActivity$ScrollToPositionTask(TradeLevelActivity activity, int position) {
        this.activity = activity;
        this.position = position;
        }

         @Override
      public void run() {
        activity.recyclerView.scrollToPosition(position - 1);
        activity.recyclerView.scrollToPosition(position - 1);
        activity.recyclerView.smoothScrollBy(0, -activity.getResources().getDimensionPixelSize(R.dimen.px_96));//纵坐标偏移量
        }

    }
