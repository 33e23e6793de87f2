/*
 * Checks AuthInfoActivity: it requests app_user_card.json with the customer id as a number, lists
 * verified items first under a title made from the user's name and the verified count, and
 * finishes with a toast when the id is not a number or the answer has no auth_info.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthInfoActivityTest extends PluginTest {
    private static final String CARD = "uc/ucenter/userinfo/app_user_card.json";

    private AuthInfoActivity open(String customerId) {
        AuthInfoActivity activity = Robolectric.buildActivity(AuthInfoActivity.class, AuthInfoActivity.getIntent2me(customerId)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void listsTheVerifiedItemsFirstUnderTheUsersName() throws Exception {
        // tags/config.json gives the titles by id, and id 2's title becomes the name of the
        // unverified row.
        answer("tags/config.json", "{\"status\":0,\"data\":[{\"group_id\":1,\"id\":1,\"title\":\"实名认证\"},{\"group_id\":1,\"id\":2,\"title\":\"企业认证\"}]}");
        // The answer lists id 2, unverified, before id 1, verified, so item 0 being verified shows
        // that the list was reordered.
        answer(CARD, "{\"status\":0,\"user_info\":{\"name\":\"张三\"},\"auth_info\":{\"data\":["
                + "{\"id\":2,\"is_auth\":false},{\"id\":1,\"is_auth\":true,\"info\":[{\"key\":\"姓名\",\"value\":\"张*\"},{\"key\":\"身份证号\",\"value\":\"3301***1234\"}]}]}}");
        AuthInfoActivity activity = open("42");
        // The id string "42" is sent as the number 42.
        assertTrue(sent(), sent().contains("\"customer_id\":42"));

        ListView items = activity.findViewById(R.id.rv_auth_info);
        assertEquals(2, items.getAdapter().getCount());
        assertTrue(((AuthInfoEntity.DataEntity) items.getAdapter().getItem(0)).is_auth);
        // The title joins the name with the count of verified items, 1 here.
        assertEquals("张三已通过的认证(1)", ((TextView) items.getChildAt(0).findViewById(R.id.tv_auth_info_title)).getText().toString());
        assertEquals("企业认证", ((TextView) items.getChildAt(1).findViewById(R.id.tv_auth_info_name)).getText().toString());
        // The verified row's inner list has one child per info pair, 2 here.
        assertEquals(2, ((ListView) items.getChildAt(0).findViewById(R.id.lv_auth_info_list)).getChildCount());
    }

    @Test
    public void aBadCustomerIdOrNoItemsClosesThePageWithAMessage() throws Exception {
        // A customer id that does not parse as a number finishes the page with the arg_error
        // toast.
        AuthInfoActivity activity = open("not-a-number");
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.arg_error), ShadowToast.getTextOfLatestToast());

        // An answer without auth_info gives no items, so the page finishes with the data error
        // toast.
        answer(CARD, "{\"status\":0,\"user_info\":{\"name\":\"张三\"},\"credit_hybrid\":{}}");
        activity = open("42");
        assertTrue(activity.isFinishing());
        assertEquals("获取数据错误", ShadowToast.getTextOfLatestToast());
    }
}
