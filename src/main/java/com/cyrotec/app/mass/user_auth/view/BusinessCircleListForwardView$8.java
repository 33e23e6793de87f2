/*
 * Clickable span that bindContent lays over a trailing 查看全文 marker. It draws that text in the
 * opaque ARGB color 0xff5e729a without an underline. Its click runs only the repeat-click guard,
 * the log call and the click tracking.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleListForwardView$8 extends ClickableSpan {
    final BusinessCircleListForwardView outerView;

    BusinessCircleListForwardView$8(BusinessCircleListForwardView view) {
        this.outerView = view;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link styling first, and the color and underline
        // settings below then override it.
        super.updateDrawState(ds);
        ds.setColor(0xff5e729a);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListForwardView$8");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
