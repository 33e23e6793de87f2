/*
 * Shows a title row and, optionally, a row of selectable tabs built from ListTabEntity items.
 * setUpData rebuilds the tabs from scratch and starts with the entry marked is_active == 1 as
 * selected. A tab click reports that tab's type string to the registered OnListTipClickLinstener
 * and then moves the selection highlight with selectTab. selectedIndex is the state shared between
 * building the tabs and moving the selection.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.ListTabEntity;
import com.cyrotec.app.mass.user_auth.linstener.OnListTipClickLinstener;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

public class VideoListTipView extends LinearLayout {
    TextView titleText;
    LinearLayout tabContainer;

    /**
     * Index of the highlighted tab in tabContainer, or -1 when none is highlighted.
     */
    int selectedIndex;
    OnListTipClickLinstener tipClickListener;

    public VideoListTipView(Context context) {
        super(context);
        initView();
    }

    public VideoListTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_video_list_tip_layout, this);
        titleText = (TextView) findViewById(R.id.tv_title);
        tabContainer = (LinearLayout) findViewById(R.id.ll_tab);
    }

    /**
     * Sets only the title from the entity's content; any existing tabs are left untouched.
     */
    public void setUpData(TreasureListEntity treasureListEntity) {
        titleText.setText(treasureListEntity.content);
    }

    public void setUpData(String title, List<ListTabEntity> tabList) {
        titleText.setText(title);
        // Old tabs are removed and the selection is cleared, so indexes always match the current
        // list.
        tabContainer.removeAllViews();
        selectedIndex = -1;
        // A null or empty list hides the tab row completely.
        if (tabList == null || tabList.size() == 0) {
            tabContainer.setVisibility(GONE);
            return;
        }
        tabContainer.setVisibility(VISIBLE);
        for (int i=0;i<tabList.size();i++) {
            final int index = i;
            ListTabEntity tabEntity = tabList.get(i);
            final VideoTagListTabView tab = new VideoTagListTabView(getContext());
            tab.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_22), 0, getResources().getDimensionPixelSize(R.dimen.px_10));
            tab.setChannelTitle(tabEntity.title);
            // The tab's type is kept as the view tag and cast back to String on click, so type
            // must be a String.
            tab.setTag(tabEntity.type);
            // If several entries are active, each is drawn as selected and selectedIndex holds the
            // last one until the next click.
            if (tabEntity.is_active == 1) {
                tab.isSelect(true);
                selectedIndex = i;
            } else {
                tab.isSelect(false);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/VideoListTipView$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // Without a listener the click neither notifies anyone nor changes the
                    // highlight; with one, the listener is told first and the highlight moves
                    // afterwards.
                    if (tipClickListener != null) {
                        tipClickListener.onTipClick((String) tab.getTag());
                        selectTab(index);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            tabContainer.addView(tab);
        }
    }

    /**
     * Moves the highlight to tabIndex; for example with three tabs, selected 0 and a click on 2,
     * selectedIndex becomes 2, tab 2 is selected and tabs 0 and 1 are cleared.
     */
    final void selectTab(int tabIndex) {
        // Clicking the tab that is already selected leaves every tab as it is.
        if (tabIndex == selectedIndex) {
            return;
        }
        selectedIndex = tabIndex;
        if (tabContainer != null && tabContainer.getChildCount() > 0) {
            for (int i=0;i<tabContainer.getChildCount();i++) {
                // The cast holds because setUpData adds only VideoTagListTabView children to this
                // container.
                VideoTagListTabView tabItem = (VideoTagListTabView) tabContainer.getChildAt(i);
                if (i == tabIndex) {
                    tabItem.isSelect(true);
                } else {
                    tabItem.isSelect(false);
                }
            }
        }
    }

    public void setOnListTipClickLinstener(OnListTipClickLinstener onListTipClickLinstener) {
        this.tipClickListener = onListTipClickLinstener;
    }
}
