/*
 * Shows a single guide image taken from the entity's first img entry and makes the whole view a
 * click target that requires a bound phone number before it navigates to target_url. initViews,
 * called from both constructors, caches the image view, which setUpView then fills.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class BusinessCircleTopLineGuideView extends LinearLayout {
    private ImageView guideImageView;

    public BusinessCircleTopLineGuideView(Context context) {
        super(context);
        initViews();
    }

    public BusinessCircleTopLineGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_business_circle_top_line_guide_layout, this);

        guideImageView = findViewById(R.id.iv_guide);

    }

    /**
     * The entity must be non-null, because img is read without checking the entity itself. A null
     * or empty img list hides the view. An empty first URL still shows the view but loads nothing,
     * leaving guideImageView unchanged.
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String source) {
        if (entity.img == null || entity.img.size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(entity.img.get(0))) {
            ImageLoadManager.loadImage(getContext(), entity.img.get(0), guideImageView);
        }
        // Each click is debounced and sends two stat events. If no phone number is bound, the
        // click routes to SMS verification and stops; otherwise it jumps to target_url when that
        // is non-empty.
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleTopLineGuideView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);
                StatServiceUtil.trackEvent("top_line_click", "function", "go_top_line");
                boolean hasAuth = PhoneNumberManager.getInstance().isPhoneBound();
                if (!hasAuth) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), hasAuth);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
