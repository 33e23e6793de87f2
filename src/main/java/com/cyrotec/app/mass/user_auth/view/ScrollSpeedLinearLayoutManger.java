/*
 * A LinearLayoutManager whose smooth scrolls run at an adjustable pace. Each
 * smoothScrollToPosition call builds a new LinearSmoothScroller that reads scrollSpeed at that
 * moment, so a change made by setFastScroll or setDefaultScroll applies to the next scroll
 * started.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : 可以控制自动滚动速度的layoutmanager
 */

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
  
    private Context context;
    
    /**
     * Milliseconds per pixel before division by density, so a larger value scrolls slower. The
     * initial 0.03 is not multiplied by density, unlike the value that setDefaultScroll sets.
     */
    float scrollSpeed = 0.03F;// 滑动速度
  
    public ScrollSpeedLinearLayoutManger(Context context) {
    
        super(context);
        this.context = context;
    }
  
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(
                recyclerView.getContext()) {
  
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this
                        .computeScrollVectorForPosition(targetPosition);
            }
  
            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Worked example on a density-2 screen: after setDefaultScroll, scrollSpeed is
                // 0.06 and this returns 0.03 ms per pixel, so the density cancels out. The initial
                // value instead gives 0.015.
                return scrollSpeed / displayMetrics.density;
                // 返回滑动一个pixel需要多少毫秒
            }
  
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public void setFastScroll(){
        // The value is multiplied by density here and divided by it again in
        // calculateSpeedPerPixel, which leaves 0.1 ms per pixel on any screen.
        scrollSpeed = 0.1F * context.getResources().getDisplayMetrics().density;
    }

    public void setDefaultScroll(){
        scrollSpeed = 0.03F * context.getResources().getDisplayMetrics().density;
    }


}
