/*
 * Collects a public account's name and introduction and submits them. The form starts from an
 * entity passed in the intent, or from an empty one, so an earlier submission can be edited. On
 * submit the two text rows are written into that entity, the whole entity is sent with the user's
 * id, and on success the status page opens and this one closes; errors show as toasts and leave
 * the form open.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.KeyValueInfo;
import com.cyrotec.app.mass.user_auth.apiEntity.PublicNumAddInfoEntity;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

/**
 * 公众号资料填写：名称和简介，提交后进入认证状态页
 */
@PageName(value = "公众号资料填写")
@PageID(value = "page_public_num_publish")
public class PublicNumPublishActivity extends UserAuthActivity implements View.OnClickListener {
    public static final String ADD_INFO_KEY = "public_num_add_info";
    PublicNumAddInfoEntity addInfo;
    EditText nameEdit;
    EditText introduceEdit;

    public static Intent getIntent2Me() {
        return createIntent(PublicNumPublishActivity.class);
    }

    /**
     * Opens the form filled with the data of an earlier submission.
     */
    public static Intent getIntent2Me(PublicNumAddInfoEntity addInfo) {
        Intent intent = getIntent2Me();
        intent.putExtra(ADD_INFO_KEY, addInfo);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves the form blank; the entity must exist before setContentView,
        // because initViews, run from it, reads addInfo.
        addInfo = (PublicNumAddInfoEntity) getIntent().getSerializableExtra(ADD_INFO_KEY);
        if (addInfo == null) {
            addInfo = new PublicNumAddInfoEntity();
        }
        setContentView(R.layout.activity_public_num_publish_layout);
    }

    @Override
    protected void initViews() {
        setTitleText("青禾公众号");
        nameEdit = findViewById(R.id.et_public_num_name);
        introduceEdit = findViewById(R.id.et_public_num_introduce);
        // A row missing from an earlier submission leaves its field empty instead of failing.
        if (addInfo.public_num_name != null) {
            nameEdit.setText(addInfo.public_num_name.value);
        }
        if (addInfo.public_num_introduce != null) {
            introduceEdit.setText(addInfo.public_num_introduce.value);
        }
        findViewById(R.id.btn_public_num_submit).setOnClickListener(this);
    }

    /**
     * Sends the form, the other rows of an earlier submission as they were.
     */
    @Override
    public void onClick(View v) {
        // Rows are built or updated before the request, so addInfo holds the typed text even if
        // the request then fails, and a second tap sends it again.
        addInfo.public_num_name = textRow(addInfo.public_num_name, "公众号名称", nameEdit);
        addInfo.public_num_introduce = textRow(addInfo.public_num_introduce, "公众号简介", introduceEdit);
        showProgressDialog();
        api.fetch(new UserInfoApi.PublishEditPublicNumInfoRequest(String.valueOf(UserInfoManager.getInstance().getUid()), addInfo), new APICallback<UserInfoApi.PublishEditPublicNumInfoResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.PublishEditPublicNumInfoResponse response) {
                dismissProgressDialog();
                // The server's message is shown and the user stays on the form to correct it.
                if (response.isStatusError()) {
                    ToastUtil.show(response.msg);
                    return;
                }
                startActivity(PublicNumAuthStatusActivity.getIntent2Me());
                finish();
            }

            @Override
            public void failedResponse(int statusCode, String errorString, Header[] headers) {
                dismissProgressDialog();
                ToastUtil.show("服务暂不可用，请稍后重试");
            }
        });
    }

    private static KeyValueInfo<String> textRow(KeyValueInfo<String> row, String title, EditText edit) {
        // A new row gets its title and value type here; an existing row keeps them and only its
        // value is replaced.
        if (row == null) {
            row = new KeyValueInfo<>();
            row.title = title;
            row.value_type = 1;
        }
        // Text is taken as typed, without trimming, and may be empty.
        row.value = edit.getText().toString();
        return row;
    }
}
