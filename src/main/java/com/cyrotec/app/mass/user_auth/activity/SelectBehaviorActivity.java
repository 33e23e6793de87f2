/*
 * Lets the user pick a buyer or supplier role: the buy tile stores role 2 and the supply tile role
 * 1 in UserInfoManager. The flow then goes on to user-info entry when a phone number is on record,
 * or to the main screen otherwise. An OK result returned to this activity is passed back to its
 * caller and the page closes.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

@PageName(value = "选择角色|选择角色页面")
@PageID(value = "page_select_behavior")
public class SelectBehaviorActivity extends UserAuthActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_behavior);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.fl_select_behavior_buy).setOnClickListener(this);
        findViewById(R.id.fl_select_behavior_supply).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_select_behavior_buy:
                chooseRole(2);
                break;
            case R.id.fl_select_behavior_supply:
                chooseRole(1);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is passed on; any other result leaves this page open so another role can
        // be chosen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }


    private void chooseRole(int role) {
        UserInfoManager.getInstance().setRole(role);
        // This page stays open in the phone-number branch, so it can still close through
        // onActivityResult; the other branch closes it at once.
        if (PhoneNumberManager.getInstance().hasPhoneNumber()) {
            PluginWorkHelper.goWriteUserInfo(false);
        } else {
            PluginWorkHelper.goMain();
            finish();
        }
    }


    public static Intent getIntent2me() {
        return createIntent(SelectBehaviorActivity.class);
    }

}
