/*
 * AspectJ around-closure for onRefresh: it unpacks the activity and the join point from its state
 * array and runs FollowMeListActivity.resetAndLoad, which restarts paging from the first page.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowMeListActivity$AjcClosure3 extends AroundClosure {
   public FollowMeListActivity$AjcClosure3(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      FollowMeListActivity.resetAndLoad((FollowMeListActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
