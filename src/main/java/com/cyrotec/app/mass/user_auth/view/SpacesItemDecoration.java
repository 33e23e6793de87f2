/*
 * Adds gaps between the items of a waterfall-style RecyclerView. Every item gets bottom spacing,
 * only the first laid-out item also gets top spacing, and right spacing depends on the adapter
 * position.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 瀑布流条间隔
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacesItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }

        // Position 1 and the even positions from 2 upward get no right gap; all others get one.
        // For example, positions 0, 3 and 5 keep it, while 1, 2 and 4 lose it.
        if (parent.getChildAdapterPosition(view) >= 1 && parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = 0;
        } else {
            outRect.right = spacing;
        }
        if (parent.getChildAdapterPosition(view) == 1) {
            outRect.right = 0;
        }

    }
}
