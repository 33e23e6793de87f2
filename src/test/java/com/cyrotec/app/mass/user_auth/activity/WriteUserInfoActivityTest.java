/*
 * Tests the activity where a user enters a Chinese nickname and picks an identity whose choices
 * come from identity/config.json. Before each test the shared UserInfoManager name and type are
 * cleared, and the config reply offers types 3 and 5. open builds the activity in normal or finish
 * mode, and type reads one radio button of the identity group by index. In normal mode a valid
 * form is sent to appbatchset and the main page opens; in finish mode the chosen type is handed
 * back as the result instead.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WriteUserInfoActivityTest extends PluginTest {
    @Before
    public void identities() throws Exception {
        // UserInfoManager is a singleton, so a name or type set by one test would otherwise
        // preselect the form in the next.
        UserInfoManager.getInstance().setNickName(null);
        UserInfoManager.getInstance().setUserTypeId(0);
        answer("identity/config.json", "{\"data\":[{\"sub_types\":[{\"type_id\":3,\"name\":\"批发商\"},{\"type_id\":5,\"name\":\"种植户\"}]}]}");
    }

    private WriteUserInfoActivity open(boolean isFinish) {
        return Robolectric.buildActivity(WriteUserInfoActivity.class,
                WriteUserInfoActivity.getIntent2me(null, isFinish)).setup().get();
    }

    /**
     * Buttons follow the order of sub_types, so index 0 is type 3 and index 1 is type 5.
     */
    private static RadioButton type(WriteUserInfoActivity activity, int index) {
        return (RadioButton) ((RadioGroup) activity.findViewById(R.id.fl_write_user_info_user_type)).getChildAt(index);
    }

    @Test
    public void theChosenIdentityAndNameAreSavedAndTheAppGoesOn() throws Exception {
        answer("uc/ucenter/userinfo/appbatchset.json", "{\"status\":0}");
        WriteUserInfoActivity activity = open(false);
        assertEquals("种植户", type(activity, 1).getText().toString());
        ((EditText) activity.findViewById(R.id.et_write_user_info_user_nick_name)).setText("张三");
        type(activity, 1).performClick();
        activity.getRightBtn().performClick();

        // The name and the chosen type_id go out in one request, with the id inside user_tags.
        assertTrue(sent(), sent().contains("\"nickname\":\"张三\",\"user_tags\":[5]"));
        assertEquals("张三", UserInfoManager.getInstance().getNickName());
        // On success the main page starts and this activity finishes.
        assertEquals("ymtpage://com.cyrotec.app.mass/main", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inFinishModeTheChosenTypeIsReturnedWithoutARequest() {
        UserInfoManager.getInstance().setNickName("张三");
        // A stored type id of 3 preselects the first button.
        UserInfoManager.getInstance().setUserTypeId(3);
        WriteUserInfoActivity activity = open(true);
        assertTrue(type(activity, 0).isChecked());
        activity.getRightBtn().performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The type id comes back as a string extra.
        assertEquals("3", shadowOf(activity).getResultIntent().getStringExtra(UserAuthActivity.EXTRA_TYPE_ID));
        assertFalse(sent().contains("appbatchset"));
    }

    @Test
    public void anEmptyOrNonChineseNameOrNoTypeGetsItsMessage() {
        WriteUserInfoActivity activity = open(false);
        // With an empty name, the right button only shows a toast.
        activity.getRightBtn().performClick();
        assertEquals(activity.getString(R.string.please_write_name), ShadowToast.getTextOfLatestToast());

        EditText name = activity.findViewById(R.id.et_write_user_info_user_nick_name);
        // A Latin name is flagged on the field as soon as it is typed, using the same message.
        name.setText("Tom");
        assertEquals(activity.getString(R.string.please_write_name), name.getError().toString());
        name.setText("张三");
        // A valid name with no type chosen shows a toast and still sends nothing.
        activity.getRightBtn().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.please_select_type), ShadowToast.getTextOfLatestToast());
        assertFalse(sent().contains("appbatchset"));
    }
}
