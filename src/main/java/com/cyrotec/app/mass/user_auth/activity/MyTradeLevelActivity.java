/*
 * Shows the user's trade level: a level icon, two rows of rated items, a next-rights grid, a to-do
 * list and a read-me link, all filled from one MyTradeLevelResponse. onCreate and onResume each
 * pass through EventHandler.aroundLifecycle before their real bodies run. handleOnResume refetches
 * the data, so each resume that reaches it reloads the screen. The callback in
 * MyTradeLevelActivity$1 stores the result in the shared response field and calls bindResponse.
 * The adapters and listeners read that field or a captured copy of it. Item views for the two
 * rated rows are cached weakly and reused across reloads.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.manager.NativePageJumpManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelItemEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的诚信等级页面
 */
@PageName(value = "我的诚信等级页面|查看我的诚信等级")
@PageID(value = "page_honesty_level")
public class MyTradeLevelActivity extends UserAuthActivity {

    /**
     * Static descriptions built once in initJoinPoints, one each for onCreate, onResume and the
     * NullReturnException catch in bindItemView.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart jumpExceptionJoinPoint = null;

    /**
     * Slot i holds a weak reference to the view last used for rate_info item i. Reloads reuse
     * these views, while unused ones can still be garbage-collected.
     */
    private LinkedList<WeakReference<View>> rateViewCache = new LinkedList<>();
    private LinkedList<WeakReference<View>> keyElementViewCache = new LinkedList<>();

    // 我的交易等级
    private ImageView tradeLevelIcon;

    // 达成率
    private LinearLayout rateContainer;

    // 关键元素
    private LinearLayout keyElementsContainer;

    // 交易下一步权益
    private LinearLayout nextRightsLayout;
    private TextView nextRightsText;
    private GridView nextRightsGrid;

    // 升级要做的事
    private LinearLayout todoLayout;
    private TextView todoText;
    private ListView todoList;

    // 所有规则。。。。
    private TextView readMeText;

    /**
     * Package-private so the callback and adapters can reach it. It is null until the first
     * response arrives and is replaced on every later load.
     */
    UserInfoApi.MyTradeLevelResponse response;

