/*
 * Shows one public account entry from a PublicNumEntity: the name goes into a text view and, when
 * the entity carries a target URL, a tap on the row records a tracking event and jumps to that
 * URL. The one-argument constructor passes null, so the view stays empty until setData is called.
 * setData can be called again to rebind; empty values clear the name and detach the click
 * listener.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.PublicNumEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;

/**
 * 商户的公众号
 */
public class PublicNumView extends LinearLayout {

    private RelativeLayout layout;
    private TextView nameView;

    public PublicNumView(Context context) {
        this(context, null);
    }

    /**
     * initView must run before setData, because setData writes into the views that initView looks
     * up.
     */
    public PublicNumView(Context context, final PublicNumEntity entity) {
        super(context);

        initView();
        setData(entity);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_public_num, this);
        layout = (RelativeLayout) findViewById(R.id.rl_public_num);
        nameView = (TextView) findViewById(R.id.tv_public_num);
    }

    public void setData(final PublicNumEntity entity) {
        // A null entity leaves the previous text and click listener in place.
        if (entity == null) {
            return;
        }
        if (!TextUtils.isEmpty(entity.public_num_name)) {
            nameView.setText(entity.public_num_name);
        }else {
            nameView.setText("");
        }
        if (!TextUtils.isEmpty(entity.target_url)) {
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap that comes too quickly is dropped before the event is tracked
                    // or the jump is made.
                    if(XClickUtil.isFastDoubleClick(hashCode(),v)){
                        return;
                    }
                    StatServiceUtil.trackEvent("public_account", "function", "usercard_public_account_click");

                    PluginWorkHelper.jump(entity.target_url);
                }
            });
        } else {
            // Clearing the listener stops a rebound view from jumping to the previous entity's
            // URL.
            layout.setOnClickListener(null);
        }
    }
}
