/*
 * Scroll listener that loads the next page when the list comes to rest near its end. onScroll
 * stores the index just past the last visible row in the activity's visibleEnd, and
 * onScrollStateChanged reads it.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.widget.AbsListView;

class FollowMeListActivity$1 implements AbsListView.OnScrollListener {
   final FollowMeListActivity activity;

   FollowMeListActivity$1(FollowMeListActivity activity) {
      this.activity = activity;
   }

   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // Loads only when the list is idle (state 0), no load is running, the adapter has rows,
      // hasMore is set and visibleEnd reaches count plus one; e.g. with 20 rows, firstVisibleItem
      // 12 and 9 visible gives 21, which passes.
      if(!this.activity.loading && scrollState == 0 && this.activity.adapter != null && this.activity.adapter.getCount() > 0 && this.activity.visibleEnd >= this.activity.adapter.getCount() + 1 && this.activity.hasMore) {
         FollowMeListActivity.callLoadFollowers(this.activity, this.activity.page, this.activity.pageSize, true);
      }

   }

   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      this.activity.visibleEnd = firstVisibleItem + visibleItemCount;
   }
}
