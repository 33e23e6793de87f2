/*
 * Screen that lists the users who follow the current user, loaded page by page from UserInfoApi,
 * with pull-to-refresh and load-on-scroll. onCreate and onRefresh pass through the EventHandler
 * page advice before running onCreateImpl and resetAndLoad, and both of those call loadFollowers,
 * which sends a FollowMeListRequest unless a load is already in flight. The response reaches
 * applyResponse through FollowMeListActivity$4, and applyResponse merges the page into customers,
 * advances page and sets hasMore. The scroll, click and refresh helper classes read and write the
 * package-visible fields loading, page, hasMore, visibleEnd and customers directly.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.FollowMeListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@PageName(value = "关注我的人列表页")
@PageID(value = "page_follow_me")
public class FollowMeListActivity extends UserAuthActivity implements SwipeRefreshLayoutWithHeaderView.OnRefreshListener {

    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart onRefreshJoinPoint = null;
    public SwipeRefreshLayoutWithHeaderView refreshLayout;
    public AutoLoadMoreListView listView;
    public FollowMeListAdapter adapter;
    /**
     * Backing list handed to the adapter and read by the click listener; it is only cleared and
     * refilled in place, never reassigned, because the adapter was built with this object.
     */
    List<FollowCustomerInfoEntity> customers = new ArrayList<>();
    /**
     * Guard against overlapping requests: set just before a fetch and cleared by the callback or
     * by applyResponse.
     */
    boolean loading = false;
    /**
     * page counts the pages already applied and is the page number sent with the next request;
     * pageSize is both the request limit and the full-page size that decides hasMore.
     */
    int page = 0,pageSize=20;
    boolean hasMore=true;
    int visibleEnd;
    private Handler handler;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowMeListActivity.java", FollowMeListActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.FollowMeListActivity",
                "android.os.Bundle", "bundle", "", "void"), 56);
        onRefreshJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRefresh", "com.cyrotec.app.mass.user_auth.activity.FollowMeListActivity",
                "", "", "", "void"), 165);
    }

    /**
     * Package-level bridges that let the listener and callback classes reach the private
     * loadFollowers and applyResponse.
     */
    static void callLoadFollowers(FollowMeListActivity activity, int index, int limit, boolean append) {
        activity.loadFollowers(index, limit, append);
    }

    static void callApplyResponse(FollowMeListActivity activity, IAPIResponse response, boolean append) {
        activity.applyResponse(response, append);
    }

    /**
     * Real body of onCreate, run inside the page advice. The super call and the layout must come
     * before initListViews looks up views, and the first load needs the refresh layout and the
     * handler that initListViews creates.
     */
    static final void onCreateImpl(FollowMeListActivity activity, Bundle bundle, JoinPoint point) {
        activity.callSuperOnCreate(bundle);
        activity.setContentView(R.layout.activity_follow_me_list_layout);
        activity.initListViews();
        activity.loadFollowers(0, activity.pageSize, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Wraps the real onCreate work in a closure so that EventHandler.aroundPageMethod decides
        // when it runs; the state array order matches FollowMeListActivity$AjcClosure1.
        JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, bundle);
        EventHandler eventHandler = EventHandler.aspectOf();
        Object[] state = {this, bundle, point};
        eventHandler.aroundPageMethod(((AroundClosure) new FollowMeListActivity$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
    }

    private void initListViews() {
        refreshLayout = (SwipeRefreshLayoutWithHeaderView) findViewById(R.id.srlwhv_user_follow_refrensh);
        refreshLayout.setOnRefreshListener(this);
        listView = (AutoLoadMoreListView) findViewById(R.id.lv_follow_list);
        // The adapter gets the same customers list that applyResponse fills, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new FollowMeListAdapter(customers, this);

        TextView empty_view = (TextView) findViewById(R.id.tv_empty_view);
        empty_view.setText(Html.fromHtml("暂无关注你的人"));
        listView.setEmptyView(empty_view);
        listView.setFastScrollEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new FollowMeListActivity$1(this));

        listView.setOnItemClickListener(new FollowMeListActivity$2(this));

        setTitleText("关注我的人");
        // The no-network branch of loadFollowers posts to this handler, so that branch relies on
        // initListViews having run.
        handler = new Handler();
    }

    private void loadFollowers(final int index, int limit, final boolean append) {
        // Drops the call while a request is outstanding; the limit and append flag of the dropped
        // call are not kept.
        if (loading) {
            return;
        }

        // With no network (type 0) and a built view, it shows a toast and, after 500 ms, stops the
        // refresh spinner through FollowMeListActivity$3 instead of fetching.
        if (NetUtil.getNetType(this) == 0 && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new FollowMeListActivity$3(this), 500);
        }else {
            loading = true;
            // The request is built from the page field and the limit; a new callback per request
            // fixes which append flag its response uses.
            this.api.fetch(new UserInfoApi.FollowMeListRequest(page,limit), new FollowMeListActivity$4(this, append));
        }
    }

    private void applyResponse(IAPIResponse iapiResponse, boolean append) {
        UserInfoApi.FollowMeListResponse response = (UserInfoApi.FollowMeListResponse) iapiResponse;
        loading=false;
        // A first page (page 0) replaces the list even when append is true, so a refresh after
        // resetAndLoad starts from an empty list.
        if (!append||page==0) {
            customers.clear();
        }
        customers.addAll(response.result);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Advances after each applied page, so the next scroll load asks for the following page;
        // e.g. after the first response, page becomes 1.
        page++;

        // A full page means more may follow: with pageSize 20, a 20-item page keeps hasMore true
        // and a 7-item page ends paging; a total that is an exact multiple ends on the empty page
        // after it.
        if(response.result.size()==pageSize) {
            hasMore = true;
        }else{
            hasMore=false;
        }
        // Load-more on the list view follows the same full-page rule as hasMore.
        listView.setLoadMoreEnable(response.result.size() != pageSize ? false : true);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Real body of onRefresh: resets page and hasMore, then loads without append; if a load is in
     * flight the reset still happens but the fetch is dropped.
     */
    static final void resetAndLoad(FollowMeListActivity activity, JoinPoint point) {
        activity.page=0;
        activity.hasMore=true;
        activity.loadFollowers(0, activity.pageSize, false);
    }

    @Override
    public void onRefresh() {
        JoinPoint point = Factory.makeJP(onRefreshJoinPoint, this, this);
        EventHandler eventHandler = EventHandler.aspectOf();
        Object[] state = {this, point};
        eventHandler.aroundPageMethod(((AroundClosure) new FollowMeListActivity$AjcClosure3(state)).linkClosureAndJoinPoint(69648));
    }

    public static Intent getIntent2Me() {
        return newIntent(FollowMeListActivity.class);
    }

    /**
     * Lets the static onCreateImpl reach UserAuthActivity.onCreate, which it cannot call through
     * super.
     */
    private void callSuperOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
