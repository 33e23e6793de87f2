/*
 * Checks the app's handler for the "action_deletePublishVideo" bus event: for type "user" it sends
 * the delete request with the uid, the video URL and data type 5, then posts true or false on
 * "action_delete_publish_video_result"; for other types it posts nothing.
 */
package com.cyrotec.app.mass.user_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyrotec.app.rxbus.RxEvents;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class UserAuthAppTest extends PluginTest {
    private static final String DELETE = "uc/ucenter/userinfo/del_introduce_video.json";

    /**
     * Writes the answer file only when an answer is given, subscribes before posting so the result
     * cannot be missed, then waits up to five seconds for one value.
     */
    private Boolean deleteVideo(String type, String answer) throws Exception {
        if (answer != null) {
            answer(DELETE, answer);
        }
        TestSubscriber<Boolean> results = new TestSubscriber<>();
        RxEvents.getInstance().asObservable(Boolean.class, new String[]{"action_delete_publish_video_result"}).subscribe(results);
        Intent intent = new Intent().putExtra("type", type).putExtra("originalFileUrl", "video-1.mp4");
        RxEvents.getInstance().post("action_deletePublishVideo", intent);
        // Each earlier test's app may still be bound to the bus too: the first answer is this one's.
        results.awaitValueCount(1, 5, TimeUnit.SECONDS);
        // The result is null only when nothing arrived within the wait, which the test for other
        // types relies on.
        return results.getOnNextEvents().isEmpty() ? null : results.getOnNextEvents().get(0);
    }

    @Test
    public void deletingTheUsersIntroduceVideoSendsTheRequestAndPostsTheResult() throws Exception {
        assertEquals(true, deleteVideo("user", "{\"status\":0}"));
        String sent = sent();
        assertTrue(sent, sent.contains(DELETE));
        // The related_id 42 comes from the ymt.uid property that PluginTest sets before starting
        // the plug-in.
        assertTrue(sent, sent.contains("\"related_id\":\"42\"") && sent.contains("\"v_url\":\"video-1.mp4\"") && sent.contains("\"data_type\":\"5\""));
    }

    @Test
    public void aRefusedOrFailedDeletePostsFalse() throws Exception {
        assertEquals(false, deleteVideo("user", "{\"status\":1}"));
        // A null answer skips writing, so the file written for the first call has to be deleted by
        // hand; with no answer file the request fails, and false is still posted.
        new File(answers.getRoot(), DELETE).delete();
        assertEquals(false, deleteVideo("user", null));
    }

    @Test
    public void otherTypesAreIgnored() throws Exception {
        assertNull(deleteVideo("supply", "{\"status\":0}"));
    }
}
