/*
 * Builds the second step of a business authorization form, where the user picks one of two proof
 * options, a legal-person ID card image or a company account image, and uploads a photo for it.
 * onConfigView links the two checkboxes so that ticking one clears the other and swaps which image
 * container is shown. It also records analytics events, opens the upload screen for the chosen
 * image and posts a submit event on the bus. The two binding methods then style each container
 * from its image and warning fields. All public fields are read during onConfigView, so they must
 * be filled before it runs.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.BusinessAuthUploadImageActivity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.StatServiceUtil;

public class BusinessAuthStep2aEntity extends BusinessAuthViewEntity {

    /**
     * Image reference handed to ImageLoadManager.loadImage; empty means no ID card image has been
     * uploaded yet.
     */
    public String legal_person_idcard;
    /**
     * HTML warning text; when it is non-empty, the ID card container gets the red border and the
     * error hint.
     */
    public String legal_person_idcard_warning;

    public String company_account;
    public String company_account_warning;

    /**
     * HTML shown in the protocol line; protocol_url is the target opened through
     * PluginWorkHelper.jump when that line is tapped.
     */
    public String protocol_text;
    public String protocol_url;

    /**
     * Bus event key posted with an empty payload when submit is tapped.
     */
    public static final String SUBMIT_AUTH_WIDTH_LEGAL = "submit_auth_width_legal";

    @Override
    public int getLayoutId() {
        return R.layout.view_business_auth_step2a;
    }

    public void onConfigView(View view) {
        CheckBox cbIdcardCheckBox = ViewHolderUtil.get(view, R.id.cb_business_auth_step2a_idcard);
        ImageView ivBusinessAuthStep2aIdcard = ViewHolderUtil.get(view, R.id.iv_business_auth_step2a_idcard);
        FrameLayout flIdcardContainer= ViewHolderUtil.get(view, R.id.fl_business_auth_step2a_idcard);

        CheckBox cbAccountCheckBox = ViewHolderUtil.get(view, R.id.cb_business_auth_step2a_account);
        ImageView ivBusinessAuthStep2aAccount = ViewHolderUtil.get(view, R.id.iv_business_auth_step2a_account);
        FrameLayout flAccountContainer= ViewHolderUtil.get(view, R.id.fl_business_auth_step2a_account);

        Button btBusinessAuthStep2aSubmit = ViewHolderUtil.get(view, R.id.bt_business_auth_step2a_submit);

        TextView tvBusinessAuthStep2aProtocol = ViewHolderUtil.get(view, R.id.tv_business_auth_step2a_protocol);

        // A click has already toggled the box, so the mapped value is the new state. For example,
        // checking the account box clears the ID card box, hides the ID card container and shows
        // the account container. setChecked on the other box fires its checkedChanges stream but
        // not its click stream, so the two click handlers never trigger each other.
        RxView.clicks(cbAccountCheckBox)
                .map((Void) -> cbAccountCheckBox.isChecked())
                .subscribe((checked -> {
                    cbIdcardCheckBox.setChecked(!checked);
                    flIdcardContainer.setVisibility(checked ? View.GONE : View.VISIBLE);
                    flAccountContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
                }));

        // checkedChanges emits the current state as soon as it is subscribed, so the text color is
        // set right away. If the box starts checked, the "account" event is also tracked at that
        // point.
        RxCompoundButton.checkedChanges(cbAccountCheckBox).subscribe((checked) -> {
            if (checked) {
                StatServiceUtil.trackEvent("business_auth", "function", "account");
                cbAccountCheckBox.setTextColor(view.getResources().getColor(R.color.color_333333));
            } else {
                cbAccountCheckBox.setTextColor(view.getResources().getColor(R.color.color_666666));
            }
        });

        // Mirror of the account click handler, with the two boxes and containers swapped. It also
        // sets this box's own text color.
        RxView.clicks(cbIdcardCheckBox)
                .map((Void) -> cbIdcardCheckBox.isChecked())
                .subscribe((checked -> {
                    if (checked) {
                        cbIdcardCheckBox.setTextColor(view.getResources().getColor(R.color.color_333333));
                    } else {
                        cbIdcardCheckBox.setTextColor(view.getResources().getColor(R.color.color_666666));
                    }
                    cbAccountCheckBox.setChecked(!checked);
                    flAccountContainer.setVisibility(checked ? View.GONE : View.VISIBLE);
                    flIdcardContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
                }));

        RxCompoundButton.checkedChanges(cbIdcardCheckBox).subscribe((checked) -> {
            if (checked) {
                StatServiceUtil.trackEvent("business_auth", "function", "idcard");
                cbIdcardCheckBox.setTextColor(view.getResources().getColor(R.color.color_333333));
            } else {
                cbIdcardCheckBox.setTextColor(view.getResources().getColor(R.color.color_666666));
            }
        });

        // The tag passed to doTakePhoto matches the name of the field that holds this image.
        ivBusinessAuthStep2aAccount.setOnClickListener(view1 -> {
            StatServiceUtil.trackEvent("business_auth", "function", "account_submit");
            doTakePhoto(view1, "company_account");
        });

        ivBusinessAuthStep2aIdcard.setOnClickListener(view12 -> {
            StatServiceUtil.trackEvent("business_auth", "function", "idcard_submit");
            doTakePhoto(view12, "legal_person_idcard");
        });

        // Submission is left to whatever subscribes to SUBMIT_AUTH_WIDTH_LEGAL on the bus; this
        // handler only posts the event.
        btBusinessAuthStep2aSubmit.setOnClickListener(v -> {
            StatServiceUtil.trackEvent("business_auth", "function", "submit");
            RxEvents.getInstance().post(SUBMIT_AUTH_WIDTH_LEGAL, "");
        });

        tvBusinessAuthStep2aProtocol.setText(Html.fromHtml(protocol_text));

        tvBusinessAuthStep2aProtocol.setOnClickListener(view13 -> {
            StatServiceUtil.trackEvent("business_auth", "function", "go_protocol");
            PluginWorkHelper.jump(protocol_url);
        });

        // Runs after the listeners are attached, so that the auto-selection below finds the
        // containers already styled.
        bindingAccountAuthStatus(view);
        bindingIdcardAuthStatus(view);

        // Switch to the company account option when only that image is present
        if (TextUtils.isEmpty(legal_person_idcard) && !TextUtils.isEmpty(company_account) && !cbAccountCheckBox.isChecked()) {
            // performClick toggles the box and then runs its click stream, so the containers swap
            // as they would for a real tap. The isChecked guard stops this from toggling an
            // already-checked box back off.
            cbAccountCheckBox.performClick();
        }
    }

    /**
     * Sets the ID card container in two passes. An empty image gives the large photo-stroke
     * background with the hint hidden. Otherwise the image is loaded, the border turns grey and
     * the change-image hint appears. A warning then overrides the first pass. For example, with
     * both an image and a warning, the image stays loaded but the border turns red, the hint gets
     * the error background and the warning text is shown.
     */
    private void bindingIdcardAuthStatus(View view) {

        ImageView ivBusinessAuthStep2aIdcard = ViewHolderUtil.get(view, R.id.iv_business_auth_step2a_idcard);
        TextView tvBusinessAuthStep2aIdcardHint = ViewHolderUtil.get(view, R.id.tv_business_auth_step2a_idcard_hint);
        TextView tvBusinessAuthStep2aIdcardWarning = ViewHolderUtil.get(view, R.id.tv_business_auth_step2a_idcard_warning);
        FrameLayout flIdcardContainer = ViewHolderUtil.get(view, R.id.fl_business_auth_step2a_idcard);

        if (TextUtils.isEmpty(legal_person_idcard)) {
            flIdcardContainer.setBackgroundResource(R.drawable.bg_photo_stroke_big);
            tvBusinessAuthStep2aIdcardHint.setVisibility(View.GONE);
        } else {
            flIdcardContainer.setBackgroundResource(R.drawable.shape_stroke_999999);
            ImageLoadManager.loadImage(view.getContext(), legal_person_idcard, ivBusinessAuthStep2aIdcard);
            tvBusinessAuthStep2aIdcardHint.setVisibility(View.VISIBLE);
            tvBusinessAuthStep2aIdcardHint.setBackgroundResource(R.drawable.shape_change_image);
        }

        // This check must stay after the image check, because its backgrounds are meant to replace
        // the ones set above.
        if (TextUtils.isEmpty(legal_person_idcard_warning)) {
            tvBusinessAuthStep2aIdcardWarning.setVisibility(View.GONE);
        } else {
            flIdcardContainer.setBackgroundResource(R.drawable.shape_stroke_f43530);
            tvBusinessAuthStep2aIdcardHint.setVisibility(View.VISIBLE);
            tvBusinessAuthStep2aIdcardWarning.setVisibility(View.VISIBLE);
            tvBusinessAuthStep2aIdcardWarning.setText(Html.fromHtml(legal_person_idcard_warning));
            tvBusinessAuthStep2aIdcardHint.setBackgroundResource(R.drawable.shape_auth_error);
        }
    }

    /**
     * Same two-pass styling as bindingIdcardAuthStatus, for the company account image. It loads
     * the image with the inherited context field rather than the view's context.
     */
    private void bindingAccountAuthStatus(View view) {
        ImageView ivBusinessAuthStep2aAccount = ViewHolderUtil.get(view, R.id.iv_business_auth_step2a_account);
        TextView tvBusinessAuthStep2aAccountHint = ViewHolderUtil.get(view, R.id.tv_business_auth_step1_account_hint);
        TextView tvBusinessAuthStep2aAccountWarning = ViewHolderUtil.get(view, R.id.tv_business_auth_step2a_account_warning);
        FrameLayout flAccountContainer = ViewHolderUtil.get(view, R.id.fl_business_auth_step2a_account);

        if (TextUtils.isEmpty(company_account)) {
            flAccountContainer.setBackgroundResource(R.drawable.bg_photo_stroke_big);
            tvBusinessAuthStep2aAccountHint.setVisibility(View.GONE);
        } else {
            flAccountContainer.setBackgroundResource(R.drawable.shape_stroke_999999);
            ImageLoadManager.loadImage(context, company_account, ivBusinessAuthStep2aAccount);
            tvBusinessAuthStep2aAccountHint.setVisibility(View.VISIBLE);
            tvBusinessAuthStep2aAccountHint.setBackgroundResource(R.drawable.shape_change_image);
        }
        if (TextUtils.isEmpty(company_account_warning)) {
            tvBusinessAuthStep2aAccountWarning.setVisibility(View.GONE);
        } else {
            flAccountContainer.setBackgroundResource(R.drawable.shape_stroke_f43530);
            tvBusinessAuthStep2aAccountHint.setVisibility(View.VISIBLE);
            tvBusinessAuthStep2aAccountWarning.setVisibility(View.VISIBLE);
            tvBusinessAuthStep2aAccountWarning.setText(Html.fromHtml(company_account_warning));
            tvBusinessAuthStep2aAccountHint.setBackgroundResource(R.drawable.shape_auth_error);
        }

    }


    /**
     * Requires the view's context to be an Activity because of the cast. The upload result returns
     * to that activity's onActivityResult with request code 23 and the given card tag.
     */
    private void doTakePhoto(View view, String cardTag) {
        ((Activity) view.getContext()).startActivityForResult(BusinessAuthUploadImageActivity.getIntent2me(cardTag), 23);
    }
}
