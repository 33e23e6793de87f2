/*
 * Tests the business circle feed adapter, which picks a row view from each post's style and keeps
 * rows in step with app-wide events. The adapter sits on a plain RecyclerView with a
 * LinearLayoutManager and the channel friend, and it is fed posts parsed from JSON. Rows are made
 * by calling onCreateViewHolder and onBindViewHolder directly, and the post's view is the first
 * child of the holder's item view. The tests cover style mapping, follow and delete broadcasts,
 * forwarded posts and their comments, the change button of a follow suggestion, and the praise of
 * a post already praised. release is called at the end of each test.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.helper.DynamicViewHelper;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListForwardView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListNewPublishView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleTopicView;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.JsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BusinessCircleRecyclerViewAdapterTest extends PluginTest {
    /**
     * One post each of card, topic and recommend_follow, plus a style the adapter does not know;
     * post 1 and the suggested user share customer id 8.
     */
    private static final String POSTS = "[{\"dynamic_id\":\"1\",\"customer_id\":\"8\",\"style\":\"card\",\"title\":\"苹果上市\"},"
            + "{\"dynamic_id\":\"2\",\"style\":\"topic\",\"title\":\"今日话题\"},"
            + "{\"dynamic_id\":\"3\",\"style\":\"recommend_follow\",\"recommend_follow_list\":[{\"client_customer_id\":8,\"relation\":1}]},"
            + "{\"dynamic_id\":\"4\",\"style\":\"no_such_style\"}]";

    @Test
    public void rowsFollowTheirStyleAndAFollowOrADeleteReachesThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        list.setLayoutManager(manager);
        BusinessCircleRecyclerViewAdapter adapter = new BusinessCircleRecyclerViewAdapter(activity, manager, "friend");
        // The parsed posts are copied into an ArrayList the adapter can remove from, and the test
        // keeps this list to read what the adapter changes.
        List<UserBusinessCircleEntity> posts = new ArrayList<>(JsonHelper.fromJsonToList(POSTS, UserBusinessCircleEntity[].class));
        adapter.updateData(posts);
        assertEquals(DynamicViewHelper.TYPE_CARD, adapter.getItemViewType(0));
        // An unknown style maps to TYPE_NONE rather than failing.
        assertEquals(DynamicViewHelper.TYPE_NONE, adapter.getItemViewType(3));
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(card, 0);
        assertTrue(((ViewGroup) card.itemView).getChildAt(0) instanceof BusinessCircleListNewPublishView);
        RecyclerView.ViewHolder topic = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(topic, 1);
        assertTrue(((ViewGroup) topic.itemView).getChildAt(0) instanceof BusinessCircleTopicView);

        List<Object> heard = new ArrayList<>();
        RxEvents.getInstance().asObservable(String.class, new String[]{"add_recommend_user"}).subscribe(heard::add);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(BaseYMTApp.getContext());
        // The follow broadcast names customer 8 as a string.
        broadcasts.sendBroadcast(new Intent("add_contact_sucess").putExtra("customer_id", "8"));
        ShadowLooper.idleMainLooper();
        // Post 1 by that customer is marked collected, the suggestion for 8 moves from relation 1
        // to 2, and the adapter's channel is sent on add_recommend_user.
        assertEquals(1, posts.get(0).collect);
        assertEquals(2, posts.get(2).recommend_follow_list.get(0).relation);
        assertEquals("[friend]", heard.toString());
        // Deleting dynamic 1 removes it from the same list that was handed to updateData.
        broadcasts.sendBroadcast(new Intent("delete_user_dynamic").putExtra("dynamic_id", "1"));
        ShadowLooper.idleMainLooper();
        assertEquals("[2, 3, 4]", String.valueOf(posts.stream().map(p -> p.dynamic_id).collect(Collectors.toList())));
        adapter.release();
    }

    /**
     * Creates and binds a holder for one position and returns the post's view inside it.
     */
    private static View bound(RecyclerView list, BusinessCircleRecyclerViewAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return ((ViewGroup) holder.itemView).getChildAt(0);
    }

    @Test
    public void rowsShowTheirOwnPost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        list.setLayoutManager(manager);
        BusinessCircleRecyclerViewAdapter adapter = new BusinessCircleRecyclerViewAdapter(activity, manager, "friend");
        // A forward with two comments, the first lacking from_customer_name, and an article whose
        // title holds HTML.
        adapter.updateData(new ArrayList<>(JsonHelper.fromJsonToList("[{\"dynamic_id\":\"1\",\"customer_id\":\"8\",\"style\":\"forward_dynamic\","
                + "\"title\":\"转发好货\",\"source_info\":{\"status\":1,\"style\":\"normal\"},"
                + "\"comment\":[{\"content\":\"无名\"},{\"from_customer_name\":\"张三\",\"content\":\"好\"}]},"
                + "{\"dynamic_id\":\"2\",\"style\":\"article\",\"title\":\"<img src='a.png'/>新闻\"}]", UserBusinessCircleEntity[].class)));
        BusinessCircleListForwardView forward = (BusinessCircleListForwardView) bound(list, adapter, 0);
        assertEquals("转发好货", forward.getContentView().getText().toString());
        ViewGroup comments = forward.findViewById(R.id.ll_comments);
        // The comment without a sender is not shown, which leaves one row in name:content form.
        assertEquals(1, comments.getChildCount());
        assertEquals("张三:好", ((android.widget.TextView) comments.getChildAt(0)).getText().toString());
        // Binding the article with an img tag in its title must complete without error.
        bound(list, adapter, 1);
        adapter.release();
    }

    @Test
    public void theChangeButtonAsksAgainAfterAFailedAnswerAndAPraisedPostIsNotPraisedAgain() {
        Activity activity = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        list.setLayoutManager(manager);
        BusinessCircleRecyclerViewAdapter adapter = new BusinessCircleRecyclerViewAdapter(activity, manager, "friend");
        // A follow suggestion with relation 0 and a card that is already praised, with 5 supports.
        adapter.updateData(new ArrayList<>(JsonHelper.fromJsonToList("[{\"dynamic_id\":\"3\",\"style\":\"probably_follow\","
                + "\"recommend_follow_list\":[{\"client_customer_id\":8,\"relation\":0}]},"
                + "{\"dynamic_id\":\"1\",\"customer_id\":\"8\",\"style\":\"card\",\"title\":\"苹果上市\",\"is_praise\":1,\"support\":5}]",
                UserBusinessCircleEntity[].class)));
        View change = bound(list, adapter, 0).findViewById(R.id.rl_change);
        // No reply is registered for more_tobe_collect.json, so the first ask fails.
        change.performClick();
        ShadowLooper.idleMainLooper();
        // SystemClock.sleep moves the clock one second forward before the second tap.
        SystemClock.sleep(1000);
        change.performClick();
        ShadowLooper.idleMainLooper();
        // Both taps sent a request. The limit of -1 keeps a trailing empty piece, so a match at
        // the very end of sent() still counts.
        assertEquals(sent(), 2, sent().split("POST uc/ucenter/dynamic/more_tobe_collect.json", -1).length - 1);

        // Tapping praise on a post with is_praise 1 sends no praise request.
        bound(list, adapter, 1).findViewById(R.id.ll_praise).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), !sent().contains("app_add_praise"));
        adapter.release();
    }
}
