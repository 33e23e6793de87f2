/*
 * Shows a user's recent dynamic items in a list that grows to fit its content. Because it
 * intercepts every touch, the whole view acts as one tappable block, and UserDynamicClickListener
 * opens the user's dynamic page using userId.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.UserDynamicAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.DynamicEntity;
import com.cyrotec.app.plugin.common.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.List;

public class UserDynamicView extends FrameLayout {

    private ExpandableHeightListView listView;
    private TextView moreText;
    private UserDynamicAdapter adapter;
    /**
     * The adapter is given this same list, and setData refills it in place. Assigning a new list
     * to this field would leave the adapter showing the old items.
     */
    private List<DynamicEntity.ItemEntity> items = new ArrayList<>();
    long userId;

    public UserDynamicView(Context context, DynamicEntity entity, long userId) {
        super(context);
        this.userId = userId;
        initView();
        setData(entity);
    }

    public UserDynamicView(Context context) {
        this(context, null,0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends all touch events to this view itself, so list rows never get them
        // and the view's own click listener fires instead.
        return true;
    }

    public void setData(DynamicEntity entity) {
        // A null entity or null data leaves the current items and adapter unchanged; if this
        // happens before any data arrives, no adapter is ever set.
        if (entity == null || entity.getData() == null) {
            return;
        }
        items.clear();
        items.addAll(entity.getData());
        // The first non-null data creates and attaches the adapter; later calls only notify it,
        // because it already holds the refilled list.
        if (adapter == null) {
            adapter = new UserDynamicAdapter(items, getContext());
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.view_user_dynamic, this);
        listView = (ExpandableHeightListView) findViewById(R.id.lv_user_dynamic_list);
        moreText = (TextView) findViewById(R.id.tv_user_dynamic_more);
        setOnClickListener(UserDynamicClickListener.create(this));
    }
}
