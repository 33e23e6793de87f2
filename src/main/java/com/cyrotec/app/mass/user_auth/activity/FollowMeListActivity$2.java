/*
 * Item-click listener for the followers list that sends every click through the EventHandler
 * aspect before opening a user card. onItemClick builds a runtime join point from the static part
 * prepared at class load, packs itself and its arguments into a closure and hands it to
 * aroundClickEvent. The closure's run calls handleItemClick, which records a tracking event and
 * shows the card of the customer at the clicked position.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class FollowMeListActivity$2 implements AdapterView.OnItemClickListener {
   /**
    * Static description of onItemClick's execution, set once by ajc$preClinit when the class loads
    * and reused for the join point of every click.
    */
   private static JoinPoint.StaticPart onItemClickJoinPoint;
   final FollowMeListActivity activity;

   private static void ajc$preClinit() {
      Factory factory = new Factory("FollowMeListActivity.java", FollowMeListActivity$2.class);
      onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.cyrotec.app.mass.user_auth.activity.FollowMeListActivity$2", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 95);
   }

   FollowMeListActivity$2(FollowMeListActivity activity) {
      this.activity = activity;
   }

   final static void handleItemClick(FollowMeListActivity$2 listener, AdapterView parent, View view, int position, long id, JoinPoint point) {
      // A position at or past the size of customers is ignored, so such a row neither records the
      // event nor opens a card.
      if(position < listener.activity.customers.size()) {
    	  StatServiceUtil.track("click_follow_list_item", "", "");
    	  PluginWorkHelper.showUserCard(listener.activity.customers.get(position).client_customer_id,YmtPluginApp.getInstance().getCurrentActivity(),"");
      }

   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      JoinPoint point = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
      EventHandler eventHandler = EventHandler.aspectOf();
      // This order is the order FollowMeListActivity$2$AjcClosure1.run reads the slots back.
      Object[]      state = new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), point};
      eventHandler.aroundClickEvent(((AroundClosure)(new FollowMeListActivity$2$AjcClosure1(state))).linkClosureAndJoinPoint(69648));
   }

   static {
      ajc$preClinit();
   }
}
