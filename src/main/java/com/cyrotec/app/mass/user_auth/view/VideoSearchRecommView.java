/*
 * Lays out a list of recommended tags in two columns, each item showing an optional icon and an
 * HTML-formatted tag name. setUpData clears both columns and refills them from the entity's list,
 * alternating items between the left and right column. Clicking an item opens its target_url
 * through PluginWorkHelper once it passes two repeat-click checks.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class VideoSearchRecommView extends LinearLayout {
    LinearLayout recommContainer;
    LinearLayout leftColumn;
    LinearLayout rightColumn;

    public VideoSearchRecommView(Context context) {
        super(context);
        initView();
    }

    public VideoSearchRecommView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_video_search_recomm_layout, this);
        recommContainer = (LinearLayout) findViewById(R.id.ll_recomm);
        leftColumn = (LinearLayout) findViewById(R.id.ll_recomm_left);
        rightColumn = (LinearLayout) findViewById(R.id.ll_recomm_right);
    }

    public void setUpData(TreasureListEntity treasureListEntity) {
        // A null or empty list returns without clearing, so the columns keep whatever items they
        // held before.
        if (recommContainer != null && treasureListEntity.list != null) {
            if (treasureListEntity.list.size() > 0) {
                leftColumn.removeAllViews();
                rightColumn.removeAllViews();
                for (int i=0;i<treasureListEntity.list.size();i++) {
                    final TreasureListEntity recommendEntity = treasureListEntity.list.get(i);
                    // Each recommendation gets a freshly inflated item view; nothing is reused
                    // across calls.
                    View recommItem = LayoutInflater.from(getContext()).inflate(R.layout.video_channel_search_recomm_layout, null);
                    TextView tagName = (TextView) recommItem.findViewById(R.id.tv_recomm_tag);
                    ImageView recommIcon = (ImageView) recommItem.findViewById(R.id.iv_icon);
                    if (!TextUtils.isEmpty(recommendEntity.icon_url)) {
                        ImageLoadManager.loadImage(getContext(), recommendEntity.icon_url, recommIcon);
                    } else {
                        // Items without an icon URL hide the icon view rather than leaving an
                        // empty slot.
                        recommIcon.setVisibility(GONE);
                    }
                    // tag_name is parsed as HTML, so markup in it is rendered as styled text
                    // instead of shown literally.
                    tagName.setText(Html.fromHtml(recommendEntity.tag_name));
                    recommItem.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/VideoSearchRecommView$1");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            // Second guard with a 500 ms window; each return first closes the
                            // instrumentation span.
                            if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            // Items with an empty target_url accept the click but navigate
                            // nowhere.
                            if (!TextUtils.isEmpty(recommendEntity.target_url)) {
                                PluginWorkHelper.jump(recommendEntity.target_url);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    // Even indexes go left and odd go right; for example five items give left 0,
                    // 2, 4 and right 1, 3.
                    if (i % 2 == 0) {
                        leftColumn.addView(recommItem);
                    } else {
                        rightColumn.addView(recommItem);
                    }
                }

            }
        }
    }
}
