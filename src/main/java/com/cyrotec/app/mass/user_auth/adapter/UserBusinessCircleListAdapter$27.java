/*
 * Handles a tap on a comment inside a circle list row. It drops fast repeat taps, logs the click
 * locally and to analytics, and sends users without a bound phone number to SMS verification.
 * Otherwise it writes the tapped position into the adapter's clickPosition, checks that position
 * against the adapter's current list, and reads the item there. Unless the comment was written by
 * the current user, it opens that item's target_url with an input flag appended. Every return path
 * calls onClickEventExit, so each onClickEventEnter is matched.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$27 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final int position;
    final BusinessCircleCommentEntity comment;

    UserBusinessCircleListAdapter$27(final UserBusinessCircleListAdapter adapter, final int position, final BusinessCircleCommentEntity comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // XClickUtil judges repeat taps by this listener's hash code, so a second quick tap on the
        // same comment ends here.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$27");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("comment_click", "function", "click");
        // Without a bound phone the user goes to SMS verification using the adapter's context, and
        // nothing below runs.
        if (!PhoneNumberManager.getInstance().isPhoneBound()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this.adapter.mContext, false);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // clickPosition is written before the bounds check, so the adapter's value changes even
        // when the click then stops.
        this.adapter.clickPosition = this.position;
        // The position was captured when the row was bound, and the list may have shrunk since;
        // with 5 items, position 5 stops here instead of letting get throw.
        if (this.adapter.clickPosition >= this.adapter.getList().size()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        final UserBusinessCircleEntity item = (UserBusinessCircleEntity) this.adapter.getList().get(this.adapter.clickPosition);
        // A comment whose from_customer_id equals the current uid opens nothing.
        if (this.comment.from_customer_id == UserInfoManager.getInstance().getUid()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        StatServiceUtil.trackEvent("dynamic_go_click", "click", item.style, this.adapter.source, null);
        // A null or empty target_url skips the jump. Otherwise the flag is joined with "&", so
        // "...?id=7" becomes "...?id=7&show_input=true".
        if (!TextUtils.isEmpty(item.target_url)) {
            PluginWorkHelper.jump(item.target_url + "&show_input=true");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
