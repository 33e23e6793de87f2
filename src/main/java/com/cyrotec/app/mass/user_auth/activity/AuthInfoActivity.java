/*
 * Shows a customer's authentication items in a list, those with is_auth true first, for the id
 * passed as the "customer_id" string extra. onCreate and makeData each wrap their body in a
 * closure with a join point and pass it to EventHandler.aroundPageMethod. The bodies are
 * onCreateBody (superclass onCreate and layout) and loadUserCardInfo (title, id parsing and the
 * card-info request). A response can come straight back from api.fetch or arrive through
 * AuthInfoCardCallback. Both routes end in showCardInfo, which rebuilds authItems and the adapter.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.UserAuthInfoAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthInfoEntity;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@PageID(value = "page_verify_detail")
@PageName(value = "认证详情|用户认证详情页面")
public class AuthInfoActivity extends UserAuthActivity {
    private ListView listView;
    private static final String CUSTOMER_ID_KEY = "customer_id";

    private UserAuthInfoAdapter adapter;
    /**
     * Cleared and refilled in place each time showCardInfo runs, and handed to the adapter.
     */
    private final List<AuthInfoEntity.DataEntity> authItems = new ArrayList<>();

    private static JoinPoint.StaticPart onCreatePart = null;
    /**
     * Describes the NumberFormatException catch in loadUserCardInfo, which is reported to
     * EventHandler.onExceptionCaught when the id does not parse.
     */
    private static JoinPoint.StaticPart numberFormatPart = null;
    private static JoinPoint.StaticPart makeDataPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AuthInfoActivity.java", AuthInfoActivity.class);
        onCreatePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.AuthInfoActivity", "android.os.Bundle", "bundle", "", "void"), 37);
        numberFormatPart = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.AuthInfoActivity", "java.lang.NumberFormatException", "e"), 54);
        makeDataPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "makeData", "com.cyrotec.app.mass.user_auth.activity.AuthInfoActivity", "", "", "", "void"), 50);
    }

    // 供回调类调用私有的 showCardInfo
    static void deliverCardInfo(AuthInfoActivity activity, UserInfoApi.UserCardInfoResponse response) {
        activity.showCardInfo(response);
    }

    @Override
    public void onCreate(Bundle bundle) {

        // The state order (activity, bundle, join point) matches the casts in
        // AuthInfoOnCreateClosure.run.
        EventHandler.getInstance().aroundPageMethod(new AuthInfoOnCreateClosure(new Object[]{this, bundle, Factory.makeJP(onCreatePart, this, this, bundle)}).linkClosureAndJoinPoint(69648));
    }

    static final void onCreateBody(AuthInfoActivity authInfoActivity, Bundle bundle, JoinPoint jp) {
        authInfoActivity.super_onCreate(bundle);
        authInfoActivity.setContentView(R.layout.activity_auth_info);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.rv_auth_info);
    }

    /**
     * Sets the title, parses the customer id and requests card info. Nothing is requested if the
     * id fails to parse.
     */
    static final void loadUserCardInfo(AuthInfoActivity authInfoActivity, JoinPoint jp) {
        authInfoActivity.setTitleText(authInfoActivity.getString(R.string.auth_info_title));
        long customerId;
        try {
            // A missing extra yields null, and Long.parseLong(null) also throws
            // NumberFormatException. So it takes the same path as a non-numeric id: report, toast,
            // finish and return before any request.
            customerId = Long.parseLong(authInfoActivity.getIntent().getStringExtra(CUSTOMER_ID_KEY));
        } catch (NumberFormatException e) {
            EventHandler.getInstance().onExceptionCaught(Factory.makeJP(numberFormatPart, authInfoActivity, null, e));
            ToastUtil.show(authInfoActivity.getString(R.string.arg_error));
            authInfoActivity.finish();
            return;
        }
        // If fetch returns a non-error response, it is shown here. AuthInfoCardCallback also shows
        // successful responses it receives. Because showCardInfo clears authItems first, showing
        // twice does not duplicate rows.
        IAPIResponse response = authInfoActivity.api.fetch(new UserInfoApi.NewUserCardInfoRequst(customerId, null), new AuthInfoCardCallback(authInfoActivity));
        if (response != null && !(response.isStatusError()))
            authInfoActivity.showCardInfo((UserInfoApi.UserCardInfoResponse) response);
    }

    /**
     * The body runs through AuthInfoMakeDataClosure, which calls loadUserCardInfo.
     */
    protected void makeData() {
        EventHandler.getInstance().aroundPageMethod(new AuthInfoMakeDataClosure(new Object[]{this, Factory.makeJP(makeDataPart, this, this)}).linkClosureAndJoinPoint(69648));
    }

    private void showCardInfo(UserInfoApi.UserCardInfoResponse cardInfo) {
        authItems.clear();
        List<AuthInfoEntity.DataEntity> items;
        // auth_info takes precedence; items come from credit_hybrid.auth_item only when auth_info
        // is null.
        if (cardInfo.auth_info == null) {
            items = cardInfo.credit_hybrid.auth_item;
        } else {
            items = cardInfo.auth_info.data;
        }
        // With no item list, the page is closed and an error toast is shown, and the adapter is
        // left as it was.
        if (items == null) {
            finish();
            ToastUtil.show("获取数据错误");
        } else {
            // Two passes keep the server order within each group while putting items with is_auth
            // true first. For example, flags [false, true, false, true] give the second and fourth
            // items, then the first and third.
            addAuthItemsByFlag(items, true);
            addAuthItemsByFlag(items, false);
            // The adapter is created and attached once; later responses reuse it through
            // updateList.
            if (this.adapter == null) {
                this.adapter = new UserAuthInfoAdapter(authItems, getPageContext());
                listView.setAdapter(adapter);
            } else {
                this.adapter.updateList(authItems);
            }
            // Reads user_info on every successful display, so the response must carry it.
            adapter.setTitlePrefix(cardInfo.user_info.getName());
        }
    }

    private void addAuthItemsByFlag(List<AuthInfoEntity.DataEntity> dataEntities, boolean authFlag) {
        for (AuthInfoEntity.DataEntity entity : dataEntities) {
            if (entity.is_auth == authFlag) {
                authItems.add(entity);
            }
        }
    }

    /**
     * The customer id is stored as a string; loadUserCardInfo parses it as a long.
     */
    public static Intent getIntent2me(String customerId) {
        Intent intent = createIntent(AuthInfoActivity.class);
        intent.putExtra(CUSTOMER_ID_KEY, customerId);
        return intent;
    }

    /**
     * Lets the static onCreateBody call the superclass onCreate.
     */
    private void super_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
