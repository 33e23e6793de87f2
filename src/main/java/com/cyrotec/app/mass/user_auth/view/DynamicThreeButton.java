/*
 * A row of three buttons, each inside its own frame, inflated from one layout, that reports clicks
 * to a single listener as an index from 0 to 2. When the view is built from XML, the attribute
 * constructor reads each button's text, text color, frame background, left icon and text size from
 * the ThreeButton styleable, and skips any value that is absent. onClick maps the clicked view to
 * its index and forwards it together with the button and this group. The setBtnNBackground methods
 * and the getters let code restyle or reach a button after construction.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class DynamicThreeButton extends FrameLayout implements View.OnClickListener {
    /**
     * The index values passed to IOnButtonItemClick.onItemClick, one each for button1, button2 and
     * button3.
     */
    public static final int BUTTON_INDEX_1 = 0;
    public static final int BUTTON_INDEX_2 = 1;
    public static final int BUTTON_INDEX_3 = 2;

    private Button button1;
    private Button button2;
    private Button button3;

    private FrameLayout frame1;
    private FrameLayout frame2;
    private FrameLayout frame3;

    /**
     * The single receiver of clicks; while it is null, clicks are consumed without being
     * forwarded.
     */
    private IOnButtonItemClick itemClickListener;

    public DynamicThreeButton(Context context) {
        super(context);
        initView();
    }

    public DynamicThreeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

        // In a layout editor preview only the inflated layout is shown, and the styled attributes
        // are not applied.
        if (isInEditMode())
            return;

        Resources res = context.getResources();
        // Attributes are read by index within the ThreeButton styleable: 2, 7 and 12 as text, 3, 8
        // and 13 as text colors, 0, 5 and 10 as frame backgrounds, 1, 6 and 11 as icons, and 4, 9
        // and 14 as text sizes, for the three buttons in turn.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThreeButton);
        CharSequence button1Text = ta.getText(2);
        CharSequence button2Text = ta.getText(7);
        CharSequence button3Text = ta.getText(12);

        button1.setText(button1Text);
        button2.setText(button2Text);
        button3.setText(button3Text);

        ColorStateList leftBtnTextColor = ta.getColorStateList(3);
        ColorStateList middleBtnTextColor = ta.getColorStateList(8);
        ColorStateList rightBtnTextColor = ta.getColorStateList(13);

        setButtonTextColor(button1, leftBtnTextColor);
        setButtonTextColor(button2, middleBtnTextColor);
        setButtonTextColor(button3, rightBtnTextColor);

        Drawable leftBg = ta.getDrawable(0);
        Drawable middleBg = ta.getDrawable(5);
        Drawable rightBg = ta.getDrawable(10);

        setViewBackground(frame1, leftBg);
        setViewBackground(frame2, middleBg);
        setViewBackground(frame3, rightBg);

        Drawable leftIcon = ta.getDrawable(1);
        Drawable middleIcon = ta.getDrawable(6);
        Drawable rightIcon = ta.getDrawable(11);

        // The text size used for any button whose size attribute is missing; getDimensionPixelSize
        // returns this default for an absent index.
        int defaultPadding = res.getDimensionPixelSize(R.dimen.px_34);


        setButtonBackground(button1, leftIcon);
        setButtonBackground(button2, middleIcon);
        setButtonBackground(button3, rightIcon);

        // The pixel unit makes the resolved size apply without further scaling.
        button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(4, defaultPadding));
        button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(9, defaultPadding));
        button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(14, defaultPadding));
        // Recycling happens after the last read, and the TypedArray must not be used after this
        // line.
        ta.recycle();
    }

    /**
     * Places the drawable at the button's left as a compound drawable sized to its intrinsic
     * bounds; a null drawable leaves the button untouched.
     */
    private void setButtonBackground(Button button, Drawable drawable) {
        if (drawable != null) {
            button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            this.getResources().getDimensionPixelSize(R.dimen.px_44);
        }
    }

    private void setViewBackground(View frame, Drawable frameDrawable) {
        if (frameDrawable != null) {
            // A null drawable keeps whatever background the layout gave the frame.
            frame.setBackgroundDrawable(frameDrawable);
        }
    }

    private void setButtonTextColor(Button button, ColorStateList colorStateList) {
        if (colorStateList != null) {
            button.setTextColor(colorStateList);
        }
    }

    private void initView() {
        // These params ask for full width and content height; a parent that adds this view with
        // its own params replaces them.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(getContext(), R.layout.view_dynamic_three_button, this);

        button1 = (Button) findViewById(R.id.bt_three_button_1);
        button2 = (Button) findViewById(R.id.bt_three_button_2);
        button3 = (Button) findViewById(R.id.bt_three_button_3);

        frame1 = (FrameLayout) findViewById(R.id.fl_three_button_1);
        frame2 = (FrameLayout) findViewById(R.id.fl_three_button_2);
        frame3 = (FrameLayout) findViewById(R.id.fl_three_button_3);

        // All three buttons share this view as their listener, so onClick tells them apart by
        // reference.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
    }

    public void setOnButtonItemClickListener(IOnButtonItemClick onButtonItemClickListener) {
        this.itemClickListener = onButtonItemClickListener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/DynamicThreeButton");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // The index stays -1 if the clicked view is none of the three buttons; the cast below
        // expects the view to be a Button.
        int index = -1;
        if (v == button1) {
            index = BUTTON_INDEX_1;
        } else if (v == button2) {
            index = BUTTON_INDEX_2;
        } else if (v == button3) {
            index = BUTTON_INDEX_3;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(index, (Button) v, this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * set button_left background
     *
     * @param bgRes background resource
     */
    public void setBtn1Background(int bgRes) {
        // Applies the same resource to the frame and to the button, replacing any frame background
        // set from the attributes.
        frame1.setBackgroundResource(bgRes);
        button1.setBackgroundResource(bgRes);
    }

    /**
     * set button_middle background
     *
     * @param bgRes bg resource
     */
    public void setBtn2Background(int bgRes) {
        frame2.setBackgroundResource(bgRes);
        button2.setBackgroundResource(bgRes);
    }

    /**
     * set button_right background
     *
     * @param bgRes bg resource
     */
    public void setBtn3Background(int bgRes) {
        frame3.setBackgroundResource(bgRes);
        button3.setBackgroundResource(bgRes);
    }

    public interface IOnButtonItemClick {
        /**
         * Receives the index constant, the clicked Button and the group that holds it.
         */
        void onItemClick(int index, Button v, DynamicThreeButton group);
    }

    public Button getButton_1() {
        return button1;
    }

    public Button getButton_2() {
        return button2;
    }

    public Button getButton_3() {
        return button3;
    }

}
