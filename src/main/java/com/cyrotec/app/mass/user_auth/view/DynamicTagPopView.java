/*
 * A pop-up panel that shows one selectable text chip per tag entity in a flow layout and reports
 * the tapped tag to a listener. setUpView rebuilds the chips and resets the selection. Each chip's
 * click handler restyles every chip so that only the tapped one looks selected, then calls the
 * listener and records the index in selectedIndex. The close button hides the whole panel with
 * GONE. Every click handler first drops rapid repeat taps and passes the click to analytics and
 * logging hooks before doing its own work, and the listener must be set before any chip is tapped.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.linstener.OnTagTypeSelectListener;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

public class DynamicTagPopView extends LinearLayout {
    ImageView closeButton;
    FlowLayout flowLayout;
    LinearLayout tagContainer;
    /**
     * The index of the chip shown as selected, or -1 when none is; it matches child positions in
     * the flow layout because chips are added in list order.
     */
    int selectedIndex = -1;
    OnTagTypeSelectListener listener;

    public DynamicTagPopView(Context context) {
        super(context);
        initView();
    }

    public DynamicTagPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.pop_dynamic_select_tag_layout, this);
        flowLayout = findViewById(R.id.fl_dynamic_tag);
        tagContainer = findViewById(R.id.ll_dynamic_tag);

        // Consumes clicks on the container so they do not reach views below
        tagContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The repeat-tap check is keyed on this listener's hashCode, so each handler
                // filters repeats of its own clicks; a dropped click still closes the
                // instrumentation call opened above.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/DynamicTagPopView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/DynamicTagPopView$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // GONE hides the panel and frees its layout space; nothing in this class shows it
                // again, so the host has to make it VISIBLE.
                setVisibility(GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setUpView(List<YmtTagEntity> list) {
        // A null or empty list returns before removeAllViews, so the previous chips and selection
        // stay on screen.
        if (list == null || list.size() == 0 || flowLayout == null) {
            return;
        }
        flowLayout.removeAllViews();
        // The index is reset because the old chips are gone; a stale value would skip the restyle
        // when the new chip at that position is tapped first.
        selectedIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            // Final copies let each anonymous click handler keep its own position and entity.
            final int index = i;
            final YmtTagEntity entity = list.get(i);
            // With a null parent, the layout's root layout attributes are not turned into params,
            // so the flow layout gives the chip default params in addView below.
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_dynamic_tag_text, null);
            textView.setText(entity.name_full);
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/DynamicTagPopView$3");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    // Tapping the chip that is already selected skips the restyle but still
                    // notifies the listener. Example: with three chips and chip 1 selected,
                    // tapping chip 2 walks children 0 to 2, styles child 2 as selected and
                    // children 0 and 1 as unselected.
                    if (index != selectedIndex) {
                        for (int childIndex = 0; childIndex < flowLayout.getChildCount(); childIndex++) {
                            // The cast relies on every child being a TextView chip added in
                            // setUpView.
                            TextView child = (TextView) flowLayout.getChildAt(childIndex);
                            if (index == childIndex) {
                                child.setTextColor(getResources().getColor(R.color.color_00ac8b));
                                child.setBackgroundResource(R.drawable.bg_cfcfcf_soild_00ac8b);
                            } else {
                                child.setTextColor(getResources().getColor(R.color.color_333333));
                                child.setBackgroundResource(R.drawable.bg_cfcfcf_soild_fcfcfc);
                            }
                        }
                    }
                    listener.onSelect(entity);
                    selectedIndex = index;
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            flowLayout.addView(textView);
        }
    }


    public OnTagTypeSelectListener getListener() {
        return listener;
    }

    public void setListener(OnTagTypeSelectListener listener) {
        this.listener = listener;
    }

}
