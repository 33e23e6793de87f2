/*
 * Item click listener for the comment list, attached after the first load. onItemClick boxes
 * position and id, records them with the parent and the view in a JoinPoint, and gives a closure
 * to EventHandler.onInteractionEvent. That closure leads to handleItemClick, whose body is empty,
 * so a tap does nothing beyond what the handler itself does.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MyCommentListActivity$9$1 implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyCommentListActivity$9 this$1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$9$1.class);
        // The signature lists the four onItemClick parameters in order, matching the array passed
        // to makeJP.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$9$1",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 561);
    }

    MyCommentListActivity$9$1(MyCommentListActivity$9 callback) {
        this$1 = callback;
    }

    /**
     * Empty body, so running the closure has no effect on the activity.
     */
    static final void handleItemClick(MyCommentListActivity$9$1 listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
        EventHandler handler = EventHandler.aspectOf();
        // This order must match the indices AjcClosure1 reads, with position at 3 and id at 4.
        Object[] args = {this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
        handler.onInteractionEvent(new MyCommentListActivity$9$1$AjcClosure1(args)
                .linkClosureAndJoinPoint(69648));
    }
}
