/*
 * Builds the publish header of a user's business-circle section from one UserBusinessCircleEntity.
 * The constructors inflate the layout once, and each setUpView call refills the avatar, the tip
 * and the dynamic and live buttons, and wires the click listeners. setUpView first sets every
 * button view to visible and then hides the parts whose entity data is missing, so a reused view
 * never keeps an earlier entity's hidden state.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;

/**
 * @description 用户首页商圈头部：直播、发视频动态dynamic_button，发视频icon：dynamic_button  我的头像：avatar_url 提示：my_tip 跳转链接：target_url
 */
public class BusinessCirclePublishDynamicView extends LinearLayout {

    FirstNameImageView avatarView;       //图像
    TextView tipText;      //提示
    TextView liveButtonText;    //直播button text
    TextView dynamicButtonText;    //发视频动态 text

    ImageView dynamicButtonImage;    //发视频动态 icon
    ImageView liveButtonImage;    //直播icon
    View buttonLine;
    LinearLayout dynamicLayout;

    public BusinessCirclePublishDynamicView(Context context) {
        super(context);
        initView();
    }

    public BusinessCirclePublishDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this, so the child views are looked up once and reused across
     * setUpView calls.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_business_circle_publish_dynamic_layout, this);
        avatarView = (FirstNameImageView) findViewById(R.id.iv_avatar);
        tipText = (TextView) findViewById(R.id.tv_tip);
        liveButtonText = (TextView) findViewById(R.id.tv_live_btn);
        dynamicButtonText = (TextView) findViewById(R.id.tv_dynamic_btn);
        dynamicButtonImage = (ImageView) findViewById(R.id.iv_dynamic_btn);
        liveButtonImage = (ImageView) findViewById(R.id.iv_live_btn);
        buttonLine = findViewById(R.id.button_line);
        dynamicLayout = (LinearLayout) findViewById(R.id.ll_dynamic);
    }

    public void setUpView(final UserBusinessCircleEntity entity, final String pageSource) {
        // A null entity hides the whole header and leaves the child views untouched.
        if (entity == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The default avatar is set first, so a missing or failed avatar_url never leaves the
        // previous entity's picture in place.
        avatarView.setImageResource(R.drawable.avatar_img);
        if (!TextUtils.isEmpty(entity.avatar_url)) {
            ImageLoadManager.loadAvatar(getContext(), entity.avatar_url, avatarView);
        }
        dynamicButtonImage.setVisibility(VISIBLE);
        liveButtonImage.setVisibility(VISIBLE);
        liveButtonText.setVisibility(VISIBLE);
        dynamicButtonText.setVisibility(VISIBLE);
        buttonLine.setVisibility(VISIBLE);

        if (entity.dynamic_button != null) {
            ImageLoadManager.loadImage(getContext(), entity.dynamic_button.img, dynamicButtonImage);
            dynamicLayout.setOnClickListener(new BusinessCirclePublishDynamicView$1(this, entity));
        } else {
            // On Android, setOnClickListener marks a view clickable even for a null listener, so
            // clickable is cleared right after to stop the area reacting to taps.
            dynamicLayout.setOnClickListener(null);
            dynamicLayout.setClickable(false);
            dynamicButtonImage.setVisibility(GONE);
            dynamicButtonText.setVisibility(GONE);
            buttonLine.setVisibility(GONE);
        }

        if (entity.live_button != null) {
            ImageLoadManager.loadImage(getContext(), entity.live_button.img, liveButtonImage);
            liveButtonImage.setOnClickListener(new BusinessCirclePublishDynamicView$2(this, entity));
            liveButtonText.setOnClickListener(new BusinessCirclePublishDynamicView$3(this, entity));
        } else {
            // Missing live data uses INVISIBLE rather than GONE, keeping the space the live
            // controls take. This branch runs after the dynamic one, so when both buttons are
            // missing the divider ends INVISIBLE, not GONE.
            liveButtonImage.setVisibility(INVISIBLE);
            liveButtonText.setVisibility(INVISIBLE);
            buttonLine.setVisibility(INVISIBLE);
        }

        if (!TextUtils.isEmpty(entity.my_tip)) {
            tipText.setText(entity.my_tip);
        } else {
            // The text is cleared explicitly so a blank tip doesn't leave the last entity's text
            // showing.
            tipText.setText("");
        }

        setOnClickListener(new BusinessCirclePublishDynamicView$4(this, entity, pageSource));
    }
}
