/*
 * AspectJ around-closure that unpacks its state array (listener, parent, view, boxed position,
 * boxed id, join point) and calls FollowMeListActivity$2.handleItemClick, so the click advice can
 * proceed into the real item-click work.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FollowMeListActivity$2$AjcClosure1 extends AroundClosure {
   public FollowMeListActivity$2$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The slot order must match the array built in onItemClick; Conversions unboxes the position
      // and id.
      FollowMeListActivity$2.handleItemClick((FollowMeListActivity$2)state[0], (AdapterView)state[1], (View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
      return null;
   }
}
