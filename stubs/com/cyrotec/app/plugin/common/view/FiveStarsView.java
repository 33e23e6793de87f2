// Stand-in for the loading app's five-star rating view: the score as filled and empty stars.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FiveStarsView extends TextView {
    public FiveStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarSize(int size) {
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setScroe(int score) {
        StringBuilder stars = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            stars.append(i <= score ? '★' : '☆');
        }
        setText(stars);
    }
}
