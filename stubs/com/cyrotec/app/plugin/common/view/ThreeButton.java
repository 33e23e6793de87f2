// Stand-in for the loading app's bar of three buttons at the foot of a page, with the texts its
// layout gives.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class ThreeButton extends LinearLayout {
    private final Button[] buttons = new Button[3];

    public interface OnButtonItemClickListener {
        void onButton1();

        void onButton2();

        void onButton3();
    }

    public ThreeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's btn1_text ... btn3_text, five attributes a button (the text is the third).
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.cyrotec.app.mass.user_auth.R.styleable.ThreeButton);
        for (int i = 0; i < 3; i++) {
            buttons[i] = new Button(context);
            buttons[i].setText(attributes.getText(5 * i + 2));
            addView(buttons[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        attributes.recycle();
    }

    public Button getButton_1() {
        return buttons[0];
    }

    public void setOnButtonItemClickListener(OnButtonItemClickListener listener) {
        buttons[0].setOnClickListener(v -> listener.onButton1());
        buttons[1].setOnClickListener(v -> listener.onButton2());
        buttons[2].setOnClickListener(v -> listener.onButton3());
    }
}
