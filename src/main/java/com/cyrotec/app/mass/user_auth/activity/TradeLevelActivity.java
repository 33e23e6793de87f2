/*
 * Detail screen for a customer's trade level, backed by TradeLevelListPresenter. onCreate passes a
 * closure to EventHandler.aroundExecution, and proceedOnCreate does the real setup: it parses
 * customer_id from the intent, creates the presenter and calls loadTradeLevel. The presenter's
 * results arrive through the IView methods, which fill the adapter, toggle load-more, set the
 * right title button and scroll the list. Scrolling updates the title bar, and a change_category
 * bus event triggers a refresh. onDestroy detaches and clears the presenter, so callbacks that
 * arrive later are skipped.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.presenter.TradeLevelListPresenter;
import com.cyrotec.app.plugin.common.adapter.YmtCommonRecyclerAdapter;
import com.cyrotec.app.plugin.common.listener.RecycleLoadMoreListener;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.util.ToastUtil;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 诚信等级 详情页
 */
@PageName(value = "诚信等级|诚信等级详情页")
@PageID(value = "page_trade_level")
public class TradeLevelActivity extends UserAuthActivity implements TradeLevelListPresenter.IView {
    public static final String HONESTY_LEVEL_PAGE = "honesty_level_page";
    public static final String CHANGE_CATEGORY_TAG = "change_category";
    private static JoinPoint.StaticPart numberFormatCatchPart;
    private static JoinPoint.StaticPart onCreatePart;
    /**
     * Package-private so that ScrollListener and ScrollToPositionTask can reach the list.
     */
    RecyclerView recyclerView;
    /**
     * Package-private so the load-more listener can call it. It is null before proceedOnCreate
     * assigns it and after onDestroy.
     */
    TradeLevelListPresenter presenter;
    private long customerId;
    private YmtCommonRecyclerAdapter adapter;
    private RecycleLoadMoreListener loadMoreListener;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join-point parts once per class load: one for the NumberFormatException
     * handler in proceedOnCreate and one for the execution of onCreate.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TradeLevelActivity.java", TradeLevelActivity.class);
        numberFormatCatchPart = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.TradeLevelActivity",
                        "java.lang.NumberFormatException", "e"), 47);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.TradeLevelActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
        // The state array order (activity, bundle, join point) must match what OnCreateClosure.run
        // reads.
        EventHandler.getInstance().aroundExecution((new TradeLevelActivity$OnCreateClosure(new Object[]{this, savedInstanceState, joinPoint})).linkClosureAndJoinPoint(69648));
    }

    /**
     * Runs when the OnCreateClosure is run. A NumberFormatException from customer_id ends the
     * method early, so the presenter is never created.
     */
    static final void proceedOnCreate(TradeLevelActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.callSuperOnCreate(savedInstanceState);
        PhoneNumberManager.getInstance().init();
        activity.setContentView(R.layout.activity_trade_level);

        activity.getTitleBar().doOnScroll(0, activity.getResources().getDimensionPixelSize(R.dimen.px_292));
        try {
            // A missing extra also reaches the catch, because Long.parseLong(null) throws
            // NumberFormatException, as does text such as "12a".
            activity.customerId = Long.parseLong(activity.getIntent().getStringExtra("customer_id"));
        } catch (NumberFormatException e) {
            // Reports the caught exception to EventHandler, then shows an error toast and closes
            // the screen.
            EventHandler.getInstance().handleException(Factory.makeJP(numberFormatCatchPart, activity, null, e));
            e.printStackTrace();
            ToastUtil.show("参数错误");
            activity.finish();
            return;
        }
        activity.presenter = new TradeLevelListPresenter(activity);

        if (activity.isSelf()) {
            activity.setTitleText("我的诚信等级");
        } else {
            activity.setTitleText("诚信等级");
        }
        activity.presenter.loadTradeLevel(activity.customerId);
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new YmtCommonRecyclerAdapter(getContext(), manager);
        recyclerView.setAdapter(adapter);

        loadMoreListener = new TradeLevelActivity$ScrollListener(this, adapter, TradeLevelActivity$$Lambda$1.create(this));
        recyclerView.setOnScrollListener(loadMoreListener);
    }

    /**
     * Estimates the vertical scroll offset by treating every row above the first visible one as
     * 240 pixels tall: with row 2 first visible and its top at -50, the result is 2 * 240 + 50 =
     * 530.
     */
    public int getScollYDistance(RecyclerView rv) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        int bannerHeight = 240;
        int firstVisiableChildView = layoutManager.findViewByPosition(position).getTop();
        return position * bannerHeight - firstVisiableChildView;
    }

    @Override
    public void onRefresh(List dataSource) {
        adapter.updateData(dataSource);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        loadMoreListener.setCanLoadMore(canLoadMore);
    }

    @Override
    public void setTitleRightBtn(String text, String jumpUrl) {
        getRightBtn().setText(text);
        // Appends the parameter with an ampersand, so a url such as ...?id=5 becomes
        // ...?id=5&type=1.
        jumpUrl = jumpUrl + "&type=1";
        getRightBtn().setOnClickListener(TradeLevelActivity$$Lambda$2.create(jumpUrl));
    }

    // 目标位置在首个可见项之上时，延时滚回该位置
    @Override
    public void scrollToPosition(int index) {
        LinearLayoutManager launcherLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiableItemPosition = launcherLayoutManager.findFirstVisibleItemPosition();
        // With index 3 and row 5 first visible, 5 > 2 and the task is posted; with row 1 first
        // visible, nothing happens.
        if (firstVisiableItemPosition > index - 1) {
            recyclerView.postDelayed(new TradeLevelActivity$ScrollToPositionTask(this, index), 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            // Clearing the field makes the null checks in onChangeCategory and the load-more
            // listener skip any event that arrives after destruction.
            presenter = null;
        }
    }

    @Receive(tag = CHANGE_CATEGORY_TAG)
    public void onChangeCategory(String tag) {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public boolean isSelf() {
        return UserInfoManager.getInstance().getCustomerId() == customerId;
    }

    /**
     * Lets the static proceedOnCreate reach the superclass onCreate, because a super call only
     * works from an instance method.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
