/*
 * Binds the first business-auth step to its layout from two strings: the business_license image
 * and an optional HTML business_license_warning. Tapping the photo opens
 * BusinessAuthUploadImageActivity for a result. When a license is set and there is no warning, the
 * legal and not-legal choices show and post their events through RxEvents. The warning block runs
 * last and overrides backgrounds set earlier.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.BusinessAuthUploadImageActivity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.StatServiceUtil;

public class BusinessAuthStep1Entity extends BusinessAuthViewEntity {
    public String business_license;
    public String business_license_warning;
    /**
     * Keys under which the two choice taps are posted to RxEvents, each with an empty string as
     * payload.
     */
    public static final String LEGAL_PERSION_AUTH = "legal_persion_auth";
    public static final String NOT_LEGAL_PERSION_AUTH = "not_legal_persion_auth";

    @Override
    public int getLayoutId() {
        return R.layout.view_business_auth_step1;
    }

    public void onConfigView(View view) {
        TextView hintText = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step1_hint);
        TextView warningText = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step1_warning);
        ImageView photoImage = (ImageView) ViewHolderUtil.get(view, R.id.iv_business_auth_step1_photo);
        View legalLayout = ViewHolderUtil.get(view, R.id.fl_business_auth_step1_legal);
        View notLegalLayout = ViewHolderUtil.get(view, R.id.fl_business_auth_step1_notlegal);
        View hintLayout = ViewHolderUtil.get(view, R.id.ll_business_auth_step1_hint);
        View nextLayout = ViewHolderUtil.get(view, R.id.ll_business_auth_step1_next);
        View photoLayout = ViewHolderUtil.get(view, R.id.fl_business_auth_step1_photo);
        // The cast requires the view's context to be an Activity. The host must match request code
        // 23 when its onActivityResult is called.
        photoImage.setOnClickListener(v -> {
            StatServiceUtil.trackEvent("business_auth", "function", "business_license_photo");
            ((Activity) v.getContext()).startActivityForResult(BusinessAuthUploadImageActivity.getIntent2me("business_license"), 23);
        });

        if (!TextUtils.isEmpty(business_license)) {
            photoLayout.setBackgroundResource(R.drawable.shape_stroke_999999);
            ImageLoadManager.loadImage(photoImage.getContext(), business_license, photoImage);
            hintText.setVisibility(View.VISIBLE);
            hintText.setBackgroundResource(R.drawable.shape_change_image);
            if (TextUtils.isEmpty(business_license_warning)) {
                nextLayout.setVisibility(View.VISIBLE);
                hintLayout.setVisibility(View.GONE);
                // The choice listeners are attached only when a license is set and no warning is
                // present.
                legalLayout.setOnClickListener(v -> {
                    StatServiceUtil.trackEvent("business_auth", "function", "legal");
                    RxEvents.getInstance().post(LEGAL_PERSION_AUTH, "");
                });
                notLegalLayout.setOnClickListener(v -> {
                    StatServiceUtil.trackEvent("business_auth", "function", "not_legal");
                    RxEvents.getInstance().post(NOT_LEGAL_PERSION_AUTH, "");
                });
            } else {
                // The license is present but flagged, so the next step is hidden and the hint
                // layout is shown in its place.
                nextLayout.setVisibility(View.GONE);
                hintLayout.setVisibility(View.VISIBLE);

            }
        } else {
            photoLayout.setBackgroundResource(R.drawable.bg_photo_stroke_big);
        }
        // This runs after the license branch, so a warning wins. With both fields set, the
        // shape_stroke_999999 border and the change-image hint background give way to
        // shape_stroke_f43530 and shape_auth_error. With no license but a warning, the hint text
        // also becomes visible.
        if (TextUtils.isEmpty(business_license_warning)) {
            warningText.setVisibility(View.GONE);
        } else {
            photoLayout.setBackgroundResource(R.drawable.shape_stroke_f43530);
            hintText.setVisibility(View.VISIBLE);
            warningText.setVisibility(View.VISIBLE);
            // The warning is parsed as HTML, so markup in it shows as styled text.
            warningText.setText(Html.fromHtml(business_license_warning));
            hintText.setBackgroundResource(R.drawable.shape_auth_error);
        }

    }
}
