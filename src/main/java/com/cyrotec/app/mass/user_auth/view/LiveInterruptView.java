/*
 * Shows an interruption prompt for a live stream, with a title and two buttons driven by a
 * UserBusinessCircleEntity. Both constructors call initViews, which inflates the layout and looks
 * up the child views, so setUpData can assume they exist. setUpData copies the title and the text
 * of the first two button_list entries onto the give-up and continue buttons, keeping the layout's
 * defaults for any missing value. It then installs click listeners that capture the entity.
 * Give-up hides the live layout and jumps to the first entry's target_url; continue jumps to the
 * second entry's.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class LiveInterruptView extends LinearLayout {
    TextView titleView;
    Button giveUpButton;
    Button continueButton;
    LinearLayout liveLayout;

    public LiveInterruptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveInterruptView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.live_interrupt_layout, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        giveUpButton = (Button) findViewById(R.id.btn_give_up);
        continueButton = (Button) findViewById(R.id.btn_continue);
        liveLayout = (LinearLayout) findViewById(R.id.ll_live);

        //默认显示直播布局。
        liveLayout.setVisibility(VISIBLE);
    }

    public void setUpData(final UserBusinessCircleEntity entity, final String pageSource) {
        // A null entity returns before any listener is set, so the buttons keep whatever listeners
        // an earlier call installed.
        if (entity == null) {
            return;
        }

        if (entity.title != null) {
            titleView.setText(entity.title);
        }

        if (entity.button_list != null && entity.button_list.size() > 0) {
            if (entity.button_list.get(0) != null && entity.button_list.get(0).text != null) {
                giveUpButton.setText(entity.button_list.get(0).text);
            }

            // The size check guards get(1) when the list has only one entry.
            if (entity.button_list.size() > 1 && entity.button_list.get(1) != null && entity.button_list.get(1).text != null) {
                continueButton.setText(entity.button_list.get(1).text);
            }

        }

        giveUpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Quick repeat taps are ignored before any tracking, hiding or jumping happens.
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/LiveInterruptView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                liveLayout.setVisibility(GONE);

                // button_list is checked again here because the listener reads the entity when it
                // is tapped, not when it is set up.
                if (entity.button_list != null && entity.button_list.size() > 0 && entity.button_list.get(0) != null && entity.button_list.get(0).target_url != null) {
                    PluginWorkHelper.jump(entity.button_list.get(0).target_url);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/LiveInterruptView$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                // Unlike give-up, continue leaves the live layout visible.
                if (entity.button_list != null && entity.button_list.size() > 1 && entity.button_list.get(1) != null && entity.button_list.get(1).target_url != null) {
                    PluginWorkHelper.jump(entity.button_list.get(1).target_url);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
}
