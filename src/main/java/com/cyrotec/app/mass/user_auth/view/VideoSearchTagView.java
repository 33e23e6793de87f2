/*
 * Shows a search result tag: an icon, a tag name, a target text and a horizontal strip of video
 * thumbnails from the tag's list. Clicking a thumbnail passes the search keyword, tag name,
 * thumbnail index and full list to a VideoChannelListRefreshListener. Clicking anywhere else on
 * the view opens the tag's target_url. The listener is read at click time, so it can be set before
 * or after setUpData.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.linstener.VideoChannelListRefreshListener;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class VideoSearchTagView extends LinearLayout {
    ImageView tagIcon;
    TextView tagNameText;
    TextView targetText;
    LinearLayout tagListContainer;
    LinearLayout searchTagContainer;
    /**
     * Receives thumbnail clicks; when null, thumbnail clicks are ignored.
     */
    VideoChannelListRefreshListener refreshListener;

    public VideoSearchTagView(Context context) {
        super(context);
        initView();
    }

    public VideoSearchTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_video_search_tag_layout, this);
        tagIcon = (ImageView) findViewById(R.id.iv_tag_icon);
        tagNameText = (TextView) findViewById(R.id.tv_tag_name);
        targetText = (TextView) findViewById(R.id.tv_target_text);
        tagListContainer = (LinearLayout) findViewById(R.id.ll_hs);
        searchTagContainer = (LinearLayout) findViewById(R.id.ll_search_tag);
    }

    public void setUpData(final TreasureListEntity treasureListEntity, final String keyword) {
        // A null or empty list hides the whole section and returns before the header or any
        // listener is touched.
        if (treasureListEntity.list == null || treasureListEntity.list.size() == 0) {
            searchTagContainer.setVisibility(GONE);
            return;
        }
        searchTagContainer.setVisibility(VISIBLE);
        // Default icon first, so a tag without tag_icon does not keep the previous tag's icon.
        tagIcon.setImageResource(R.drawable.icon_tag_default);
        if (!TextUtils.isEmpty(treasureListEntity.tag_icon)) {
            ImageLoadManager.loadImage(getContext(), treasureListEntity.tag_icon, tagIcon);
        }
        tagNameText.setText(treasureListEntity.tag_name);
        targetText.setText(treasureListEntity.target_text);

        // Old thumbnails are removed so the strip matches the new list exactly.
        if (tagListContainer != null) {
            tagListContainer.removeAllViews();
        }

        for (int i=0;i<treasureListEntity.list.size();i++) {
            final int index = i;
            final TreasureListEntity tagEntity = treasureListEntity.list.get(i);
            ImageView tagImage = new ImageView(getContext());
            // Every thumbnail has a fixed px_164 by px_208 size with a px_8 gap on the right, and
            // its image is center-cropped into that box.
            LayoutParams imageParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.px_164), getResources().getDimensionPixelSize(R.dimen.px_208));
            imageParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.px_8), 0);
            tagImage.setLayoutParams(imageParams);
            tagImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only the first video's pre_url is used; an entry without videos leaves its thumbnail
            // blank but still clickable.
            if (tagEntity.video != null && tagEntity.video.size() > 0) {
                ImageLoadManager.loadImage(getContext(), tagEntity.video.get(0).getPre_url(), tagImage);
            }
            tagImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/VideoSearchTagView$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (refreshListener != null) {
                        // index is the position in treasureListEntity.list, and the same list is
                        // handed over, so the receiver can start from the clicked item.
                        refreshListener.onTagListOnRefresh(keyword, treasureListEntity.tag_name, index, treasureListEntity.list);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            tagListContainer.addView(tagImage);
        }

        // A click on a thumbnail is handled by the thumbnail's own listener, so this one only sees
        // clicks on the rest of the view.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/VideoSearchTagView$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // With an empty target_url the click is accepted but does nothing.
                if (!TextUtils.isEmpty(treasureListEntity.target_url)) {
                    PluginWorkHelper.jump(treasureListEntity.target_url);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setListRefreshListener(VideoChannelListRefreshListener listener) {
        this.refreshListener = listener;
    }
}
