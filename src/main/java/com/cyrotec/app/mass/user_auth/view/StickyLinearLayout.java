/*
 * A LinearLayout that watches vertical drags over its children and reports their direction through
 * the UpOrDown listener. It does so only while the inner ListView found in onFinishInflate sits
 * exactly at its top. A drag past the touch slop calls onDown or onUp and takes the gesture,
 * unless the status set through setStatus already names that direction. The status changes only
 * through setStatus, so the same direction can fire again on a later gesture until the caller
 * updates it.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyrotec.app.mass.user_auth.R;

public class StickyLinearLayout extends LinearLayout {

    /**
     * These match the literal strings that onInterceptTouchEvent compares the status against, so
     * setStatus should be given one of them.
     */
    public static final String DIRECTION_DOWN = "down";
    public static final String DIRECTION_UP = "up";
    /**
     * Y of the last ACTION_DOWN, the origin from which each move's distance is measured.
     */
    private float downY;
    private int touchSlop;
    private String status;
    private UpOrDown listener;
    private ListView listView;

    public StickyLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The minimum distance in pixels a move must cover to count as a drag, so small finger
        // jitter does not report a direction.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The ListView is looked up by id among the descendants; if it is absent, the field stays
        // null and no direction is ever reported.
        listView = (ListView) findViewById(R.id.list_dynamic_detail);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        final int action = ev.getAction();
        float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float curY = y - downY;
                if (listener != null && listView != null) {
                    // With a touch slop of 16 px, a move 20 px below the down point counts as
                    // downward, while a move 10 px away is ignored.
                    if (Math.abs(curY) > touchSlop) {
                        // 判断childView是否已经滑动到顶部
                        //底部加载更多的view也在listview里，需要从position 0处开始判断
                        if (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0) != null && listView.getChildAt(0).getTop() == 0) {
                            if (curY > 0) {
                                //向下滑动
                                if (!"down".equals(status)) {
                                    listener.onDown();
                                    // Returning true takes the gesture away from the children, so
                                    // the ListView receives a cancel and this layout gets the rest
                                    // of the gesture.
                                    return true;
                                }
                            } else {
                                //向上滑动
                                if (!"up".equals(status)) {
                                    listener.onUp();
                                    return true;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }

    public UpOrDown getUpOrDown() {
        return listener;
    }

    public void setUpOrDown(UpOrDown listener) {
        this.listener = listener;
    }

    public interface UpOrDown {
        //向上滚动的androidview与状态
        void onUp();

        //向下滚动的androidview与状态
        void onDown();
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
