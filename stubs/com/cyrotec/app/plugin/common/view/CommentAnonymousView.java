// Stand-in for the loading app's anonymous-comment switch: a check box, ticked for anonymous.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CommentAnonymousView extends CheckBox {
    public CommentAnonymousView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("匿名评价");
    }

    public void setAnonymousStatus(boolean anonymous) {
        setChecked(anonymous);
    }

    public boolean getAnonymousStatus() {
        return isChecked();
    }

    /** The page the switch's state is kept for; the stand-in keeps none. */
    public void setStateSource(String stateSource) {
    }
}
