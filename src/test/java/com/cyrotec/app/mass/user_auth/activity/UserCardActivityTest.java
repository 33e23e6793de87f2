/*
 * Tests the user card screen, which builds a list of sections from the card reply and orders them
 * by each section's index string. Sections that share an index are merged into one row holding a
 * nested list. Tag, medal and trade-level texts are looked up by id in the tags/config reply.
 * Business cards also load the shop's supplies into a grid. The buttons behave differently for the
 * viewer's own id 42, for another user, and for a card opened without a customer id.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.view.ThreeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserCardActivityTest extends PluginTest {
    private static final String CARD = "uc/ucenter/userinfo/app_user_card.json";

    private UserCardActivity open(String customerId) {
        // getInstent2me with a single argument takes the customer id.
        UserCardActivity activity = Robolectric.buildActivity(UserCardActivity.class, UserCardActivity.getInstent2me(customerId)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(View list, int position) {
        return ((ListView) list).getAdapter().getView(position, null, (ListView) list);
    }

    @Test
    public void aBusinessCardShowsItsSectionsAndTheShopsSupplies() throws Exception {
        // Tag definitions the card looks up: id 1 names the auth item, id 5 names the medal, and
        // type_id 3 in group 10 names the trade level.
        answer("tags/config.json", "{\"status\":0,\"data\":[{\"group_id\":1,\"id\":1,\"title\":\"实名认证\",\"bg\":\"#3377ff\"},"
                + "{\"group_id\":2,\"id\":5,\"title\":\"诚信商家\",\"target_url\":\"medal_page\"},{\"group_id\":10,\"type_id\":3,\"name_short\":\"A级\"}]}");
        answer(CARD, "{\"status\":0,\"is_business\":true,\"user_info\":{\"index\":\"03\",\"name\":\"果园\",\"address\":\"山东烟台\",\"business\":\"苹果\",\"ymt_star_name\":\"三星商家\",\"ymt_star_level\":3},"
                + "\"ymt_tag_info\":{\"index\":\"01\",\"text\":\"产地商家\"},"
                + "\"auth_info\":{\"index\":\"02\",\"data\":[{\"id\":1,\"is_auth\":true,\"synopsis\":\"已实名\"}]},"
                + "\"credit\":{\"index\":\"04\",\"assessment_num\":12,\"show_score5\":4.8,\"show_star5\":5},"
                + "\"honesty\":{\"index\":\"05\",\"text\":\"诚信记录良好\",\"data\":3},"
                + "\"medal\":{\"index\":\"06\",\"data\":[5]},"
                + "\"dynamic\":{\"index\":\"07\",\"datav2\":[{\"content\":\"今日上新\"}]},"
                + "\"introduce\":{\"index\":\"08\",\"desc\":\"二十年果园\"},"
                + "\"credit_hybrid\":{\"index\":\"09\",\"honesty_id\":3,\"honesty_text\":\"交易守信\"}}");
        // The shop's supplies are requested with limit 50 and offset 0.
        answer("uc/ucenter/userinfo/app_shop_info.json", "{\"status\":0,\"supplies\":[{\"supply_id\":77,\"product_img\":\"a.jpg\"}]}");
        UserCardActivity activity = open("7");
        assertTrue(sent(), sent().contains("\"customer_id\":7"));
        assertTrue(sent(), sent().contains("app_shop_info.json {\"customer_id\":7,\"limit\":50,\"offset\":0}"));

        // For a business card, the header fields show name, business and ymt_star_name.
        assertEquals("果园", text(activity.getWindow().getDecorView(), R.id.tv_user_card_business_address));
        assertEquals("苹果", text(activity.getWindow().getDecorView(), R.id.tv_user_card_business_products));
        assertEquals("三星商家", text(activity.getWindow().getDecorView(), R.id.tv_user_card_business_type));
        ListView sections = activity.findViewById(R.id.lv_user_card_root);
        // Indexes 01 to 09 set the order of the nine sections; row n holds the section with index
        // n+1.
        assertEquals(9, sections.getAdapter().getCount());
        assertEquals("产地商家", text(row(sections, 0), R.id.tv_user_tag_text));
        // The auth item with id 1 takes its title, 实名认证, from the config.
        assertEquals("实名认证", text(row(row(sections, 1).findViewById(R.id.lv_auth_info_synopsis), 0), R.id.tv_auth_synopsis_name));
        // The user_info section, index 03, shows the address.
        assertEquals("山东烟台", text(row(sections, 2), R.id.tv_user_location));
        assertEquals("12个评价", text(row(sections, 3), R.id.tv_user_credit_num));
        assertEquals("诚信记录良好", text(row(sections, 4), R.id.tv_honesty_text));
        // Medal id 5 is shown with the title from the config and opens that entry's target_url.
        assertEquals("诚信商家", text(row(sections, 5), R.id.tv_user_medal_name));
        assertEquals(1, ((ListView) row(sections, 6).findViewById(R.id.lv_user_dynamic_list)).getAdapter().getCount());
        assertEquals("二十年果园", text(row(sections, 7), R.id.tv_user_introduce_desc));
        // credit_hybrid's honesty_id 3 matches the config entry with type_id 3, which is shown as
        // A级.
        assertEquals("A级", text(row(sections, 8), R.id.tv_user_trade_level));

        ((ViewGroup) row(sections, 5)).getChildAt(0).performClick();
        assertEquals("medal_page", shadowOf(activity).getNextStartedActivity().getDataString());
        GridView supplies = activity.findViewById(R.id.gv_user_card_supply);
        assertEquals(1, supplies.getAdapter().getCount());
        supplies.performItemClick(supplies.getChildAt(0), 0, 0);
        // A supply opens its detail page with supply_id 77.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("supply_detail?supply_id=77"));
    }

    @Test
    public void followCallAndShareOnAnotherUsersCard() throws Exception {
        answer(CARD, "{\"status\":0,\"user_info\":{\"name\":\"李四\",\"user_avatar\":\"a.png\",\"address\":\"北京\",\"user_type\":\"批发商\",\"business\":\"白菜\"}}");
        UserCardActivity activity = open("8");
        assertEquals("北京", text(activity.getWindow().getDecorView(), R.id.tv_user_card_address));
        // user_type and business are joined with two spaces and 主营：.
        assertEquals("批发商  主营：白菜", text(activity.getWindow().getDecorView(), R.id.tv_user_card_user_type));

        ThreeButton buttons = activity.findViewById(R.id.tb_user_card_button);
        assertEquals(activity.getString(R.string.add_to_phone_book), buttons.getButton_1().getText().toString());
        buttons.getButton_1().performClick();
        // Adding to the phone book changes button 1 to the remark-and-group text.
        assertEquals(activity.getString(R.string.remark_and_group), buttons.getButton_1().getText().toString());

        ((View) buttons.getButton_1().getParent()).getTouchables().get(2).performClick();
        // The third touchable in the button row, clicked above, shows the no_submit_hint dialog.
        assertEquals(activity.getString(R.string.no_submit_hint), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        activity.findViewById(R.id.tv_title_bar_action).performClick();
        // The share popup's log line carries type 3 and the customer id 8.
        assertTrue(ShadowLog.getLogsForTag("SocialSharePop").get(0).msg.contains("type 3 arg 8"));
    }

    @Test
    public void onYourOwnCardRemarkAndChatOnlyHintAndEditOpensTheProfile() throws Exception {
        answer(CARD, "{\"status\":0,\"user_info\":{\"name\":\"我\"}}");
        // Id 42 is the viewer's own card, so the profile hint is shown.
        UserCardActivity activity = open("42");
        assertTrue(activity.findViewById(R.id.bt_user_card_perfect_hint).isShown());
        ThreeButton buttons = activity.findViewById(R.id.tb_user_card_button);
        buttons.getButton_1().performClick();
        // Button 1 here, and the second touchable below, only show dialogs saying these actions do
        // not apply to your own card.
        assertEquals(activity.getString(R.string.not_remaik_self), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((View) buttons.getButton_1().getParent()).getTouchables().get(1).performClick();
        assertEquals(activity.getString(R.string.not_sy_self), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        activity.findViewById(R.id.fl_user_card_edit).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("edit_user_info"));
        // Editing opens the profile editor and closes the card.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sectionsOfOneIndexAreShownTogetherInOneRow() throws Exception {
        // credit and honesty share index 02, and the tag info has index 09; user_info has no index
        // and therefore gets no row.
        answer(CARD, "{\"status\":0,\"user_info\":{\"name\":\"李四\"},\"ymt_tag_info\":{\"index\":\"09\",\"text\":\"产地商家\"},"
                + "\"credit\":{\"index\":\"02\",\"assessment_num\":3},\"honesty\":{\"index\":\"02\",\"text\":\"诚信\"}}");
        ListView sections = open("8").findViewById(R.id.lv_user_card_root);
        // Two rows: the merged 02 row first, then the 09 row.
        assertEquals(2, sections.getAdapter().getCount());
        ListView merged = (ListView) row(sections, 0);
        assertEquals("3个评价", text(row(merged, 0), R.id.tv_user_credit_num));
        assertEquals("诚信", text(row(merged, 1), R.id.tv_honesty_text));
        assertEquals("产地商家", text(row(sections, 1), R.id.tv_user_tag_text));
    }

    @Test
    public void aCardWithoutACustomerIdCannotBeReported() throws Exception {
        // This overload takes four strings and no customer id.
        UserCardActivity activity = Robolectric.buildActivity(UserCardActivity.class, UserCardActivity.getInstent2me("李四", "北京", "138", "y1")).setup().get();
        ShadowLooper.idleMainLooper();
        // Reporting a card without a customer id shows the not_in_ymt dialog.
        activity.reportUser();
        assertEquals(activity.getString(R.string.not_in_ymt), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
