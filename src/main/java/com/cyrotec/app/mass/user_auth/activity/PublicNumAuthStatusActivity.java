/*
 * Shows the current verification state of the signed-in user's public account. On creation it
 * binds the views, then asks UserInfoApi for the verify info of the uid held by UserInfoManager. A
 * successful reply is stored in verifyInfo and drawn by showAuthStatus, which parses the JSON
 * verify_content into addInfo and sets the label, icon, description, details block and edit button
 * by status. The edit button, shown only for a rejected submission, hands addInfo to
 * PublicNumPublishActivity and closes this page. The page closes itself when the reply carries no
 * verify info or an unknown status.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.PublicNumAddInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.PublicNumVerifyInfoEntity;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.util.StatServiceUtil;

@PageName(value = "公号认证状态页面")
@PageID(value = "page_public_num_status")
public class PublicNumAuthStatusActivity extends UserAuthActivity implements View.OnClickListener {
    /**
     * Builds a launch intent that also carries the given verify info as a Serializable extra under
     * verifyInfoKey; the other overload launches with no extras.
     */
    public static Intent getIntent2Me(PublicNumVerifyInfoEntity verifyInfo) {
        Intent intent = createIntent(PublicNumAuthStatusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(verifyInfoKey, verifyInfo);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent getIntent2Me() {
        return createIntent(PublicNumAuthStatusActivity.class);
    }

    public static String verifyInfoKey = "public_verify_info";
    public PublicNumVerifyInfoEntity verifyInfo;
    public PublicNumAddInfoEntity addInfo;
    /**
     * Read once when the activity object is created, so a uid change after that is not seen by
     * later fetches from this instance.
     */
    String userId = String.valueOf(UserInfoManager.getInstance().getUid());
    RelativeLayout rlAuthStatus;
    LinearLayout llAuthStatus;
    TextView tvPublicNumStatus;
    TextView tvAuthDesc;
    TextView tvPublicNumName;
    TextView tvPublicNumIntroduce;
    TextView tvPublicNumRemind;
    Button btnEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_num_auth_status_layout);
        // Views must be bound before the fetch, since the callback writes straight into these
        // fields.
        bindViews();
        getAuthInfo();
    }

    private void bindViews() {
        setTitleText("示例农场公众号");
        rlAuthStatus = findViewById(R.id.rl_auth_status);
        llAuthStatus = findViewById(R.id.ll_auth_status);
        tvPublicNumStatus = findViewById(R.id.tv_public_num_status);
        tvAuthDesc = findViewById(R.id.tv_auth_desc);
        tvPublicNumName = findViewById(R.id.tv_public_num_name);
        tvPublicNumIntroduce = findViewById(R.id.tv_public_num_introduce);
        tvPublicNumRemind = findViewById(R.id.tv_public_num_remind);
        btnEdit = findViewById(R.id.btn_edit);
        btnEdit.setOnClickListener(this);
    }


    public void getAuthInfo() {
        showProgressDialog();
        api.fetch(new UserInfoApi.PublicNumVerifyStatusRequest(userId), new APICallback<UserInfoApi.PublicNumVerifyStatusResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.PublicNumVerifyStatusResponse response) {
                dismissProgressDialog();
                // On a null response or a status error the dialog is closed but nothing is drawn
                // and the page stays open.
                if (response != null && !response.isStatusError()) {
                    verifyInfo = response.verify_info;
                    showAuthStatus();
                }
            }
        });
    }


    final void showAuthStatus() {
        if (verifyInfo == null) {
            // A successful reply without verify info leaves nothing to show, so the page closes.
            finish();
            return;
        }
        rlAuthStatus.setVisibility(View.VISIBLE);
        // When verify_content is empty the container is shown but no status branch runs, and
        // addInfo keeps its earlier value, which may be null.
        if (!TextUtils.isEmpty(verifyInfo.verify_content)) {
            addInfo = JsonHelper.fromJson(verifyInfo.verify_content, PublicNumAddInfoEntity.class);
            // 状态 1：审核中 2：不通过 3：通过

            if (verifyInfo.status == 1) {
                tvPublicNumStatus.setText("审核中");
                tvAuthDesc.setVisibility(View.VISIBLE);
                tvAuthDesc.setText(Html.fromHtml("我们正在加班审核中<br>将在3～5个工作日内审核完成，请耐心等待"));
                llAuthStatus.setVisibility(View.GONE);
                tvPublicNumRemind.setVisibility(View.GONE);
                btnEdit.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.public_num_auth_review);
                tvPublicNumStatus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if (verifyInfo.status == 2) {
                tvPublicNumStatus.setText("未通过");
                tvAuthDesc.setVisibility(View.VISIBLE);
                llAuthStatus.setVisibility(View.GONE);
                tvPublicNumRemind.setVisibility(View.GONE);
                btnEdit.setVisibility(View.VISIBLE);
                // With no reason given, the description keeps whatever text it already had.
                if (!TextUtils.isEmpty(verifyInfo.reason)) {
                    tvAuthDesc.setText(verifyInfo.reason);
                }
                tvAuthDesc.setTextColor(this.getResources().getColor(R.color.color_f43530));
                Drawable drawable = getResources().getDrawable(R.drawable.public_num_auth_un_pass);
                tvPublicNumStatus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if (verifyInfo.status == 3) {
                tvPublicNumStatus.setText("已认证");
                tvAuthDesc.setVisibility(View.GONE);
                llAuthStatus.setVisibility(View.VISIBLE);
                tvPublicNumRemind.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                // Each level is null-checked because addInfo, or the entry inside it, may be null.
                if (addInfo != null && addInfo.public_num_name != null && !TextUtils.isEmpty(addInfo.public_num_name.value)) {
                    tvPublicNumName.setText(addInfo.public_num_name.value);
                }
                if (addInfo != null && addInfo.public_num_introduce != null && !TextUtils.isEmpty(addInfo.public_num_introduce.value)) {
                    tvPublicNumIntroduce.setText(addInfo.public_num_introduce.value);
                }
                Drawable drawable = getResources().getDrawable(R.drawable.public_num_auth_pass);
                tvPublicNumStatus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                // Any status other than 1, 2 or 3 closes the page.
                finish();
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                StatServiceUtil.trackEvent("public_account", "function", "public_account_edit");
                // The button is made visible only in the rejected branch; if addInfo is null the
                // editor is skipped but the page still closes.
                if (addInfo != null) {
                    startActivity(PublicNumPublishActivity.getIntent2Me(addInfo));
                }
                finish();
                break;
            default:
                break;
        }
    }
}
