/*
 * Shows a business-circle entry as a full-width image banner with an optional HTML caption and
 * arrow, and reveals the banner only after the first image URL has loaded. setUpView hides the
 * view and fills the caption. It then starts an asynchronous ImageLoader load into the off-screen
 * loadTarget. On success, the callback puts the bitmap behind linkContainer, sizes it to the
 * screen width and makes the view visible; on failure, the view stays hidden. A click passes a
 * fast-double-click guard and event tracking, then sends unverified users to SMS verification and
 * everyone else to the entity's target URL.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;

public class BusinessCircleLinkImgView extends LinearLayout {
    /**
     * Child views looked up in initView; linkContainer shows the loaded bitmap as its background
     * rather than through linkImage.
     */
    RelativeLayout linkContainer;
    TextView infoText;
    ImageView arrowView;
    ImageView linkImage;
    // Off-screen load target kept for the view's lifetime, so a rebind replaces the previous load.
    private ImageView loadTarget;

    public BusinessCircleLinkImgView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleLinkImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The view starts hidden so an empty banner never appears before setUpView and a successful
     * image load.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_link_img_layout, this);
        linkContainer = (RelativeLayout) findViewById(R.id.rl_link_img);
        infoText = (TextView) findViewById(R.id.tv_qa_info);
        arrowView = (ImageView) findViewById(R.id.iv_arrow);
        linkImage = (ImageView) findViewById(R.id.iv_imag);
        loadTarget = new ImageView(getContext());
        setVisibility(GONE);
    }

    public void setUpView(final  UserBusinessCircleEntity entity, final String source) {
        // Hiding first means a reused view never shows the previous entity's banner while the new
        // image is pending; an entity with no image stays hidden for good.
        setVisibility(GONE);

        if (entity.img == null || entity.img.size() == 0) {
            return;
        }

        // The caption is parsed as HTML, and the arrow is shown only together with a caption.
        if (!TextUtils.isEmpty(entity.content)) {
            infoText.setText(Html.fromHtml(entity.content));
            infoText.setVisibility(VISIBLE);
            arrowView.setVisibility(VISIBLE);
        } else {
            infoText.setVisibility(GONE);
            arrowView.setVisibility(GONE);
        }

        // 加载图片
        ImageLoader.getInstance().displayImage(entity.img.get(0), loadTarget, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // A failed load keeps the whole banner hidden instead of showing an empty
                // container.
                setVisibility(GONE);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                linkContainer.setBackground(new BitmapDrawable(bitmap));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linkContainer.getLayoutParams();
                params.width = DisplayUtil.getScreenWidth();
                // The height keeps the bitmap's aspect ratio at screen width, multiplying before
                // dividing in integer math: a 1080-pixel screen and a 750x300 bitmap give
                // 1080*300/750 = 432.
                params.height = DisplayUtil.getScreenWidth() * bitmap.getHeight() / bitmap.getWidth();
                linkContainer.setLayoutParams(params);
                setVisibility(VISIBLE);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

        // The listener is replaced on each bind, so it captures the current entity and source.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The guard is keyed on this listener's own hashCode, so rapid repeat taps on the
                // banner are dropped.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleLinkImgView$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);
                // Navigation requires a verified phone; otherwise the user is routed to SMS
                // verification and no jump happens.
                boolean hasPhone = PhoneNumberManager.getInstance().isPhoneVerified();
                if (!hasPhone) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), hasPhone);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (null != entity && !TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
