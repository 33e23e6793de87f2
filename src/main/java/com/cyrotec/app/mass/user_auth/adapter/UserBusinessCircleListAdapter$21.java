/*
 * Handles a tap that leads to a dynamic's comment detail. After the double-tap filter and click
 * tracking it records a go_comment_detail event. It then either follows the entity's target URL or
 * opens the dynamic detail page, passing a tag built by the adapter.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$21 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$21(final UserBusinessCircleListAdapter adapter, final UserBusinessCircleEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // As in the other handlers, the early return still calls onClickEventExit to keep the
        // enter/exit pair balanced.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$21");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        StatServiceUtil.trackEvent("go_comment_detail", "function", "click");
        // Only the article, qa, left_pic, video_full and sub_list styles use target_url, and only
        // when it is non-empty; for example style "qa" with an empty URL falls through to the
        // dynamic_id branch, and if dynamic_id is also null the tap does nothing beyond tracking.
        if (!TextUtils.isEmpty(entity.target_url) && ("article".equals(entity.style) || "qa".equals(entity.style) || "left_pic".equals(entity.style) || "video_full".equals(entity.style) || "sub_list".equals(entity.style))) {
            PluginWorkHelper.jump(entity.target_url);
        } else if (entity.dynamic_id != null) {
            PluginWorkHelper.goDynamicDetails(entity.dynamic_id, adapter.buildStag(entity));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
