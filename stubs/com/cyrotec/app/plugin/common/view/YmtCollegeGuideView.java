// Stand-in for the loading app's guide link to its help college: a line of text per style.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YmtCollegeGuideView extends TextView {
    public enum Style {
        STYLE_AUTH, STYLE_ADVANCE_AUTH, STYLE_BUSINESS_AUTH
    }

    public YmtCollegeGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(Style style) {
        setText(style == Style.STYLE_AUTH ? "实名认证指南" : style == Style.STYLE_ADVANCE_AUTH ? "高级实名认证指南" : "企业认证指南");
    }
}
