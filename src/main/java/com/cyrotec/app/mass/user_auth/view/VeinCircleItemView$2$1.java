/*
 * Delayed step after a successful join. It records an all_humen_vein_list join_in event, opens the
 * publish page with the circle's id, name and source, and then finishes the hosting Activity. It
 * reaches the entity and the item view through the enclosing join callback.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.app.Activity;
import android.net.Uri;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

class VeinCircleItemView$2$1 implements Runnable {
    final VeinCircleItemView$2 callback;

    @Override
    public void run() {
        // The final step casts the item view's context to Activity, so a view built with any other
        // context throws here.
        StatServiceUtil.trackEvent("all_humen_vein_list", "function", "join_in");
        // The circle name is URI-encoded before it is appended to the query string.
        PluginWorkHelper.jump((new StringBuilder())
                .append("publish_dynamic?vein_id=")
                .append(callback.entity.id)
                .append("&vein_name=")
                .append(Uri.encode(callback.entity.name))
                .append("&source=all_vein_list").toString());
        ((Activity) callback.itemView.getContext()).finish();
    }

    VeinCircleItemView$2$1(VeinCircleItemView$2 callback) {
        this.callback = callback;
    }
}
