/*
 * Handles clicks on child views of the authentication item rows. onClick makes a join point and
 * hands a closure to EventHandler.aroundClick. When run, that closure calls onItemClickAround,
 * which hands a second closure to aroundClickBody, and only that closure reaches onItemClickBody.
 * The body records the tapped position on the fragment, then opens either the sample help page or
 * the image upload screen. The upload screen is started for a result that
 * BusinessAuthFragment.onActivityResult matches by request code.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.AuthHelpActivity;
import com.cyrotec.app.mass.user_auth.activity.BusinessAuthUploadImageActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthItemEntity;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BusinessAuthFragment$1 implements YmtBaseAdapter.OnChildClickListener {

    /**
     * The same list instance the adapter was built with in initAuthItems, so a position indexes
     * both.
     */
    final List items;

    BusinessAuthFragment$1(BusinessAuthFragment fragment, List list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public void onClick(View view, int position) {
        try {
            // clickPoint must already be set by the static initializer, which runs before any
            // instance can be clicked.
            JoinPoint jp = Factory.makeJP(clickPoint, this, this, view, Conversions.intObject(position));
            EventHandler handler = EventHandler.getInstance();
            Object[] state = {this, view, Conversions.intObject(position), jp};
            handler.aroundClick(new BusinessAuthFragment$1$ItemClickAroundClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ rethrows any Throwable, checked ones included, unwrapped; the declared
            // return type only lets the call sit after throw.
            throw rethrow$(throwable);
        }
    }

    static final void onItemClickBody(BusinessAuthFragment$1 fragment, View view, int position, JoinPoint jp) {
        // Set before the switch, so onActivityResult knows which item a returned image belongs to;
        // it is set even when the view matches neither case.
        fragment.fragment.selectedIndex = position;
        switch (view.getId()) {
            case R.id.iv_auth_item_sample:
                fragment.fragment.startActivity(AuthHelpActivity.getIntnet2me(fragment.fragment.type, position));
                break;
            case R.id.iv_auth_item_img:
                // The item's filed key goes to the upload screen; request code 23 must equal the
                // value checked in BusinessAuthFragment.onActivityResult.
                fragment.fragment.startActivityForResult(BusinessAuthUploadImageActivity.getIntent2me(((AuthItemEntity) fragment.items.get(position)).filed), 23);
                break;
        }
    }

    static final void onItemClickAround(BusinessAuthFragment$1 fragment, View view, int position, JoinPoint jp) {
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {fragment, view, Conversions.intObject(position), jp};
        handler.aroundClickBody(new BusinessAuthFragment$1$ItemClickBodyClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final BusinessAuthFragment fragment;
    private static JoinPoint.StaticPart clickPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("BusinessAuthFragment.java", BusinessAuthFragment$1.class);
        // Describes the public onClick(View, int) signature of this class for the join points
        // built in onClick.
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.BusinessAuthFragment$1", "android.view.View:int", "view:position", "", "void"), 139);
    }

    static {
        initJoinPoints();
    }
}
