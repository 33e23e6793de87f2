/*
 * Shows key/value entries as list rows, each with the key, the value and, when the entry has a
 * target URL, an optional jump icon. getView reuses row views and fills them from the entity at
 * the given position. It attaches a click listener only to rows with a target URL; that listener
 * skips rapid repeat taps, sends a tracking event and then jumps to the URL.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.KeyValueEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

public class KeyValueAdapter extends YmtBaseAdapter<KeyValueEntity> {

    /**
     * Controls only the jump icon; rows with a target URL stay clickable either way. It defaults
     * to true, so the two-argument constructor shows the icon.
     */
    private boolean showJumpHint = true;

    public KeyValueAdapter(List<KeyValueEntity> list, Context context) {
        super(list, context);
    }

    public KeyValueAdapter(List<KeyValueEntity> list, boolean showJumpHint, Context context) {
        super(list, context);
        this.showJumpHint = showJumpHint;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_key_value, null);
        }

        // Children are fetched by id on every call, so a recycled row is fully refilled from the
        // current entity.
        TextView tv_key = (TextView) ViewHolderUtil.get(convertView, R.id.tv_key);
        TextView tv_value = (TextView) ViewHolderUtil.get(convertView, R.id.tv_vaule);
        ImageView iv_jump_hint = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_jump_hint);

        final KeyValueEntity entity = getList().get(position);
        tv_key.setText(entity.getKey());
        tv_value.setText(entity.getValue());


        // A recycled row may still carry the listener from its previous entry, so it is cleared
        // here. Without that, tapping a row with no URL would jump to another entry's target.
        if (TextUtils.isEmpty(entity.getTarget_url())) {
            iv_jump_hint.setVisibility(View.GONE);
            convertView.setOnClickListener(null);

        } else {
            if (showJumpHint) {
                iv_jump_hint.setVisibility(View.VISIBLE);
            } else {
                iv_jump_hint.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The early return still calls onClickEventExit, so every onClickEventEnter is
                    // paired with an exit.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/KeyValueAdapter$$Lambda$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    StatServiceUtil.track("trade_level", "function", entity.getKey().replaceAll("^([\u4e00-\u9fa5]*).*$", "$1"));
                    PluginWorkHelper.jump(entity.getTarget_url());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        return convertView;
    }

}
