// Stand-in for the loading app's five-star rating view: the score as filled and empty stars; where
// selectable, a tap on the n-th fifth of its width gives n stars and then clicks the view.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FiveStarsView extends TextView {
    private int score;
    private boolean selectable;
    public FiveStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarSize(int size) {
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setStarPadding(int padding) {
        setLetterSpacing(padding / getTextSize());
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public int getScore() {
        return score;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (!selectable || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            setScroe(Math.max(1, Math.min(5, (int) (event.getX() * 5 / getWidth()) + 1)));
            performClick();
        }
        return true;
    }

    public void setScroe(int score) {
        this.score = score;
        StringBuilder stars = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            stars.append(i <= score ? '★' : '☆');
        }
        setText(stars);
    }
}
