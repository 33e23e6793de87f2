/*
 * Shows one tag banner: a rounded tag image, a tag name and a description taken from a
 * TreasureListEntity. The layout is inflated and its child views looked up once in the
 * constructor. Each call to setUpData rebinds these views and attaches a click handler that
 * records the click for instrumentation and analytics.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class VideoChannelTagBannerView extends LinearLayout {
    RoundCornerImageView tagImage;
    TextView tagNameText;
    TextView tagDescText;

    public VideoChannelTagBannerView(Context context) {
        super(context);
        initView();
    }

    public VideoChannelTagBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this, so the three view fields are non-null once construction ends,
     * provided the layout contains those ids.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_video_channel_tag_banner_layout, this);
        tagImage = (RoundCornerImageView) findViewById(R.id.iv_tag);
        tagNameText = (TextView) findViewById(R.id.tv_tag_name);
        tagDescText = (TextView) findViewById(R.id.tv_tag_desc);
    }

    public void setUpData(TreasureListEntity treasureListEntity) {
        // Setting the placeholder first means a view rebound with an empty pic shows the default
        // icon and not the image of the entry it showed before.
        tagImage.setImageResource(R.drawable.icon_topic_default);
        if (!TextUtils.isEmpty(treasureListEntity.pic)) {
            ImageLoadManager.loadImage(getContext(), treasureListEntity.pic, tagImage);
        }
        tagNameText.setText(treasureListEntity.tag_name);
        tagDescText.setText(treasureListEntity.desc);
        // Each call installs a new listener, which replaces the one from the previous bind.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // hashCode() here is the anonymous listener's own, so repeat clicks are judged per
                // listener; the early return still closes the instrumentation span opened above.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/VideoChannelTagBannerView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                OnSingleClickListenerUtil.isQuickDoubleClick(500);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
