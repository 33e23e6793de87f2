/*
 * Tests forwarding a post. The page loads the forward defaults for the chain it was given, shows
 * the original post and earlier forwarders' text, enforces a 70-character limit, then posts the
 * forward. A LocalBroadcastManager receiver registered before open records the success broadcast.
 * Together with the toast, the OK result and finishing, that broadcast confirms the hand-back. A
 * second case returns an origin with an empty id and expects the page to refuse and close.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublishForwardActivityTest extends PluginTest {
    private PublishForwardActivity open() {
        // The arguments are forward_type 1, pid 100, forward_dynamic_id 101 and origin_dynamic_id
        // 99. The defaults request sends them as numbers, while the add request sends all but
        // forward_type as strings.
        Intent intent = PublishForwardActivity.getIntent2Me("1", "100", "101", "99");
        PublishForwardActivity activity = Robolectric.buildActivity(PublishForwardActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void forwardingSendsTheChainAndReturnsTheResult() throws Exception {
        answer("moments/dynamic/get_forward_default.json", "{\"status\":0,\"data\":{\"origin_info\":{\"id\":\"99\",\"nick_name\":\"老张\","
                + "\"content\":\"新到红富士\",\"img\":[\"http://img/1.jpg\"]},\"forward_list\":[{\"display_name\":\"小李\",\"content\":\"好货\","
                + "\"customer_id\":7,\"dynamic_id\":101}]}}");
        answer("uc/ucenter/dynamic/appapi_add.json", "{\"status\":0,\"id\":102}");
        final List<Intent> broadcasts = new ArrayList<>();
        // Registered before the activity exists, so a broadcast sent during publishing reaches the
        // list.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("publish_forward_success"));

        PublishForwardActivity activity = open();
        assertTrue(sent(), sent().contains("moments/dynamic/get_forward_default.json {\"forward_type\":1,\"pid\":100,\"forward_dynamic_id\":101,\"origin_dynamic_id\":99}"));
        assertEquals("@老张", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("新到红富士", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // Each forward_list entry becomes "//@display_name：content", here built from 小李 and 好货.
        assertEquals("//@小李：好货", activity.forwardText.getText().toString());

        EditText edit = activity.findViewById(R.id.et_dynamic_content);
        // "转给大家看看 " is seven characters, so eleven copies make 77. The field keeps 70, and the
        // idle lets the limit toast show.
        edit.setText("转给大家看看 ".repeat(11));
        assertEquals(70, edit.getText().length());
        ShadowLooper.idleMainLooper();
        assertEquals("转发文字字数不能超过70字", ShadowToast.getTextOfLatestToast());
        edit.setText("转给大家看看");
        // Tapping cb_comment puts "comment":1 into the add request.
        activity.findViewById(R.id.cb_comment).performClick();
        activity.findViewById(R.id.tv_publish_dynamic).performClick();

        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/appapi_add.json {\"customer_id\":42,\"content\":\"转给大家看看\",\"type\":\"forward\",\"circle_id\":0,"
                + "\"reset_lat\":0,\"reset_lng\":0,\"pid\":\"100\",\"origin_dynamic_id\":\"99\",\"forward_dynamic_id\":\"101\",\"forward_type\":1,"
                + "\"comment\":1,\"forward_list\":[{\"content\":\"好货\",\"customer_id\":7,\"display_name\":\"小李\",\"dynamic_id\":101}]}"));
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, broadcasts.size());
        // The broadcast carries the pid "100" as dynamic_id, not the new id 102 from the reply.
        assertEquals("100", broadcasts.get(0).getStringExtra("dynamic_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeletedOriginalCannotBeForwarded() throws Exception {
        // An empty origin id is treated as a deleted original, so the page toasts and finishes.
        answer("moments/dynamic/get_forward_default.json", "{\"status\":0,\"data\":{\"origin_info\":{\"id\":\"\"}}}");
        PublishForwardActivity activity = open();
        assertEquals("原动态已被删除，无法转发！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
