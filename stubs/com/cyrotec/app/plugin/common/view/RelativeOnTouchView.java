// Stand-in for the loading app's touch layout: a RelativeLayout whose touches also go to a gesture
// listener (taps, double taps, flings).
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RelativeOnTouchView extends RelativeLayout {
    private GestureDetector detector;

    public RelativeOnTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGestureListener(GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = detector != null && detector.onTouchEvent(event);
        return super.dispatchTouchEvent(event) || handled || detector != null;
    }
}
