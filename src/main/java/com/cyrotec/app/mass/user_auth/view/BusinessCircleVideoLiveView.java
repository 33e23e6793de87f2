/*
 * Shows one business-circle entry as a card with a preview picture, title, nickname, location and
 * a row of user tags, all taken from a UserBusinessCircleEntity. Construction inflates the layout,
 * caches its child views and fixes a preview size from the screen width. setUpView then binds one
 * entity and may run again on the same instance, so it overwrites or resets every part it touches.
 * Clicking the card body sends a stat event and jumps to target_url, and clicking the user area
 * opens the user card for customer_id.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;

public class BusinessCircleVideoLiveView extends LinearLayout {

    ImageView previewImage;
    TextView titleView, nickNameView, locationView;
    BusCircleUserTypeTagView certTagView;
    AdvertFrameLayout rootLayout;
    RelativeLayout userLayout;
    /**
     * Preview size in pixels, fixed at construction: the width is half the screen and the height
     * is width*495/373 with integer division, e.g. a 1080 px screen gives 540 by 716 (540*495 =
     * 267300, /373 = 716); both are passed to PicUtil.PicUrlParse.
     */
    private int imageWidth, imageHeight;

    public BusinessCircleVideoLiveView(Context context) {
        super(context);
        // Both constructors go through initView, so the view works whether it is built in code or
        // inflated from XML.
        initView();
    }

    public BusinessCircleVideoLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // Inflating with this as root adds the layout's contents as children, which must happen
        // before the findViewById lookups below.
        inflate(getContext(), R.layout.view_business_circle_live_video, this);
        previewImage = (ImageView) findViewById(R.id.tv_preview);
        titleView = (TextView) findViewById(R.id.tv_title);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        locationView = (TextView) findViewById(R.id.tv_location);
        certTagView = (BusCircleUserTypeTagView) findViewById(R.id.utv_user_cert_tag);
        userLayout = (RelativeLayout) findViewById(R.id.view_user);
        rootLayout = (AdvertFrameLayout) findViewById(R.id.al_root);
        imageWidth = DisplayUtil.getScreenWidth() / 2;
        // Multiplying before dividing keeps the precision; 495/373 on its own would truncate to 1
        // and give a square preview.
        imageHeight = imageWidth * 495 / 373;
    }


    public void setUpView(final UserBusinessCircleEntity entity, final String source) {
        titleView.setText(entity.title);
        // Resetting to the default drawable first means a reused view never keeps the previous
        // entity's picture when this entity has no usable URL.
        previewImage.setImageResource(R.drawable.bg_treasure_list_default);
        // A non-empty video list takes precedence: its first entry's preview URL is used, and if
        // that URL is empty the image list is not checked, so the default drawable stays.
        if (entity.video != null && entity.video.size() > 0) {
            if (!TextUtils.isEmpty(entity.video.get(0).getPre_url())) {
                String previewUrl = PicUtil.PicUrlParse(entity.video.get(0).getPre_url(), imageWidth, imageHeight);
                ImageLoadManager.loadImage(getContext(), previewUrl, previewImage);
            }
        } else if (entity.img != null && entity.img.size() > 0 && !TextUtils.isEmpty(entity.img.get(0))) {
            String previewUrl = PicUtil.PicUrlParse(entity.img.get(0), imageWidth, imageHeight);
            ImageLoadManager.loadImage(getContext(), previewUrl, previewImage);
        }


        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // hashCode() here is the listener's own, so the double-click guard is keyed per
                // listener; the early return still calls onClickEventExit, keeping every enter
                // paired with an exit.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoLiveView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);

                // The stat event is sent even when target_url is empty; only the jump is skipped.
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        userLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoLiveView$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                // A null or non-numeric customer_id makes Long.parseLong throw
                // NumberFormatException, which is logged and swallowed, so the click then opens
                // nothing.
                try {
                    PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id));
                } catch (NumberFormatException e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoLiveView$2");
                    e.printStackTrace();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        nickNameView.setText(entity.nick_name);
        if (!TextUtils.isEmpty(entity.location)) {
            locationView.setText(entity.location);
        } else {
            // Cleared explicitly so a reused view does not keep the previous entity's location.
            locationView.setText("");
        }

        //认证标签
        ArrayList<TagGroupTypeId> userTagGroupTypeIds = new ArrayList<>();
        if (entity.user_cert_tags != null && entity.user_cert_tags.size() > 0) {
            for (int i = 0; i < entity.user_cert_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                // Each of the three lists gets its own group id (1, 2 and 15) so the tag view can
                // tell entries apart once merged; the merged order follows the order of the three
                // loops.
                tagGroupTypeId.group_id = 1;
                tagGroupTypeId.type_id = entity.user_cert_tags.get(i);
                userTagGroupTypeIds.add(tagGroupTypeId);
            }
        }

        //勋章标签
        if (entity.user_medal_tags != null && entity.user_medal_tags.size() > 0) {
            for (int i = 0; i < entity.user_medal_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 2;
                tagGroupTypeId.type_id = entity.user_medal_tags.get(i);
                userTagGroupTypeIds.add(tagGroupTypeId);
            }
        }

        //新的认证标签
        if (entity.user_news_tags != null && entity.user_news_tags.size() > 0) {
            for (int i = 0; i < entity.user_news_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 15;
                tagGroupTypeId.type_id = entity.user_news_tags.get(i);
                userTagGroupTypeIds.add(tagGroupTypeId);
            }
        }
        // With all three lists empty the tag view is hidden, so the previous entity's tags are not
        // left showing.
        if (userTagGroupTypeIds.size() > 0) {
            certTagView.setInfo(userTagGroupTypeIds);
            certTagView.setVisibility(VISIBLE);
        } else {
            certTagView.setVisibility(GONE);
        }

    }

}
