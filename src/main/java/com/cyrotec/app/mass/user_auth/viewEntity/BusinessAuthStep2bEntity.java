/*
 * Renders one step of a business verification form with two photo slots (a contact person's ID
 * card and an authorization document), a submit button and a protocol link, filling them from the
 * public string fields that are set before binding. onConfigView is the entry point: it attaches
 * click listeners, then calls the two binding methods, which style each slot from its image URL
 * and warning text. Tapping a slot records a stat event and opens BusinessAuthUploadImageActivity
 * for a result, passing the field name as the action. Submitting does not send data here; it only
 * posts an RxEvents event keyed by SUBMIT_AUTH_WIDTH_NOT_LEGAL for a subscriber to handle.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.BusinessAuthUploadImageActivity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.StatServiceUtil;

public class BusinessAuthStep2bEntity extends BusinessAuthViewEntity {
    /**
     * Event key posted on submit; subscribers must listen on this exact string, and the payload is
     * always an empty string.
     */
    public static final String SUBMIT_AUTH_WIDTH_NOT_LEGAL="submit_auth_width_not_legal";

    /**
     * Each *_warning field holds HTML that, when non-empty, switches its slot into the error
     * style; the matching image field is a URL loaded into the slot when non-empty.
     */
    public String contact_person_idcard_warning;
    public String contact_person_idcard;
    public String authorization_warning;
    public String authorization;
    /**
     * HTML for the protocol link text; protocol_url is the target passed to PluginWorkHelper.jump
     * when that text is tapped.
     */
    public String protocol_text;
    public String protocol_url;

    @Override
    public int getLayoutId() {
        return R.layout.view_business_auth_step2b;
    }

    public void onConfigView(View rootView) {

        final ImageView iv_business_auth_step2b_idcard = (ImageView) ViewHolderUtil.get(rootView, R.id.iv_business_auth_step2b_idcard);
        final ImageView iv_business_auth_step2b_authorization = (ImageView) ViewHolderUtil.get(rootView, R.id.iv_business_auth_step2b_authorization);
        final Button bt_business_auth_step2b_submit = (Button) ViewHolderUtil.get(rootView, R.id.bt_business_auth_step2b_submit);
        final TextView tv_business_auth_step2b_protocol = (TextView) ViewHolderUtil.get(rootView, R.id.tv_business_auth_step2b_protocol);

        // Only a stat event and an RxEvents post happen on submit; whatever reads the fields for
        // submission must subscribe to the key.
        bt_business_auth_step2b_submit.setOnClickListener((v) -> {
            StatServiceUtil.trackEvent("business_auth", "function", "submit");
            RxEvents.getInstance().post(SUBMIT_AUTH_WIDTH_NOT_LEGAL,"");
        });
        iv_business_auth_step2b_authorization.setOnClickListener((v) -> {
            StatServiceUtil.trackEvent("business_auth", "function", "authorization_photo");
            // The action string matches this class's field name, so the result can be tied back to
            // the authorization slot.
            doTakePhoto(v, "authorization");
        });
        iv_business_auth_step2b_idcard.setOnClickListener((v) -> {
            StatServiceUtil.trackEvent("business_auth", "function", "contact_idcard_photo");
            doTakePhoto(v, "contact_person_idcard");
        });

        // Binding runs after listeners are set, so each slot is styled from the field values
        // present at this call; later field changes need another onConfigView call.
        bindingIdcardAuthStatus(rootView);
        bindingAuthorizationAuthStatus(rootView);

        // The protocol text is parsed as HTML, so markup such as links or bold in protocol_text is
        // rendered rather than shown raw.
        tv_business_auth_step2b_protocol.setText(Html.fromHtml(protocol_text));
        tv_business_auth_step2b_protocol.setOnClickListener((v) -> {
            StatServiceUtil.trackEvent("business_auth", "function", "go_protocol");
            PluginWorkHelper.jump(protocol_url);
        });
    }

    private void bindingAuthorizationAuthStatus(View rootView) {
        final TextView tv_business_auth_step2b_authorization_hint = (TextView) ViewHolderUtil.get(rootView, R.id.tv_business_auth_step2b_authorization_hint);
        final TextView tv_business_auth_step2b_authorization_warning = (TextView) ViewHolderUtil.get(rootView, R.id.tv_business_auth_step2b_authorization_warning);

        ImageView iv_business_auth_step2b_authorization = (ImageView) ViewHolderUtil.get(rootView, R.id.iv_business_auth_step2b_authorization);
        View fl_business_auth_step2b_authorization = ViewHolderUtil.get(rootView, R.id.fl_business_auth_step2b_authorization);

        // Image state is applied first and the warning block second, so a warning's red frame
        // replaces whichever background this branch chose.
        if (TextUtils.isEmpty(authorization)) {
            fl_business_auth_step2b_authorization.setBackgroundResource(R.drawable.bg_photo_stroke_big);
            tv_business_auth_step2b_authorization_hint.setVisibility(View.GONE);
        } else {
            fl_business_auth_step2b_authorization.setBackgroundResource(R.drawable.shape_stroke_999999);
            // Loads the URL through ImageLoadManager using the inherited context field.
            ImageLoadManager.loadImage(context, authorization, iv_business_auth_step2b_authorization);
            tv_business_auth_step2b_authorization_hint.setVisibility(View.VISIBLE);
            tv_business_auth_step2b_authorization_hint.setBackgroundResource(R.drawable.shape_change_image);
        }

        if (TextUtils.isEmpty(authorization_warning)) {
            tv_business_auth_step2b_authorization_warning.setVisibility(View.GONE);
        } else {
            // Example: authorization empty and warning "x" gives a red frame, the hint visible
            // with the error shape, and the warning text shown.
            fl_business_auth_step2b_authorization.setBackgroundResource(R.drawable.shape_stroke_f43530);
            // The hint is forced visible here even when no image is set, so the error shape is
            // shown on an empty slot.
            tv_business_auth_step2b_authorization_hint.setVisibility(View.VISIBLE);
            tv_business_auth_step2b_authorization_warning.setVisibility(View.VISIBLE);
            tv_business_auth_step2b_authorization_warning.setText(Html.fromHtml(authorization_warning));
            tv_business_auth_step2b_authorization_hint.setBackgroundResource(R.drawable.shape_auth_error);
        }
    }

    private void bindingIdcardAuthStatus(View rootView) {
        final TextView tv_business_auth_step2b_idcard_hint = (TextView) ViewHolderUtil.get(rootView, R.id.tv_business_auth_step2b_idcard_hint);
        final TextView tv_business_auth_step2b_idcard_warning = (TextView) ViewHolderUtil.get(rootView, R.id.tv_business_auth_step2b_idcard_warning);

        ImageView iv_business_auth_step2b_idcard = (ImageView) ViewHolderUtil.get(rootView, R.id.iv_business_auth_step2b_idcard);
        View fl_business_auth_step2b_idcard = ViewHolderUtil.get(rootView, R.id.fl_business_auth_step2b_idcard);

        // Both emptiness checks are computed once and reused by the visibility rules below.
        boolean isEmpty_contact_person_idcard = TextUtils.isEmpty(contact_person_idcard);
        boolean isEmpty_contact_person_idcard_warning = TextUtils.isEmpty(contact_person_idcard_warning);

        // Hint is hidden only when both the image and the warning are empty; the branches below
        // then set visibility again from the image field alone.
        tv_business_auth_step2b_idcard_hint.setVisibility((isEmpty_contact_person_idcard && isEmpty_contact_person_idcard_warning) ? View.GONE : View.VISIBLE);

        if (isEmpty_contact_person_idcard) {
            fl_business_auth_step2b_idcard.setBackgroundResource(R.drawable.bg_photo_stroke_big);
            // With no image the hint stays hidden, and the warning block below does not show it
            // again; example: image empty and warning "x" gives a red frame and visible warning
            // text with no hint.
            tv_business_auth_step2b_idcard_hint.setVisibility(View.GONE);
        } else {
            fl_business_auth_step2b_idcard.setBackgroundResource(R.drawable.shape_stroke_999999);
            ImageLoadManager.loadImage(context, contact_person_idcard, iv_business_auth_step2b_idcard);
            tv_business_auth_step2b_idcard_hint.setVisibility(View.VISIBLE);
            tv_business_auth_step2b_idcard_hint.setBackgroundResource(R.drawable.shape_change_image);
        }

        if (isEmpty_contact_person_idcard_warning) {
            tv_business_auth_step2b_idcard_warning.setVisibility(View.GONE);
        } else {
            // Runs after the image branch, so the red frame replaces the neutral or placeholder
            // background.
            fl_business_auth_step2b_idcard.setBackgroundResource(R.drawable.shape_stroke_f43530);
            tv_business_auth_step2b_idcard_warning.setVisibility(View.VISIBLE);
            tv_business_auth_step2b_idcard_warning.setText(Html.fromHtml(contact_person_idcard_warning));
            // Only the hint's background changes here; whether it shows still depends on the image
            // branch above.
            tv_business_auth_step2b_idcard_hint.setBackgroundResource(R.drawable.shape_auth_error);
        }
    }

    // Opens the upload screen for the given image field; 23 is the request code
    private void doTakePhoto(View view, String action) {
        ((Activity) view.getContext()).startActivityForResult(BusinessAuthUploadImageActivity.getIntent2me(action), 23);
    }
}
