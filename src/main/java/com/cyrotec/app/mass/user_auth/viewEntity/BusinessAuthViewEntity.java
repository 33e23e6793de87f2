/*
 * Base for recycler items: each one inflates the layout named by getLayoutId, keeps the Context
 * for later binding, and stretches the root view to screen width with wrapped height.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.adapter.YmtCommonRecyclerAdapter;

public abstract class BusinessAuthViewEntity implements YmtCommonRecyclerAdapter.IViewItem {
    protected Context context;

    public final View onCreateView(Context context) {
        // Stored before inflating so that subclasses can use the context when they bind rows or
        // load images.
        this.context = context;
        View view = View.inflate(context, getLayoutId(), null);
        view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Identity is the concrete class alone, so any two instances of one subclass count as equal
     * whatever their fields hold, and they hash the same.
     */
    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }

    @Override
    public boolean equals(Object object) {
        return object != null && object.getClass() == this.getClass();
    }

    public abstract int getLayoutId();
}
