/*
 * Robolectric tests that host the verification-result fragment in a bare FragmentActivity and
 * check what it shows for a refused status and a passed status. Each test builds a response from
 * inline JSON through show, then reads views by id and inspects started intents through the
 * activity's shadow. The resubmit test also checks that the fragment is replaced by the
 * type-choice fragment, which receives the same result list.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthResultFragmentTest extends PluginTest {
    /**
     * Fills a response from the given JSON, starts a set-up host activity and adds the fragment
     * synchronously with commitNow, so its views are already in the host's hierarchy when the
     * caller runs findViewById.
     */
    private FragmentActivity show(String authInfo) throws Exception {
        UserInfoApi.GetBusinessAuthInfoResponse response = new UserInfoApi.GetBusinessAuthInfoResponse();
        response.populateUsingJSONObject(new JSONObject(authInfo));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, AuthResultFragment.newInstance(response)).commitNow();
        return host;
    }

    @Test
    public void aRefusedVerificationShowsItsReasonsAndCallsTheService() throws Exception {
        // Status 4 with two result entries: the test expects the refusal block, the message in the
        // reminder view, and one adapter row for each entry in auth_result.
        FragmentActivity host = show("{\"auth_status\":4,\"auth_msg\":\"营业执照不清晰\",\"auth_help\":\"http://help/auth\","
                + "\"auth_result\":[{\"key\":\"企业名称\",\"value\":\"示例公司\"},{\"key\":\"执照\",\"value\":\"不清晰\"}]}");
        assertEquals("营业执照不清晰", ((TextView) host.findViewById(R.id.tv_auth_result_reminder)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_auth_result_unpass_root).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.tv_auth_result_pass_hint).getVisibility());
        ListView results = host.findViewById(R.id.lv_auth_result_auth_info);
        assertEquals(2, results.getAdapter().getCount());

        host.findViewById(R.id.tv_auth_result_call_custom).performClick();
        // getNextStartedActivity pops started intents in launch order, so the dial intent must be
        // read before the help link is clicked.
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + host.getString(R.string.ymt_service), dial.getDataString());
        host.findViewById(R.id.tv_auth_result_go_help).performClick();
        assertEquals("http://help/auth", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void resubmitOpensTheChoiceOfVerificationType() throws Exception {
        FragmentActivity host = show("{\"auth_status\":4,\"auth_msg\":\"营业执照不清晰\",\"auth_result\":[{\"key\":\"执照\",\"value\":\"不清晰\"}]}");
        host.findViewById(R.id.bt_auth_result_resubmit).performClick();
        // The click may only schedule the fragment change; executing pending transactions makes
        // the new fragment current before it is looked up.
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(host.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SelectBusinessAuthTypeFragment);
        // The single auth_result entry shows up as one row in the type-choice list, so the result
        // is handed on to it.
        assertEquals(1, ((ListView) host.findViewById(R.id.lv_buiness_auth_user_desc)).getAdapter().getCount());
    }

    @Test
    public void aPassedVerificationShowsThePassHint() throws Exception {
        // Status 3 with an empty result list selects the pass hint instead of the refusal block.
        FragmentActivity host = show("{\"auth_status\":3,\"auth_msg\":\"认证成功\",\"auth_result\":[]}");
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_auth_result_pass_hint).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.ll_auth_result_unpass_root).getVisibility());
        host.findViewById(R.id.bt_auth_result_resubmit).performClick();
        // A null next intent shows that, in the passed state, the resubmit click started no
        // activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
