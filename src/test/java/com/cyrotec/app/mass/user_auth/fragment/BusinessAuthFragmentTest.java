/*
 * Robolectric tests for the business verification form, which is reached from the type-choice
 * fragment. chooseType stores a new activity in host, adds the choice fragment with a refused
 * prior result and clicks a type, after which the form's rows sit in a LinearLayout. takePhoto
 * then clicks a row's image, checks that the upload activity was started for a result and feeds
 * back a file path. Both tests must call chooseType first, because takePhoto and the submit
 * lookups read host. The first test follows a full submit through the request log; the second
 * checks that a missing photo stops the submit.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.AuthHelpActivity;
import com.cyrotec.app.mass.user_auth.activity.BusinessAuthUploadImageActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessAuthFragmentTest extends PluginTest {
    /**
     * Set by chooseType and read by takePhoto and the tests; each test gets a fresh activity here.
     */
    private FragmentActivity host;

    /** Opens the type choice with the last result and picks a type. */
    private LinearLayout chooseType(int typeView) throws Exception {
        UserInfoApi.GetBusinessAuthInfoResponse info = new UserInfoApi.GetBusinessAuthInfoResponse();
        info.populateUsingJSONObject(new JSONObject("{\"auth_status\":4,\"auth_result\":[{\"key\":\"企业名称\",\"value\":\"示例公司\"}]}"));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SelectBusinessAuthTypeFragment.newInstance(info)).commitNow();
        // Confirms that the one prior result row reached the list before a type is picked.
        assertEquals(1, ((ListView) host.findViewById(R.id.lv_buiness_auth_user_desc)).getAdapter().getCount());
        host.findViewById(typeView).performClick();
        // The type click changes fragments; running pending transactions puts the form in place
        // before its row container is looked up.
        host.getSupportFragmentManager().executePendingTransactions();
        return host.findViewById(R.id.ll_business_auth_item);
    }

    private void takePhoto(LinearLayout rows, int row, String name) throws Exception {
        rows.getChildAt(row).findViewById(R.id.iv_auth_item_img).performClick();
        // If the click started nothing for a result, upload is null and the next line throws, so a
        // row without an image picker cannot pass.
        ShadowActivity.IntentForResult upload = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(BusinessAuthUploadImageActivity.class.getName(), upload.intent.getComponent().getClassName());
        // Delivers RESULT_OK with the photo's absolute path under the UPLOADED_IMG_FILE extra, the
        // key under which the form is expected to find the chosen file.
        shadowOf(host).receiveResult(upload.intent, Activity.RESULT_OK, new Intent().putExtra("UPLOADED_IMG_FILE", file(name).getAbsolutePath()));
    }

    @Test
    public void theContactTypeUploadsItsThreePhotosAndSubmits() throws Exception {
        // Both endpoints get canned answers before the form opens: every picture upload returns
        // the same name p.jpg, and the submit reports auth status 2.
        answer("upload/picture.json", "{\"status\":0,\"picture\":\"p.jpg\"}");
        answer("uc/identity/auth/appset_auth.json", "{\"status\":0,\"auth_status\":2}");
        LinearLayout rows = chooseType(R.id.ll_select_auth_type_2);
        assertEquals(3, rows.getChildCount());

        // The third row's sample image opens the help screen and passes the row index as the
        // string extra index.
        rows.getChildAt(2).findViewById(R.id.iv_auth_item_sample).performClick();
        Intent help = shadowOf(host).getNextStartedActivity();
        assertEquals(AuthHelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("2", help.getStringExtra("index"));

        for (int i = 0; i < 3; i++) {
            takePhoto(rows, i, "photo" + i + ".jpg");
        }
        host.findViewById(R.id.btn_business_submit).performClick();
        ShadowLooper.idleMainLooper();
        String sent = sent();
        // Splitting on the path and subtracting one counts its occurrences: three uploads give
        // four pieces, and 4 - 1 = 3, one upload per photo.
        assertEquals(3, sent.split("upload/picture.json").length - 1);
        // Keeps the log from the first submit request onward, so the checks below look only at the
        // submit and its body.
        String auth = sent.substring(sent.indexOf("uc/identity/auth/appset_auth.json"));
        // Because every upload answered p.jpg, each photo field in the submit body carries that
        // name; type 2 goes with the view ll_select_auth_type_2 clicked above.
        assertTrue(auth, auth.contains("\"type\":2") && auth.contains("\"authorization\":\"p.jpg\"") && auth.contains("\"contact_person_idcard\":\"p.jpg\""));
    }

    @Test
    public void aMissingPhotoIsNamedAndNothingIsSent() throws Exception {
        LinearLayout rows = chooseType(R.id.ll_select_auth_type_3);
        // This type's form has two rows; only the first is filled, so the second photo is missing
        // at submit.
        assertEquals(2, rows.getChildCount());
        takePhoto(rows, 0, "license.jpg");
        host.findViewById(R.id.btn_business_submit).performClick();
        // The toast names the missing photo and no upload request appears in the log, so the check
        // runs before any upload starts.
        assertEquals("请上传对公账户许可照片", ShadowToast.getTextOfLatestToast());
        assertFalse(sent().contains("upload/picture.json"));
    }
}
