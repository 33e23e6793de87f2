/*
 * Screen for reposting an existing post with optional text, location and an optional comment flag,
 * then publishing it. The launch intent carries a forward type, a pid and two dynamic ids as
 * strings; onCreate parses them into fields that both network requests use. Setup runs in a fixed
 * order: views and the location provider are built first, then a location lookup and a request for
 * the original post's details start. The response fills the header, preview image and chain of
 * earlier forwards. Publishing sends the typed text, the chosen location and that forward chain,
 * then reports success by local broadcast and activity result.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.location.LocationProvider;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BCForwardEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.GetForwardInfoEntity;
import com.cyrotec.app.mass.user_auth.view.ForwardTextView;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the repost screen; the shared api object and progress dialog helpers come from
 * UserAuthActivity.
 */
@PageInfo(business = "jishi", owner = "王小明", pageName = "内容-转发动态页", pageSubtitle = "")
public class PublishForwardActivity extends UserAuthActivity implements View.OnClickListener {
    private TextView closeView;
    private TextView publishView;
    private TextView titleView;
    private TextView contentView;
    private ImageView picView;
    TextView locationView;
    EditText contentEdit;
    public ForwardTextView forwardText;
    /**
     * Rebuilt on each bindForwardInfo call; only its first entry is displayed.
     */
    private List<VideoPicPreviewEntity> previewList = new ArrayList<>();
    /**
     * Stays null when the server returns no forward chain, and is sent as is in the publish
     * request.
     */
    public List<BCForwardEntity> forwardList;
    private static String FORWARD_TYPE_KEY = "forward_type";
    private static String PID_KEY = "pid";
    private static String FORWARD_DYNAMIC_ID_KEY = "forward_dynamic_id";
    private static String ORIGIN_DYNAMIC_ID_KEY = "origin_dynamic_id";
    /**
     * Defaults to 1 when the intent has no forward_type extra; pid and both dynamic ids default to
     * 0 the same way.
     */
    private int forwardType = 1;
    private long pid;
    private long forwardDynamicId;
    private long originDynamicId;
    /**
     * Read only from the launch intent; when true, the comment checkbox is hidden, so publish
     * sends its unchecked state, 0.
     */
    private boolean forwardMyComment;

    private LocationProvider locationProvider;
    /**
     * Latitude and longitude stay 0 until a location fix or a picked place arrives; 0 with 0 is
     * treated as no location.
     */
    private double latitude;
    private double longitude;
    String address;
    private CheckBox commentCheck;

    public static final int REQUEST_CODE_LOCATION = 110;
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_DETAIL = "detail";
    public static final String ACTION_PUBLISH_SUCCESS = "publish_forward_success";
    public static final String KEY_FORWARD_MY_COMMENT = "forwardMyComment";
    Drawable locationIcon;
    Drawable noLocationIcon;
    /**
     * Set once the picker returns any OK result, after which later location fixes no longer
     * overwrite address or coordinates.
     */
    boolean addressChanged = false;
    /**
     * Created after the text watcher is attached; the watcher only posts to it on user edits,
     * which happen after setup.
     */
    Handler limitHandler;
    /**
     * Raw pid string kept so the success broadcast can send it back unchanged; null when the extra
     * was empty.
     */
    String pidString;
    public NBSTraceUnit traceUnit;
    /**
     * Guards against a second publish request while one is in flight; it is cleared in every
     * callback path.
     */
    public boolean publishing = false;

