/*
 * A clickable span placed on the reply target's name inside a comment line. Tapping it, past the
 * double-tap filter and click tracking, opens the user card of the customer the comment answers
 * (to_customer_id) for the given dynamic. The span uses the same colour and no-underline styling
 * as the author span in UserBusinessCircleListAdapter$25.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$26 extends ClickableSpan {
    final UserBusinessCircleListAdapter adapter;
    final BusinessCircleCommentEntity comment;
    final String dynamicId;
    final UserBusinessCircleEntity entity;

    /**
     * The span keeps the comment, the dynamic id and the row entity from when it was built, so its
     * tap acts on that comment even after the list changes.
     */
    UserBusinessCircleListAdapter$26(final UserBusinessCircleListAdapter adapter, final BusinessCircleCommentEntity comment, final String dynamicId, final UserBusinessCircleEntity entity) {
        this.adapter = adapter;
        this.comment = comment;
        this.dynamicId = dynamicId;
        this.entity = entity;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$26");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // A to_customer_id of 0, as on a comment that answers no one, makes the tap a no-op apart
        // from tracking.
        if (this.comment.to_customer_id != 0) {
            PluginWorkHelper.showUserCard(this.comment.to_customer_id, BaseYMTApp.getApp().getCurrentPageName(), this.dynamicId, adapter.buildStag(this.entity));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(final TextPaint textPaint) {
        // The default link styling is applied first and then overridden, so both names in a reply
        // line are drawn alike and without underline.
        super.updateDrawState(textPaint);
        textPaint.setColor(-10587494);
        textPaint.setUnderlineText(false);
    }
}
