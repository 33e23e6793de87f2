/*
 * Business verification screen that shows its steps as horizontally scrolling cards in a
 * RecyclerView and leaves the logic to BusinessAuthPresenter. onCreate and makeData do not run
 * their bodies directly: each builds an AspectJ join point and hands a closure to EventHandler,
 * and the closure calls onCreateAdvice or setupBusinessAuth. setupBusinessAuth creates the
 * presenter and asks it to read data unless the phone-number check intercepts. Bus events tagged
 * by @Receive then become presenter actions, and the presenter pushes back list updates, errors
 * and upload progress. While possible, Back scrolls the cards back one position before leaving.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.presenter.BusinessAuthPresenter;
import com.cyrotec.app.mass.user_auth.view.ScrollSpeedLinearLayoutManger;
import com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthViewEntity;
import com.cyrotec.app.plugin.common.adapter.YmtCommonRecyclerAdapter;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@PageName(a = "企业认证|企业认证界面")
@PageID(a = "page_business_verify")
public class BusinessAuthActivity extends UserAuthActivity implements BusinessAuthPresenter.IBusinessAuthView {

    /**
     * Request code that onActivityResult matches to read the UPLOADED_IMG_FILE and
     * UPLOADED_IMG_FIELD extras.
     */
    public static final int REQUEST_CODE_UPLOAD = 0x17;
    /**
     * Set once by the static initializer and reused by every onCreate call to build its join
     * point.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private static JoinPoint.StaticPart makeDataStaticPart = null;
    private BusinessAuthPresenter presenter;
    private RecyclerView recyclerView;
    private YmtCommonRecyclerAdapter adapter;

    static {
        // Must run before any onCreate or makeData, because both pass these static parts to
        // Factory.makeJP.
        initStaticParts();
    }

    // Join point descriptions for the tracked onCreate and makeData executions
    private static void initStaticParts() {
        // Each signature records the declaring class, parameter type and name, and return type, so
        // the advice can read the method's identity from the join point.
        Factory factory = new Factory("BusinessAuthActivity.java", BusinessAuthActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.BusinessAuthActivity",
                "android.os.Bundle", "bundle", "", "void"), 44);
        makeDataStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "makeData", "com.cyrotec.app.mass.user_auth.activity.BusinessAuthActivity",
                "", "", "", "void"), 64);
    }

    /**
     * Callers start this screen with the Intent that createIntent builds for this class.
     */
    public static Intent getIntent2me() {
        return createIntent(BusinessAuthActivity.class);
    }

    /**
     * Real onCreate body, reached only when EventHandler's aroundCreate runs OnCreateClosure.
     */
    static final void onCreateAdvice(BusinessAuthActivity activity, Bundle bundle, JoinPoint point) {
        // A static method cannot call super, so superOnCreate is used; the superclass onCreate
        // runs before the layout is set and the event is tracked.
        activity.superOnCreate(bundle);
        activity.setContentView(R.layout.activity_auth_page);
        // Records a business_auth event whose source value is the app's getFrom().
        StatServiceUtil.trackEvent("business_auth", "source", UserAuthApp.getApp().getFrom());
    }

    // The body runs through EventHandler's around advice
    @Override
    public void onCreate(Bundle bundle) {
        // Captures this call's target and Bundle for the advice.
        JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        EventHandler handler = EventHandler.getInstance();
        // The order must match OnCreateClosure.run: activity, Bundle, join point.
        Object[] args = {this, bundle, point};
        // If aroundCreate does not run the closure, neither super.onCreate nor setContentView
        // happens.
        handler.aroundCreate(new BusinessAuthActivity$OnCreateClosure(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.ry_business_auth_content);
        ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(getActivity());
        layoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManger.setFastScroll();
        // The adapter gets the same layout manager as the RecyclerView; onAuthStatusChanged and
        // scrollBackIfPossible cast it back to LinearLayoutManager.
        adapter = new YmtCommonRecyclerAdapter(getActivity(), layoutManger);
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Real makeData body, run through MakeDataClosure: it sets the title, then sets up the
     * presenter only when interceptUnbound returns false.
     */
    static final void setupBusinessAuth(BusinessAuthActivity activity, JoinPoint point) {
        activity.setTitleText("企业认证");
        // When interception returns true, no presenter is created here, so presenter stays null,
        // or keeps the one from an earlier makeData.
        if (!activity.getPhoneNumberManager().interceptUnbound("", activity.getPageTag())) {
            activity.presenter = new BusinessAuthPresenter(activity);
            // Every makeData that passes the check builds a new presenter and requests
            // "read_data".
            activity.presenter.onAction("read_data");
        }
    }

    // The body runs through EventHandler's around advice
    protected void makeData() {
        // Same pattern as onCreate, with the closure state holding the activity, then the join
        // point.
        JoinPoint point = Factory.makeJP(makeDataStaticPart, this, this);
        EventHandler handler = EventHandler.getInstance();
        Object[] args = {this, point};
        // setupBusinessAuth runs only if aroundMethod runs the closure.
        handler.aroundMethod(new BusinessAuthActivity$MakeDataClosure(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onAuthStatusChanged(List<BusinessAuthViewEntity> entity, int position) {
        // The scroll decision uses the last visible card. For example, last visible 1 and position
        // 2 scrolls to 2, while last visible 2 and position 2 only refreshes the data.
        LinearLayoutManager layoutManger = (LinearLayoutManager) recyclerView.getLayoutManager();
        int flat = layoutManger.findLastVisibleItemPosition();
        boolean needScroll = flat != position;
        // The data is updated first, so the scroll targets the new list.
        adapter.updateData(entity);
        if (needScroll) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showUploading(String msg) {
        DialogHelper.showProgressDialog(getActivity(), msg);
    }

    /**
     * The tag must equal the one BusinessAuthActivity$$EventBinder subscribes; the payload is
     * ignored and presenter must be set.
     */
    @Receive(tag = "start_auth")
    void onStartAuth(String action) {
        presenter.onAction("start_auth");
    }

    /**
     * The legal-person branch becomes the presenter action "start_auth_step2a"; the not-legal
     * branch below uses "start_auth_step2b".
     */
    @Receive(tag = "legal_persion_auth")
    void onLegalPersonAuth(String action) {
        presenter.onAction("start_auth_step2a");
    }

    @Receive(tag = "not_legal_persion_auth")
    void onNotLegalPersonAuth(String action) {
        presenter.onAction("start_auth_step2b");
    }

    /**
     * Both submit tags reach the presenter spelled exactly as they arrived.
     */
    @Receive(tag = "submit_auth_width_legal")
    void onSubmitAuthWithLegal(String action) {
        presenter.onAction("submit_auth_width_legal");
    }

    @Receive(tag = "submit_auth_width_not_legal")
    void onSubmitAuthWithNotLegal(String action) {
        presenter.onAction("submit_auth_width_not_legal");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request code 1215 is handled both ways: a verified OK result runs makeData again,
            // while an unverified or non-OK result closes the screen.
            if (requestCode == 1215) {
                // A missing extra reads as false, so that case also finishes.
                boolean hasVerified = data.getBooleanExtra("key_has_verified", false);
                if (!hasVerified) {
                    finish();
                } else {
                    makeData();
                }
            } else if (requestCode == REQUEST_CODE_UPLOAD) {
                // The path and field name go straight to the presenter; a non-OK upload result is
                // ignored.
                String uploadedPath = data.getStringExtra("UPLOADED_IMG_FILE");
                String fileType = data.getStringExtra("UPLOADED_IMG_FIELD");
                presenter.onPictureSelected(uploadedPath, fileType);
            }
        } else if (requestCode == 1215) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The Back key is consumed when the cards can scroll back; otherwise the default key
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && scrollBackIfPossible()) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    private boolean scrollBackIfPossible() {
        boolean handled = false;
        LinearLayoutManager layoutManger = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItem = layoutManger.findLastVisibleItemPosition();
        // Scrolls only from card 1 up to the last adapter index. With 3 cards and last visible 2,
        // it scrolls to 1; at card 0, or with no visible item (position -1), Back falls through.
        if (lastVisibleItem > 0 && lastVisibleItem < adapter.getItemCount()) {
            handled = true;
            recyclerView.smoothScrollToPosition(lastVisibleItem - 1);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the Back key in onKeyDown.
        if (!scrollBackIfPossible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setupBusinessAuth never created one; cleared after detach.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    /**
     * Gives the static onCreateAdvice a way to reach the superclass onCreate.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
