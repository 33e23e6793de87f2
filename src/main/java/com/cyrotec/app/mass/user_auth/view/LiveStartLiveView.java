/*
 * Renders a fixed-size "start live" tile and, when its entity carries a target_url, makes a tap
 * open that page for a result using LiveChannelActivity.publishRequestCode. The tile size is
 * computed once in initView and applied in setUpData. When auth_url is set, a tap first requires a
 * bound phone number and then a successful request to auth_url, which getBasePath and getQuery
 * split into path and query, before it jumps; otherwise it jumps directly. The view is disabled
 * while a tap is handled and re-enabled in each branch, so a second tap cannot start another
 * request meanwhile.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.APIFactory;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.LiveChannelActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.util.NetUtil;

import org.apache.http.Header;

/**
 * "Live" 直播view
 */
public class LiveStartLiveView extends LinearLayout {

    TextView startLiveText;
    AdvertFrameLayout rootLayout;
    /**
     * Tile size in pixels, set once in initView from the screen width; public, so callers can read
     * it.
     */
    public int width = 0;
    public int height = 0;
    public LiveStartLiveView(Context context) {
        super(context);
        initView();
    }

    public LiveStartLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.live_item_start_live_layout, this);

        startLiveText = findViewById(R.id.tv_start_live);
        rootLayout = findViewById(R.id.al_root);
        // Integer math, multiplying before dividing so precision is not lost. For example, if
        // DisplayUtil.getScreenWidth() is 1080 and px_72 is 72, width = 504. Then height = 504*440/337 + 84 =
        // 658 + 84 = 742.
        width = (DisplayUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px_72))/2;
        height = width * 440/337 + getResources().getDimensionPixelSize(R.dimen.px_84);
    }


    /**
     * A null entity leaves the view untouched. Without a target_url no click listener is set here,
     * so a listener installed by an earlier call stays in place.
     */
    public void setUpData(final UserBusinessCircleEntity entity, final String pageSource){
        if(entity == null){
            return;
        }
        rootLayout.setData(entity, 1001);
        setLayoutParams(new ViewGroup.LayoutParams(width,height));
        startLiveText.setText("开直播");

        if(!TextUtils.isEmpty(entity.target_url)){
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The double-click check is keyed on this listener's hashCode; a flagged
                    // repeat tap still closes the instrumentation enter/exit pair.
                    if(XClickUtil.isFastDoubleClick(hashCode(), v)){
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/LiveStartLiveView$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // The click is tracked before the network check, so taps made with no network
                    // are still counted.
                    StatServiceUtil.trackEvent("live_go_click", "click", entity.style, pageSource, null);

                    // When NetUtil reports network type 0 the tap ends here, before the view is
                    // disabled, so nothing needs re-enabling.
                    if(NetUtil.getNetworkType(PluginApp.getContext()) == 0) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    // Disabled until the jump or the request finishes; every branch below calls
                    // setEnabled(true) again.
                    setEnabled(false);

                    if (!TextUtils.isEmpty(entity.auth_url)) {
                       //校验是否需要跳转到登录页面
                        if(!PhoneNumberManager.getInstance().isPhoneBound()) {
                            // Without a bound phone the user is sent to SMS verification instead
                            // and the auth request is not sent; the tap has to be repeated
                            // afterwards.
                            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", PluginApp.getInstance(), false);
                            setEnabled(true);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        // The request goes to the part of auth_url before the first '?', with the
                        // part after it as its query.
                        APIFactory.getApiInstance(getContext()).fetch(new UserInfoApi.CommonRequest(getQuery(entity.auth_url)), getBasePath(entity.auth_url), new APICallback() {
                            public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
                                UserInfoApi.CommonResponse response = (UserInfoApi.CommonResponse) iapiResponse;
                                handleResponse(iapiRequest, response);
                            }

                            public void handleResponse(IAPIRequest iapiRequest, UserInfoApi.CommonResponse response) {
                                // The jump happens only for a non-null response without a status
                                // error; the view is re-enabled in either case.
                                if (response != null && !response.isStatusError()) {
                                    PluginWorkHelper.jumpForResult(entity.target_url, LiveChannelActivity.publishRequestCode);
                                }
                                setEnabled(true);
                            }

                            @Override
                            public void failedResponse(int statusCode, String content, Header[] headers) {
                                // Re-enables the view before the default failure handling runs.
                                setEnabled(true);
                                super.failedResponse(statusCode, content, headers);
                            }
                        });
                    }else {
                        PluginWorkHelper.jumpForResult(entity.target_url, LiveChannelActivity.publishRequestCode);
                        setEnabled(true);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Returns the text after the first '?', up to any second one, or null when there is none. For
     * "a/b?x=1&y=2" it returns "x=1&y=2"; for "a/b?" split drops the trailing empty piece, leaving
     * one element, so the result is null.
     */
    final String getQuery(String url) {
        String[] s = url.split("\\?");
        if (s.length == 1) return null;
        return s[1];
    }

    /**
     * Returns the text before the first '?', or the whole url when it has none; for "a/b?x=1" that
     * is "a/b".
     */
    final String getBasePath(String url) {
        return url.split("\\?")[0];
    }
}
