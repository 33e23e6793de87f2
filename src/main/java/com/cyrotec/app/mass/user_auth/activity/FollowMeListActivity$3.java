/*
 * Runnable posted with a 500 ms delay after a load is refused for lack of network; it stops the
 * pull-to-refresh spinner if it is still showing.
 */
package com.cyrotec.app.mass.user_auth.activity;

class FollowMeListActivity$3 implements Runnable {
   final FollowMeListActivity activity;

   FollowMeListActivity$3(FollowMeListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      if(this.activity.refreshLayout.isRefreshing()) {
         this.activity.refreshLayout.setRefreshing(false);
      }

   }
}
