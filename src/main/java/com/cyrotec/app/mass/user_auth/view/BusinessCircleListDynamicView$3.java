/*
 * Clickable span that bindContent places over the trailing four characters of the content text. A
 * click that passes the double-click guard is only logged and tracked. When drawn, the span gets a
 * fixed color and loses the default underline.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleListDynamicView$3 extends ClickableSpan {
    final BusinessCircleListDynamicView outer;

    BusinessCircleListDynamicView$3(BusinessCircleListDynamicView outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListDynamicView$3");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The super call applies the link color and underline first, and the two calls below
        // override both.
        super.updateDrawState(paint);
        paint.setColor(-10587494);
        paint.setUnderlineText(false);
    }
}
