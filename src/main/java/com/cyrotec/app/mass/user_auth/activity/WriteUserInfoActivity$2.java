/*
 * Click listener created for each radio button in bindTypeButtons, holding the activity and the
 * sub type that button stands for. A click goes to EventHandler.aroundClick with the outer
 * closure. That closure's run calls clickAroundAdvice, which passes the inner closure to
 * aroundClickBody. The inner run calls selectTypeAdvice, which records the choice on the activity
 * for submitForm to read.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.entity.UserIdentityCategoryEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WriteUserInfoActivity$2 implements View.OnClickListener {
    /**
     * Built once in the static initializer; each click wraps it in a new join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final WriteUserInfoActivity activity;
    final UserIdentityCategoryEntity.UserIdentityCategorySubTypeEntity entity;

    WriteUserInfoActivity$2(WriteUserInfoActivity writeUserInfoActivity, UserIdentityCategoryEntity.UserIdentityCategorySubTypeEntity userIdentityCategorySubTypeEntity) {
        this.activity = writeUserInfoActivity;
        this.entity = userIdentityCategorySubTypeEntity;
    }

    static final void selectTypeAdvice(WriteUserInfoActivity$2 listener, View view, JoinPoint joinPoint) {
        // The view is the radio button this listener was attached to, so the cast holds; it
        // replaces any earlier selected button.
        listener.activity.selectedTypeButton = (TextView) view;
        // Concatenation stores the id as a string, for example type_id 7 becomes "7", which
        // saveUserInfo later parses back with Integer.valueOf.
        listener.activity.selectedTypeId = "" + listener.entity.type_id;
    }

    static final void clickAroundAdvice(WriteUserInfoActivity$2 listener, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.getInstance();
        handler.aroundClickBody(new WriteUserInfoActivity$2$AjcClosure1(new Object[]{listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WriteUserInfoActivity.java", WriteUserInfoActivity$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.WriteUserInfoActivity$2", "android.view.View", "v", "", "void"), 196);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventHandler handler = EventHandler.getInstance();
            handler.aroundClick(new WriteUserInfoActivity$2$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sneaky rethrow: the cast to the unchecked T lets onClick pass on any Throwable unwrapped
     * without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