    /**
     * Both adapters read the response field when asked, so they are attached to their views only
     * once a response exists.
     */
    private BaseAdapter nextRightsAdapter = new MyTradeLevelActivity$3(this);
    private BaseAdapter todoAdapter = new MyTradeLevelActivity$4(this);

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyTradeLevelActivity.java", MyTradeLevelActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.MyTradeLevelActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 71);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cyrotec.app.mass.user_auth.activity.MyTradeLevelActivity",
                "", "", "", "void"), 90);
        jumpExceptionJoinPoint = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.MyTradeLevelActivity",
                "com.cyrotec.app.mass.manager.NativePageJumpManager$NullReturnException", "e"), 322);
    }

    /**
     * Static bridge that lets the callback class reach the private instance bindResponse.
     */
    static void bindResponse(MyTradeLevelActivity activity, UserInfoApi.MyTradeLevelResponse response) {
        activity.bindResponse(response);
    }

    static final void handleOnCreate(MyTradeLevelActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The superclass onCreate must run before setContentView, and a static method can reach it
        // only through this private bridge.
        activity.super$onCreate(savedInstanceState);
        PhoneNumberManager.getInstance().init();
        activity.setContentView(R.layout.activity_my_trade_level);

        activity.tradeLevelIcon = (ImageView) activity.findViewById(R.id.iv_trade_level_big_icon);
        activity.rateContainer = (LinearLayout) activity.findViewById(R.id.ll_rate_container);
        activity.keyElementsContainer = (LinearLayout) activity.findViewById(R.id.ll_key_elements_container);

        activity.nextRightsLayout = (LinearLayout) activity.findViewById(R.id.ll_next_rights);
        activity.nextRightsText = (TextView) activity.findViewById(R.id.tv_next_rights);
        activity.nextRightsGrid = (GridView) activity.findViewById(R.id.gv_next_rights);

        activity.todoLayout = (LinearLayout) activity.findViewById(R.id.ll_todo);
        activity.todoText = (TextView) activity.findViewById(R.id.tv_todo_text);
        activity.todoList = (ListView) activity.findViewById(R.id.lv_todo_list);

        activity.readMeText = (TextView) activity.findViewById(R.id.tv_read_me);

        activity.setTitleText("我的诚信等级");
        activity.getTitleBar().getTitleView().setTextColor(0xff333333);
    }

    // The body runs through the EventHandler aspect, which proceeds into handleOnCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Packs this, the Bundle and the join point in the order AjcClosure1 unpacks them when the
        // advice proceeds.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        EventHandler handler = EventHandler.aspectOf();
        Object[] state = {this, savedInstanceState, joinPoint};
        handler.aroundLifecycle(new MyTradeLevelActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleOnResume(MyTradeLevelActivity activity, JoinPoint joinPoint) {
        activity.super$onResume();
        // The load sits in onResume rather than onCreate, so returning from a linked page or web
        // view refetches and rebinds the level data.
        activity.loadTradeLevel();
    }

    // The body runs through the EventHandler aspect, which proceeds into handleOnResume
    @Override
    protected void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        EventHandler handler = EventHandler.aspectOf();
        Object[] state = {this, joinPoint};
        handler.aroundLifecycle(new MyTradeLevelActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    private void loadTradeLevel() {
        showProgressDialog();
        // The callback dismisses the progress dialog on both success and failure.
        api.fetch(new UserInfoApi.MyTradeLevelRequest(), new MyTradeLevelActivity$1(this));
    }

    private void bindResponse(UserInfoApi.MyTradeLevelResponse response) {
        ImageLoadManager.loadImage(this, YmtTagsConfigManager.getInstance().getYmtTagByGroupIdAndTypeId(10, response.trade_level).middle_icon, tradeLevelIcon);
        // Each load rebinds from scratch; without clearing, a second resume would append a second
        // set of items and dividers.
        rateContainer.removeAllViews();
        if (response.rate_info != null) {
            for (int i = 0; i < response.rate_info.size(); i++) {
                MyTradeLevelItemEntity tradeLevelItemEntity = response.rate_info.get(i);
                View view;
                // There are three cases for slot i. If the cache is too short, a new view is
                // appended. If the slot's view was collected, it is replaced at the same index.
                // Otherwise the cached view is reused. Example: with 2 cached views and 3 items,
                // i=2 appends a third view.
                if (rateViewCache.size() <= i) {
                    view = createItemView();
                    rateViewCache.add(new WeakReference<View>(view));
                } else if (rateViewCache.get(i) == null || rateViewCache.get(i).get() == null) {
                    // Removing and then adding at index i keeps cache slots aligned with item
                    // positions.
                    rateViewCache.remove(i);
                    view = createItemView();
                    rateViewCache.add(i, new WeakReference<>(view));
                } else {
                    view = rateViewCache.get(i).get();
                }
                View itemView = bindItemView(view, tradeLevelItemEntity);
                // A reused view can be added again because removeAllViews above detached it from
                // the container.
                rateContainer.addView(itemView);
                // Dividers go only between items: 3 items give item, divider, item, divider, item.
                if (i != response.rate_info.size() - 1) {
                    rateContainer.addView(createDivider());
                }
            }
        }
        // Same cache and divider scheme as the rate row, with its own cache so the two rows never
        // share views.
        keyElementsContainer.removeAllViews();
        if (response.key_elements != null) {
            for (int i = 0; i < response.key_elements.size(); i++) {
                MyTradeLevelItemEntity tradeLevelItemEntity = response.key_elements.get(i);
                View view;
                if (keyElementViewCache.size() <= i) {
                    view = createItemView();
                    keyElementViewCache.add(new WeakReference<View>(view));
                } else if (keyElementViewCache.get(i) == null || keyElementViewCache.get(i).get() == null) {
                    keyElementViewCache.remove(i);
                    view = createItemView();
                    keyElementViewCache.add(i, new WeakReference<>(view));
                } else {
                    view = keyElementViewCache.get(i).get();
                }
                View itemView = bindItemView(view, tradeLevelItemEntity);
                keyElementsContainer.addView(itemView);
                if (i != response.key_elements.size() - 1) {
                    keyElementsContainer.addView(createDivider());
                }
            }
        }

        nextRightsText.setText(Html.fromHtml(response.next_rights_text));
        todoText.setText(Html.fromHtml(response.todo_text));
        // Attaching here rather than in onCreate means the adapters never read a null response.
        todoList.setAdapter(todoAdapter);
        nextRightsGrid.setAdapter(nextRightsAdapter);
        // On later loads the adapters are already attached, so they must be told that the response
        // field now holds new lists.
        todoAdapter.notifyDataSetChanged();
        nextRightsAdapter.notifyDataSetChanged();
        // A fresh listener on each bind captures this response, so the read-me link opens the
        // latest read_me_url.
        readMeText.setOnClickListener(new MyTradeLevelActivity$2(this, response));
    }

    /**
     * Fills a new or reused item view and sets its click behaviour from target_url. Values
     * starting with "http" get a web-page listener. Other values are resolved to a native Intent
     * once, here, not on every click.
     */
    private View bindItemView(View view, final MyTradeLevelItemEntity itemEntity) {
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(Html.fromHtml(itemEntity.name));
        TextView itemContent = (TextView) view.findViewById(R.id.tv_content);
        // TextUtils.isEmpty treats null and "" alike, so a missing value hides the content line.
        if (TextUtils.isEmpty(itemEntity.value)) {
            itemContent.setVisibility(View.GONE);
        } else {
            itemContent.setVisibility(View.VISIBLE);
            itemContent.setText(Html.fromHtml(itemEntity.value));
        }

        if (itemEntity.target_url.startsWith("http")) {
            view.setOnClickListener(new MyTradeLevelActivity$5(this, itemEntity));
        } else {
            Intent intent = null;
            try {
                intent = NativePageJumpManager.getInstance().getTargetIntent(MyTradeLevelActivity.this, itemEntity.target_url);
            } catch (NativePageJumpManager.NullReturnException e) {
                // The caught exception is reported to the EventHandler advice before being
                // printed; the item then continues with a null intent.
                JoinPoint joinPoint = Factory.makeJP(jumpExceptionJoinPoint, this, null, e);
                EventHandler.aspectOf().beforeExceptionHandler(joinPoint);
                e.printStackTrace();
            }
            if (intent != null) {
                view.setOnClickListener(new MyTradeLevelActivity$6(this, itemEntity, intent));
            } else {
                // Clearing matters for reused views, which could otherwise keep an earlier item's
                // click action.
                view.setOnClickListener(null);
            }
        }

        return view;
    }

    private View createItemView() {
        View itemView = getLayoutInflater().inflate(R.layout.list_item_trade_level_key_elements, null);
        // Zero width with weight 1 splits the row evenly: with 4 items, each gets a quarter of the
        // width left over after the dividers.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        itemView.setLayoutParams(layoutParams);
        return itemView;
    }

    private View createDivider() {
        ImageView divider = new ImageView(this);
        divider.setImageDrawable(new ColorDrawable(0xffe2e2e2));
        // The width comes from the px_1 dimension and the height matches the row, so the divider
        // spans the full height between two items.
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.px_1), ViewGroup.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(dividerLayoutParams);
        return divider;
    }

    /**
     * Lets the static handleOnCreate reach the superclass onCreate, which a static method cannot
     * call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets the static handleOnResume reach the superclass onResume before the data load starts.
     */
    private void super$onResume() {
        super.onResume();
    }
}
