/*
 * Clickable span for the dynamic's topic text. After the repeat-tap filter, a click sends the
 * dynamic's type to StatServiceUtil.c and starts UserClassifyDynamicActivity with that type.
 * Drawing colors the span from colorValue and removes the underline. Both methods read the
 * detailResponse captured when the span was built.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
class UserDynamicVideoDetailActivity$11 extends ClickableSpan {
    /**
     * Color string for the span; an empty or null value falls back to a color resource.
     */
    final String colorValue;
    final UserInfoApi.BusinessCircleDynamicDetailResponse detailResponse;
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$11(UserDynamicVideoDetailActivity activity, String colorValue, UserInfoApi.BusinessCircleDynamicDetailResponse detailResponse) {
        this.activity = activity;
        this.colorValue = colorValue;
        this.detailResponse = detailResponse;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(10118);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            LocalLog.log(view);
            // An empty or null type skips both the stat call and navigation, but the click still
            // runs the exit calls below.
            if(!TextUtils.isEmpty(this.detailResponse.type)) {
                StatServiceUtil.c("topic_click", "function", this.detailResponse.type);
                this.activity.startActivity(UserClassifyDynamicActivity.getIntent2Me(this.detailResponse.type));
            }

            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(10118);
            return;
        }

        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(10118);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        AppMethodBeat.i(10117);
        super.updateDrawState(paint);
        // This starting value is kept if the resource lookup or the parsing throws.
        int color = -16711936;
        try {
            if(TextUtils.isEmpty(this.colorValue)) {
                color = this.activity.getResources().getColor(R.color.color_00ac8b);
            }
            else {
                // Color.parseColor accepts forms such as "#FF8800" or "#80FF8800"; a value such as
                // "FF8800" without the hash throws IllegalArgumentException, which is caught
                // below.
                color = Color.parseColor(this.colorValue);
            }
        }
        catch(Exception e) {
            // The exception is only logged; the paint still gets whatever color was set before the
            // throw.
            LocalLog.log(e);
        }

        paint.setColor(color);
        paint.setUnderlineText(false);
        AppMethodBeat.o(10117);
    }
}