    /**
     * Double taps are dropped before dispatch. Close simply finishes without saving. Publish logs
     * a stat event and then defers to publish(), which handles network and duplicate checks.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/PublishForwardActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        int id = view.getId();
        if (id == R.id.tv_close) {
            finish();
        } else if (id == R.id.tv_publish_dynamic) {
            StatServiceUtil.trackEvent("publish_forward", "function", "click_publish");
            publish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_forward_layout);
        // All parsing shares one try block, so a malformed number stops the rest: a bad
        // forward_type, for example, leaves pid, both ids and forwardMyComment at their defaults.
        try {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(FORWARD_TYPE_KEY))) {
                forwardType = Integer.parseInt(getIntent().getStringExtra(FORWARD_TYPE_KEY));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra(PID_KEY))) {
                pidString = getIntent().getStringExtra(PID_KEY);
                pid = Long.parseLong(getIntent().getStringExtra(PID_KEY));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra(FORWARD_DYNAMIC_ID_KEY))) {
                forwardDynamicId = Long.parseLong(getIntent().getStringExtra(FORWARD_DYNAMIC_ID_KEY));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra(ORIGIN_DYNAMIC_ID_KEY))) {
                originDynamicId = Long.parseLong(getIntent().getStringExtra(ORIGIN_DYNAMIC_ID_KEY));
            }
            forwardMyComment = getIntent().getBooleanExtra(KEY_FORWARD_MY_COMMENT, false);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/PublishForwardActivity");
            e.printStackTrace();
        }
        // initForwardViews must run first, because it creates locationProvider and binds every
        // view that getLocation and bindForwardInfo later use.
        initForwardViews();
        getLocation();
        fetchForwardInfo();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initForwardViews() {
        StatServiceUtil.trackEvent("publish_forward", "function", "go_to_publish_forward");

        closeView = findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        picView = findViewById(R.id.iv_pic);
        locationView = findViewById(R.id.tv_location);

        publishView = findViewById(R.id.tv_publish_dynamic);
        publishView.setOnClickListener(this);
        locationProvider = new LocationProvider();
        locationIcon = getResources().getDrawable(R.drawable.icon_location_black);
        noLocationIcon = getResources().getDrawable(R.drawable.icon_loction_grey);

        commentCheck = findViewById(R.id.cb_comment);
        contentEdit = findViewById(R.id.et_dynamic_content);

        //输入框字数限制
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The limit counts trimmed text but cuts the untrimmed text to 70 characters. The
                // setText call fires this watcher again, but the new text is at most 70 long, so
                // the second pass does nothing.
                if (editable.toString().trim().length() > 70) {
                    contentEdit.setText(editable.toString().substring(0, 70));
                    contentEdit.setSelection(70);
                    // The toast goes through the main-thread handler, so it appears after the
                    // current edit callback finishes.
                    limitHandler.sendMessage(new Message());
                }
            }
        });
        // Any message received triggers the 70-character warning; the message contents are never
        // read.
        limitHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    ToastUtil.show("转发文字字数不能超过70字");
                }
            }
        };
        forwardText = findViewById(R.id.tv_forward);
        // The checkbox is hidden but never cleared, and publish still reads its checked state.
        if (forwardMyComment) {
            commentCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress dialog and requests the original post and its forward chain using the ids
     * parsed in onCreate. The dialog is dismissed when a response arrives; an error status or
     * empty data leaves the screen unfilled.
     */
    private void fetchForwardInfo() {
        showProgressDialog();
        api.fetch(new UserInfoApi.GetForwardInfoRequest(forwardType, pid, forwardDynamicId, originDynamicId), new APICallback<UserInfoApi.GetForwardInfoResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, final UserInfoApi.GetForwardInfoResponse response) {
                dismissProgressDialog();
                if (response.isStatusError() || response.data == null) {
                    return;
                }

                bindForwardInfo(response.data);
            }
        });
    }

    final void bindForwardInfo(GetForwardInfoEntity forwardEntity) {
        // A missing origin, id or nickname means the original post can't be forwarded, so the
        // screen shows a toast and closes before anything is bound.
        if (forwardEntity.origin_info == null || TextUtils.isEmpty(forwardEntity.origin_info.id) || TextUtils.isEmpty(forwardEntity.origin_info.nick_name)) {
            ToastUtil.show("原动态已被删除，无法转发！");
            finish();
            return;
        }

        // The list is cleared rather than appended, so a repeated bind doesn't pile up old
        // previews.
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }
        String titleName = "@" + forwardEntity.origin_info.nick_name;
        String tileContent = forwardEntity.origin_info.content;

        // Videos are added before images, so when both exist the thumbnail shown comes from the
        // first video entry.
        if (forwardEntity.origin_info.video != null) {
            previewList.addAll(forwardEntity.origin_info.video);
        }

        if (forwardEntity.origin_info.img != null) {
            for (String url : forwardEntity.origin_info.img) {
                VideoPicPreviewEntity previewEntity = new VideoPicPreviewEntity();
                previewEntity.setPre_url(url);
                previewList.add(previewEntity);
            }
        }

        //加载图片
        if (previewList.size() > 0) {
            // Only the first preview's pre_url is loaded into the single image view.
            ImageLoadManager.loadImage(this, previewList.get(0).getPre_url(), picView);
        }
        titleView.setText(titleName);
        contentView.setText(tileContent);

        //展示被转发动态
        if (forwardEntity.forward_list != null && forwardEntity.forward_list.size() > 0) {
            // Kept in a field so publish can send the same chain back to the server.
            forwardList = forwardEntity.forward_list;
            StringBuffer sb = new StringBuffer();

            // Each entry adds "//@name：" and then its content. Content is still appended when
            // display_name is empty, just without a prefix.
            for (BCForwardEntity forward : forwardList) {
                if (!TextUtils.isEmpty(forward.display_name)) {
                    String forwardFlag = "//@" + forward.display_name + "：";
                    // A prefix that would push the text past 100 characters ends the loop with
                    // "...", and its content is dropped. Example: 95 characters so far plus a
                    // 7-character prefix is 102, so "..." is appended and the result is 98
                    // characters long.
                    if (sb.toString().length() + forwardFlag.length() > 100) {
                        sb.append("...");
                        break;
                    }
                    sb.append(forwardFlag);

                }
                // Content is added without a length check, so one long entry can take the text
                // past 100 characters; the final trim below handles that case.
                sb.append(forward.content);
            }
            // Text over 100 characters is cut to exactly 100 and given "..."; text of 100 or fewer
            // is shown unchanged.
            forwardText.setText(sb.toString().length() > 100 ? sb.toString().substring(0, 100) + "..." : sb.toString());
        } else {
            forwardText.setVisibility(View.GONE);
        }
    }


    /**
     * 获取当前地理位置
     */
    public void getLocation() {
        // Starts an async location request. The result updates fields and the location icon only
        // while the user hasn't picked a place.
        locationProvider.requestLocation(YmtPluginApp.getInstance(), new LocationProvider.GetLocCallBack() {
            @Override
            public void onLocationReceived(final BDLocation bdLocation) {
                // This branch leaves the fields alone, but the click listener below is still
                // installed.
                if (addressChanged) {
                    // A location picked by the user is kept as it is.
                } else if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    address = bdLocation.getAddrStr();
                    latitude = bdLocation.getLatitude();
                    longitude = bdLocation.getLongitude();
                    locationView.setCompoundDrawablesWithIntrinsicBounds(locationIcon, null, null, null);
                } else {
                    locationView.setCompoundDrawablesWithIntrinsicBounds(noLocationIcon, null, null, null);
                    address = null;
                }
                // The location picker only becomes available after the first location callback,
                // whatever that result was.
                locationView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/PublishForwardActivity$4$1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);

                        hideImm();
                        StatServiceUtil.trackEvent("publish_forward_change_location", "", "");
                        // Opens the place picker; its result comes back to onActivityResult with
                        // REQUEST_CODE_LOCATION.
                        PluginWorkHelper.jumpForResult("location_share?is_show_no_address=true", REQUEST_CODE_LOCATION);// 获取当前位置的信息
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // addressChanged is set for any OK result with data, even one that matches neither branch
        // below. That blocks later location fixes from overwriting the values.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_OK && data != null) {
            addressChanged = true;
            double latitude = data.getDoubleExtra(KEY_LATITUDE, 0);
            double longitude = data.getDoubleExtra(KEY_LONGITUDE, 0);
            String address = data.getStringExtra(KEY_ADDRESS);

            // A full result (address plus both coordinates non-zero) is adopted. Both coordinates
            // being 0 means "no location" and clears the fields to 0 and "". Any other mix, such
            // as an address with one coordinate at 0, changes nothing.
            if (!TextUtils.isEmpty(address) && latitude != 0 && longitude != 0) {
                locationView.setCompoundDrawablesWithIntrinsicBounds(locationIcon, null, null, null);
                locationView.setTextColor(getResources().getColor(R.color.color_333333));
                this.latitude = latitude;
                this.longitude = longitude;
                this.address = address;
                ToastUtil.show("地址已更新");
            } else if (latitude == 0 && longitude == 0) {
                locationView.setCompoundDrawablesWithIntrinsicBounds(noLocationIcon, null, null, null);
                locationView.setTextColor(getResources().getColor(R.color.color_999999));
                this.latitude = 0;
                this.longitude = 0;
                this.address = "";
            }
        }
    }

    //发布转发动态
    private void publish() {
        // Network type 0 is taken as no connection; the request is skipped and the flag cleared.
        if (NetUtil.getNetworkType(this) == 0) {
            ToastUtil.show("当前无网络请检查相关设置");
            publishing = false;
            return;
        }
        //拦截频繁点击
        if (publishing) {
            return;
        }
        // The flag is set before the request, so taps made during the round trip return early at
        // the check above.
        publishing = true;

        showProgressDialog();

        // Whitespace-only input is trimmed to an empty string, while empty input is sent as null.
        // The ids go as strings, and absent ones become "0". The checkbox maps to 1 or 0.
        api.fetch(new UserInfoApi.UserPublishDynamicRequest(UserInfoManager.getInstance().getUid(),
                (contentEdit != null && !TextUtils.isEmpty(contentEdit.getText())) ? contentEdit.getText().toString().trim() : null,
                address, "forward",
                latitude, longitude, String.valueOf(pid), String.valueOf(originDynamicId), String.valueOf(forwardDynamicId),
                forwardType,
                commentCheck.isChecked() ? 1 : 0, forwardList), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest baseApiRequest, IAPIResponse baseApiResponse) {
                dismissProgressDialog();

                // The response is only interpreted when the request type matches. Otherwise the
                // dialog is still dismissed and the flag reset below.
                if (baseApiRequest instanceof UserInfoApi.UserPublishDynamicRequest && baseApiResponse != null) {
                    UserInfoApi.UserPublishDynamicResponse response = (UserInfoApi.UserPublishDynamicResponse) baseApiResponse;
                    dismissProgressDialog();
                    if (!response.isStatusError()) {
                        StatServiceUtil.trackEvent("publish_forward", "function", "publish_forward_success");
                        ToastUtil.show("转发成功");
                        // The same intent serves as the local broadcast and the activity result,
                        // so both carry result=success and dynamic_id.
                        Intent intent = new YMTIntent(ACTION_PUBLISH_SUCCESS);
                        intent.putExtra("result", "success");
                        intent.putExtra("dynamic_id", pidString);
                        LocalBroadcastManager.getInstance(BaseYMTApp.getContext().getApplicationContext()).sendBroadcast(intent);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.show("转发失败");
                    }
                }
                // Reset on every completed response, including after finish() on success.
                publishing = false;
            }

            @Override
            public void failedResponse(int statusCode, String errorMsg, Header[] headers) {
                dismissProgressDialog();
                // On a network failure the dialog closes and publishing can be retried, but no
                // message is shown.
                publishing = false;
            }
        });
    }

    /**
     * Builds a launch intent with all four values as string extras; empty or null ones leave the
     * defaults in place when onCreate parses them.
     */
    public static Intent getIntent2Me(String forwardType, String pid, String forwardDynamicId, String originDynamicId) {

        Intent intent = newIntent(PublishForwardActivity.class);
        intent.putExtra(FORWARD_TYPE_KEY, forwardType);
        intent.putExtra(PID_KEY, pid);
        intent.putExtra(FORWARD_DYNAMIC_ID_KEY, forwardDynamicId);
        intent.putExtra(ORIGIN_DYNAMIC_ID_KEY, originDynamicId);

        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the callback can no longer reach this activity's views after
        // it is destroyed.
        if (this.locationProvider != null) {
            this.locationProvider.stopLocation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
