/*
 * Walks the public account application flow across three activities: the apply page, the publish
 * form and the auth status page. apply opens the apply page, taps its button and returns the next
 * intent. That intent points at the publish form when the status reply has no verify_info and at
 * the status page when it holds one. Each activity is opened from the intent its predecessor
 * started, so the tests follow the same hand-offs the app makes.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PublicNumApplyActivityTest extends PluginTest {
    private static final String STATUS = "uc/ucenter/verify/app_verify_status.json";
    /**
     * A format string whose %d fills verify_info.status. Its verify_content is itself a JSON
     * string, hence the doubly escaped quotes. In the tests below, status 1, 2 and 3 show as under
     * review, refused and verified.
     */
    private static final String VERIFIED = "{\"status\":0,\"verify_info\":{\"status\":%d,\"reason\":\"名称不规范\",\"verify_content\":"
            + "\"{\\\"public_num_name\\\":{\\\"title\\\":\\\"名称\\\",\\\"value\\\":\\\"青禾农场\\\"},\\\"public_num_introduce\\\":{\\\"value\\\":\\\"种植蔬菜\\\"}}\"}}";

    /**
     * Generic so every page in the flow is built and idled the same way.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps apply on the apply page and returns the page it opened. */
    private static Intent apply() {
        // With ymt.phone cleared, the apply page starts bind_phone during setup. That intent is
        // taken off the queue before the apply tap, so the returned intent is the one the tap
        // started.
        System.clearProperty("ymt.phone");
        PublicNumApplyActivity activity = open(PublicNumApplyActivity.class, UserAuthActivity.createIntent(PublicNumApplyActivity.class));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("bind_phone"));
        activity.findViewById(R.id.btn_public_num).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewApplicantFillsInThePublishPageAndSeesItUnderReview() throws Exception {
        answer(STATUS, "{\"status\":0}");
        Intent publish = apply();
        // The status query carries type "42".
        assertTrue(sent(), sent().contains("uc/ucenter/verify/app_verify_status {\"type\":\"42\"}"));
        assertEquals(PublicNumPublishActivity.class.getName(), publish.getComponent().getClassName());

        answer("uc/ucenter/verify/app_add.json", "{\"status\":0}");
        PublicNumPublishActivity form = open(PublicNumPublishActivity.class, publish);
        ((EditText) form.findViewById(R.id.et_public_num_name)).setText("青禾农场");
        ((EditText) form.findViewById(R.id.et_public_num_introduce)).setText("种植蔬菜");
        form.findViewById(R.id.btn_public_num_submit).performClick();
        String sent = sent();
        String add = sent.substring(sent.indexOf("uc/ucenter/verify/app_add.json"));
        // The name goes out under the title "公众号名称" with value_type 1; for the introduction only
        // the value is checked.
        assertTrue(add, add.contains("\"public_num_name\":{\"title\":\"公众号名称\",\"value\":\"青禾农场\",\"value_type\":1}") && add.contains("\"value\":\"种植蔬菜\""));
        assertTrue(form.isFinishing());

        answer(STATUS, String.format(VERIFIED, 1));
        // Submitting finishes the form and starts the status page, which reads "审核中" for status 1.
        PublicNumAuthStatusActivity status = open(PublicNumAuthStatusActivity.class, shadowOf(form).getNextStartedActivity());
        assertEquals("审核中", text(status, R.id.tv_public_num_status));
    }

    @Test
    public void aRefusedAccountShowsTheReasonAndEditOpensThePublishPageFilledIn() throws Exception {
        answer(STATUS, String.format(VERIFIED, 2));
        Intent statusPage = apply();
        assertEquals(PublicNumAuthStatusActivity.class.getName(), statusPage.getComponent().getClassName());
        PublicNumAuthStatusActivity status = open(PublicNumAuthStatusActivity.class, statusPage);
        assertEquals("未通过", text(status, R.id.tv_public_num_status));
        assertEquals("名称不规范", text(status, R.id.tv_auth_desc));

        // Edit finishes the status page and opens the form with the name from verify_content
        // filled in.
        status.findViewById(R.id.btn_edit).performClick();
        assertTrue(status.isFinishing());
        PublicNumPublishActivity form = open(PublicNumPublishActivity.class, shadowOf(status).getNextStartedActivity());
        assertEquals("青禾农场", ((EditText) form.findViewById(R.id.et_public_num_name)).getText().toString());
    }

    @Test
    public void aVerifiedAccountShowsItsNameAndIntroduction() throws Exception {
        answer(STATUS, String.format(VERIFIED, 3));
        // getIntent2Me opens the status page directly, and status 3 shows the name and
        // introduction taken from verify_content.
        PublicNumAuthStatusActivity status = open(PublicNumAuthStatusActivity.class, PublicNumAuthStatusActivity.getIntent2Me());
        assertEquals("已认证", text(status, R.id.tv_public_num_status));
        assertEquals("青禾农场", text(status, R.id.tv_public_num_name));
        assertEquals("种植蔬菜", text(status, R.id.tv_public_num_introduce));
    }
}
