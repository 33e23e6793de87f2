/*
 * A post-composing screen. The user writes up to 3000 characters of text, attaches pictures or
 * video through an embedded media upload view, and picks a category tag, a location and, for
 * circle sources, a circle, then submits it all in one server request. Intent extras read in
 * onCreate set the media limit, the source, the preset tag and circle, and whether a media picker
 * opens at once. Text edits trigger a delayed tag-suggestion request whose reply fills tagType and
 * tagList. Location fixes, upload progress and picker results arrive through callbacks and
 * onActivityResult, and they update the fields that publish later reads, with the submitting flag
 * guarding against duplicate requests.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.DynamicTagListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.linstener.OnTagTypeSelectListener;
import com.cyrotec.app.mass.user_auth.view.DynamicTagPopView;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.entity.CommonTipsConfigEntity;
import com.cyrotec.app.plugin.common.entity.SavedPicPath;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.CommonTitleTipsManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 用户发布动态信息 页面
 */
@PageName("用户发布动态信息页面")
@PageID("page_dynamic_publish")
public class UserPublishDynamicActivity extends UserAuthActivity
        implements View.OnClickListener, OnTagTypeSelectListener, UpLoadMediaView.DataChangeListener,
        UpLoadMediaView.UploadFileCallback {
    /**
     * Keys for the circle id and name, shared by the incoming intent and the circle picker result;
     * the id travels as a string and is parsed to an int.
     */
    public static final String VEIN_ID_EXTRA = "vein_id";
    public static final String VEIN_NAME_EXTRA = "vein_name";
    /**
     * Request code for the circle picker; its result is handled in onActivityResult, which updates
     * veinId and veinName.
     */
    public static final int REQUEST_SELECT_VEIN = 111;

    /**
     * tagNameView is written only by the item click of the dropdown tag list built in
     * showTagPopup.
     */
    TextView tagNameView;
    TextView locationView;
    TextView publishView;
    TextView contentCountView;
    EditText contentEdit;

    private LinearLayout tagNameLayout;
    private FrameLayout veinLayout;

    private ImageView veinSmallIcon;

    /**
     * Request code and result keys for the location picker; a result whose two coordinates are
     * both zero clears the stored location.
     */
    public static final int REQUEST_SELECT_LOCATION = 110;
    public static final String LATITUDE_EXTRA = "latitude";
    public static final String LONGITUDE_EXTRA = "longitude";
    public static final String ADDRESS_EXTRA = "address";
    public static final String DETAIL_EXTRA = "detail";

    /**
     * A canceled result (resultCode 0) for this request code finishes the screen; the field is
     * static and mutable, so it is shared across instances.
     */
    public static int CLOSE_REQUEST_CODE = 11;

    /**
     * Created in initPublishViews, so getLocation must run after it; onDestroy stops it.
     */
    private LocationProvider locationProvider;

    @Override
    public void onClick(View view) {
        // Instrumentation enter and exit must pair on every return path, which is why exit is
        // called before the early return as well.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A click the helper reports as a rapid repeat is dropped before any tracking or action
        // happens.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/UserPublishDynamicActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        switch (view.getId()) {
            // The dropdown only exists once showTagPopup has built tagPopupWindow; while it is
            // null, tapping this row does nothing.
            case R.id.ll_tag_name:
                if (tagPopupWindow != null && !tagPopupWindow.isShowing()) {
                    hideImm();
                    // The popup is anchored under the title bar and shifted by popOffset on both
                    // axes; popOffset is set in showTagPopup together with the window.
                    tagPopupWindow.showAsDropDown(findViewById(R.id.tb_common_titlebar), popOffset, popOffset);
                }
                break;
            case R.id.tv_publish_dynamic:
                StatServiceUtil.trackEvent("publish_dynamic", "", "", null, null);
                // Any source containing "vein" counts as a circle source and logs an extra circle
                // event on publish.
                if(!TextUtils.isEmpty(source) && source.contains("vein")){
                    StatServiceUtil.trackEvent("publish_vein_circle", "function", "publish");
                }
                // checkInput shows its own warning toast and returns false, so a rejected post
                // needs no further handling here.
                if (checkInput()) {
                    // While media is attached and uploads are still running, the user must
                    // confirm. Confirming publishes with whatever entities the media view reports
                    // at that moment; cancelling only logs and closes the dialog.
                    if (hasVideoPic && !uploadFinished) {
                        PopupViewManager.getInstance().showConfirmDialog(getActivity(), "图片或视频正在上传，确定发布动态吗？", "", false, UserAuthApp.getApp().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        dialog.dismiss();
                                        publish();
                                    }
                                }, UserAuthApp.getApp().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        StatServiceUtil.trackEvent("publish_go_back", "click", "type_no", null, null);
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        publish();
                    }
                }

                break;
            // Both the chosen-tag label and the suggestion line open the inline tag picker, but
            // only when initTags found at least one displayable tag.
            case R.id.tv_tag:
            case R.id.tv_tag_suggest:
                StatServiceUtil.trackEvent("publish_change_tag", "", "");
                if(tags.size()>0){
                    hideImm();
                    tagPopView2.setVisibility(View.VISIBLE);
                }
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }



    /**
     * Filled by the first location fix or by the location picker, and sent with the post only
     * while syncLocation is true.
     */
    String address;
    /**
     * Local broadcast action sent after a successful publish, carrying the new post id, the dialog
     * and buy-related fields, the source and shareTarget.
     */
    public static final String PUBLISH_SUCCESS_ACTION = "com.cyrotec.app.mass.ymt_main_PUBLISH_SUCCESS";
    public static String TAG_TYPE_EXTRA = "tag_type";
    public static String SOURCE_EXTRA = "source"; //用于标识是从哪发布的动态

    public static String PUBLISH_COUNT_EXTRA = "publish_count";//发布的媒体个数，传最大个数
    public static String PUBLISH_TYPE_EXTRA = "publish_type";//发布类型

    /**
     * The two publish-type values; with either one, onCreate opens the media picker straight away,
     * and the video type also turns pictures off.
     */
    public static String PUBLISH_VIDEO = "publish_video" ;

    public static String PUBLISH_NORMAL = "publish_normal";

    /**
     * Source values. Together with the source extra they decide which sections show, whether a
     * circle is required and where the screen goes after a successful publish.
     */
    public static String TOP_LINE_HOT = "top_line_hot";

    public static String HUMAN_VEIN = "human_vein";

    public static String MAIN_PAGE = "main_page";

    public static String ALL_VEIN_LIST = "all_vein_list";

    public static String VEIN_DETAIL = "vein_detail";


    public TextView tagTextView;

    public TextView tagSuggestView;

    /**
     * Inline tag picker filled by initTags; the back key hides it, and it hides itself 300 ms
     * after a selection.
     */
    DynamicTagPopView tagPopView2;

    /**
     * Only tags whose show_type is 1 from the tag config; the inline picker and the dropdown list
     * both index into this list.
     */
    List<YmtTagEntity> tags;

    /**
     * Built lazily by showTagPopup; it stays null until that method runs.
     */
    PopupWindow tagPopupWindow;

    /**
     * Category sent with the post. It is set from the intent, from a server suggestion, from the
     * inline picker or from the dropdown list, and a suggestion reply without a type resets it to
     * an empty string.
     */
    String tagType;

    private View tagPopView;
    private DynamicTagListAdapter tagListAdapter;

    public NBSTraceUnit traceUnit;

    /**
     * Pixel offset for the dropdown, read from resources in showTagPopup; it stays 0 until then.
     */
    private int popOffset;

    /**
     * Created in initPublishViews. Any message it receives shows the over-length warning, and it
     * also runs the delayed text and hint setters.
     */
    Handler handler;
    private boolean syncLocation = true;

    /**
     * Set just before the publish request is sent and cleared by both callbacks, so a second tap
     * while the request is in flight returns early.
     */
    boolean submitting = false;

    /**
     * The two share boxes exclude each other, and publish turns their state into shareTarget.
     */
    CheckBox shareFriendBox;
    CheckBox shareCircleBox;
    private LinearLayout shareLayout;
    TextView veinCircleTip;

    /**
     * Refreshed in every onResume, so returning from SMS verification updates it.
     */
    private boolean isPhoneBound = false;

    boolean focusReset = true;

    String source;

    private boolean agreed = true;

    /**
     * Maximum media count. It defaults to 9 and is replaced by the publish count extra; a
     * non-numeric extra falls back to 9.
     */
    private int limitSize = 9;

    private String veinName;
    /**
     * 0 means no circle is chosen; a circle source needs it to be nonzero and veinName to be
     * non-empty before publishing.
     */
    int veinId;

    /**
     * Updated by onUpload and read by the publish click to decide whether to ask for confirmation.
     */
    private boolean uploadFinished = true;

    private boolean hasVideoPic = false;

    /**
     * Turned false only for the video publish type, so both the picker and the embedded media view
     * are built without pictures.
     */
    private boolean hasPic = true;

    public UpLoadMediaView mediaView;

    private String publishType;



    @Override
    public void onCreate(Bundle savedInstanceState) {
    	NBSTraceEngine.startTracing(this.getClass().getName());
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dynamic_layout);

        // Numeric extras arrive as strings. For example, "6" gives limitSize 6, while "abc" is
        // logged and resets the value to 9.
        if(getIntent() != null){
            if(getIntent().hasExtra(PUBLISH_COUNT_EXTRA)){
                try {
                    limitSize = Integer.parseInt(getIntent().getStringExtra(PUBLISH_COUNT_EXTRA));
                } catch (Exception e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserPublishDynamicActivity");
                    limitSize = 9;
                }
            }
            source = getIntent().getStringExtra(SOURCE_EXTRA);
            if(getIntent().hasExtra(VEIN_ID_EXTRA)){
                try {
                    // "12" gives veinId 12; a missing extra leaves it at 0 and an unparsable one
                    // sets 0.
                    veinId = Integer.parseInt(getIntent().getStringExtra(VEIN_ID_EXTRA));
                } catch (Exception e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserPublishDynamicActivity");
                    veinId = 0;
                }
            }
            veinName = getIntent().getStringExtra(VEIN_NAME_EXTRA);
            publishType = getIntent().getStringExtra(PUBLISH_TYPE_EXTRA);
            tagType = getIntent().getStringExtra(TAG_TYPE_EXTRA);
        }

        // The video type opens the picker immediately with pictures off, record-time bounds 7 and
        // 30, and the current limitSize.
        if(PUBLISH_VIDEO.equals(publishType)){
            hasPic = false;
            PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder()
                    .setSource("dynamic")
                    .setAllow_gallery(true)
                    .setHas_pic(hasPic)
                    .setHas_video(true)
                    .setSource("dynamic_edit")
                    .setMax_file_byte(Integer.MAX_VALUE)
                    .setMin_record_time(7)
                    .setMax_record_time(30)
                    .setLimit_size(limitSize)
                    .setAdd_bgm(true)
                    .setAdd_gif(true)
                    .setLeft_size(1));

        } else if(PUBLISH_NORMAL.equals(publishType)){
            // The normal type opens the same picker, but hasPic is still true here, so pictures
            // stay allowed.
            PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder()
                    .setSource("dynamic")
                    .setAllow_gallery(true)
                    .setHas_pic(hasPic)
                    .setHas_video(true)
                    .setMax_file_byte(Integer.MAX_VALUE)
                    .setMin_record_time(7)
                    .setMax_record_time(30)
                    .setLimit_size(limitSize)
                    .setAdd_bgm(true)
                    .setAdd_gif(true)
                    .setLeft_size(1));
        }

        // This must run before the preset-tag block and initTags, because both use views that it
        // looks up.
        initPublishViews();
        // A given category is a chosen one: the tag suggestions leave it, and its label shows.
        if (!TextUtils.isEmpty(tagType)) {
            tagSelected = true;
            YmtTagEntity tagEntity = YmtTagsConfigManager.getInstance().getDynamicTagByType(tagType);
            if (tagEntity != null) {
                tagTextView.setText("#" + tagEntity.name_full);
                tagTextView.setVisibility(View.VISIBLE);
            }
        }

        // initTags needs tagPopView2 from initPublishViews. getLocation needs locationProvider and
        // locationView, which are created there as well.
        initTags();

        getLocation();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
    	NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Users without a verified phone number are sent to SMS verification every time the screen
        // resumes.
        isPhoneBound = PhoneNumberManager.getInstance().hasPhoneNumberVerified();
        if (!isPhoneBound) {

            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getActivity(), isPhoneBound);

        }

        // The circle bubble shows only for circle sources with no preset circle and only until the
        // stored flag becomes nonzero; tapping the circle row sets that flag to 1.
        if(!TextUtils.isEmpty(source) && source.contains("vein")
                && veinId == 0
                && UserAuthPrefrences.getSharedInstance().getVeinCircleBubble() == 0){
            veinCircleTip.setVisibility(View.VISIBLE);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initPublishViews() {

        // Clears the shared saved-picture state so a selection from an earlier visit does not
        // carry into this post.
        SavedPicPath.getInstance().removeList();
        SavedPicPath.getInstance().removeMap();
        SavedPicPath.getInstance().clearPicPath();

        tagNameLayout = (LinearLayout) findViewById(R.id.ll_tag_name);
        tagNameLayout.setOnClickListener(this);

        mediaView = findViewById(R.id.dynamic_mediaview);
        // The embedded media grid uses the same limits as the picker: 5 columns, the same record
        // bounds, limitSize and the hasPic setting.
        UpLoadMediaView.Builder builder = new UpLoadMediaView.Builder()
                .setBucket("app")
                .setSource("dynamic_edit")
                .setGrid_column(5)
                .setAllow_gallery(true)
                .setHas_pic(hasPic)
                .setMax_file_byte(Integer.MAX_VALUE)
                .setHas_video(true)
                .setAdd_bgm(true)
                .setAdd_gif(true)
                .setAdd_pic_img_id(R.drawable.icon_dynamic_photo)
                .setHint("")
                .setMin_record_time(7)
                .setMax_record_time(30)
                .setLeft_size(1)
                .setLimit_size(limitSize)
                .setCover(1);
        // The media view reports upload progress to onUpload through this callback.
        mediaView.initView(this, builder);
        mediaView.setUploadFileCallback(this);

        tagNameView = (TextView) findViewById(R.id.tv_tag_name);
        locationView = (TextView) findViewById(R.id.tv_location);

        publishView = (TextView) findViewById(R.id.tv_publish_dynamic);
        publishView.setOnClickListener(this);

        contentCountView = (TextView) findViewById(R.id.tv_content_count);
        // The counter shows trimmed length out of 3000 and starts at zero.
        contentCountView.setText("0/3000");
        contentEdit = (EditText) findViewById(R.id.et_dynamic_content);

        // Focuses the text field so typing goes there by default.
        contentEdit.requestFocus();

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed length. Over 3000 it cuts the raw text to 3000 characters;
                // the raw length is never below the trimmed length, so the substring cannot
                // overrun. That setText re-enters this watcher with the shorter text, and a
                // message is posted to show the limit toast; pasting 3005 characters, for
                // instance, leaves exactly 3000.
                boolean isEmtpy = false;
                if (s.toString().trim().length() > 3000) {
                    contentEdit.setText(s.toString().substring(0, 3000));
                    contentCountView.setText("3000/3000");
                    contentEdit.setSelection(3000);
                    handler.sendMessage(new Message());

                } else if (s.toString().trim().length() == 0) {
                    contentCountView.setText("0/3000");
                    isEmtpy = true;
                } else {
                    contentCountView.setText(s.toString().trim().length() + "/3000");
                }
                //根据输入内容重新拉取动态标签
                content = s.toString().trim();
                // Empty text requests suggestions at once. Otherwise every edit cancels the
                // pending request and reschedules it 100 ms later, so quickly typing "apple" sends
                // one request for "apple".
                Handler hanler = YmtPluginApp.getHanler();
                if(isEmtpy){
                    hanler.post(hintRunnable);
                }else {
                    hanler.removeCallbacks(hintRunnable);
                    hanler.postDelayed(hintRunnable,100);
                }
            }
        });


        // Gaining focus logs an event; losing focus sets focusReset.
        contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatServiceUtil.trackEvent("publish_click_content","","",null,null);

                } else {
                    focusReset = true;
                }
            }
        });

        // The black icon marks a held location and the grey one marks none; the location callback
        // and the location picker result switch between them.
        locationIconOn = getResources().getDrawable(R.drawable.icon_location_black);
        locationIconOff = getResources().getDrawable(R.drawable.icon_loction_grey);

        scrollView = (ScrollView) findViewById(R.id.sv_dynamic);

        // Touching anywhere in the scroll view refocuses the text field and asks for the keyboard
        // with the implicit flag (1). Returning false lets the scroll view still handle the touch.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        contentEdit.setFocusable(true);
                        contentEdit.setFocusableInTouchMode(true);
                        contentEdit.requestFocus();
                        InputMethodManager inputManager =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(contentEdit, 1);
                        break;
                }
                return false;
            }
        });

        // A no-argument Handler binds to the looper of the calling thread, which here is the main
        // thread, since this runs inside onCreate.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    ToastUtil.showWarningToast("动态文字字数不能超过3000字");
                }
            }
        };

        locationProvider = new LocationProvider();

        tagTextView = (TextView) findViewById(R.id.tv_tag);
        tagTextView.setOnClickListener(this);


        tagSuggestView = (TextView) findViewById(R.id.tv_tag_suggest);
        tagSuggestView.setOnClickListener(this);

        tagPopView2= (DynamicTagPopView) findViewById(R.id.dt_tag);

        setTitleText("发布动态");

        veinLayout = findViewById(R.id.fl_hunmen_vein);

        veinSmallIcon = findViewById(R.id.iv_select_vein_small);


        shareFriendBox = (CheckBox) findViewById(R.id.cb_share_friend);
        // When the circle box is on and the friend box is checked, the listener here clears the
        // circle box. That fires the circle listener's cancel branch, but the friend box is
        // already checked, so no "cancelled" toast shows; only the new choice's toast appears.
        shareFriendBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                if(isChecked){
                    StatServiceUtil.trackEvent("publish_dynamic_share","function","friend_select");
                    ToastUtil.showWarningToast("发布后将同步分享给微信好友");
                    if (shareCircleBox.isChecked()) {
                        shareCircleBox.setChecked(false);
                    }
                }else{
                    StatServiceUtil.trackEvent("publish_dynamic_share","function","friend_cancle");

                    // The cancel toast appears only when neither box is checked after the change,
                    // so switching boxes does not show it.
                    if (!shareCircleBox.isChecked()) {
                        ToastUtil.showWarningToast("已取消同步分享给微信好友");
                    }
                }

            }
        });

        shareCircleBox = (CheckBox) findViewById(R.id.cb_share_circle);
        // Mirror of the friend box: checking it clears the friend box, and the cancel toast shows
        // only when both end up unchecked.
        shareCircleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

                if(isChecked){

                    StatServiceUtil.trackEvent("publish_dynamic_share","function","circle_select");
                    if (shareFriendBox.isChecked()) {
                        shareFriendBox.setChecked(false);
                    }

                    ToastUtil.showWarningToast("发布后将同步到微信朋友圈");

                }else{
                    StatServiceUtil.trackEvent("publish_dynamic_share","function","circle_cancle");
                    if (!shareFriendBox.isChecked()) {
                        ToastUtil.showWarningToast("已取消同步到微信朋友圈");
                    }
                }

            }
        });

        shareLayout = (LinearLayout) findViewById(R.id.ll_share);



        // Circle sources show the circle row and hide sharing, and other sources do the reverse.
        // With a preset circle, only ALL_VEIN_LIST keeps the row clickable to change it;
        // HUMAN_VEIN and VEIN_DETAIL with a preset circle get no listener.
        if (HUMAN_VEIN.equals(source)
                || ALL_VEIN_LIST.equals(source)
                || VEIN_DETAIL.equals(source)) {
            veinLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);
            if (veinId != 0 && !TextUtils.isEmpty(veinName)) {
                veinSmallIcon.setVisibility(View.VISIBLE);
                if (ALL_VEIN_LIST.equals(source)) {
                    veinLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserPublishDynamicActivity$7");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            StatServiceUtil.trackEvent("publish_vein_circle","function","select_circle");
                            // The picker route carries the current veinId, which is 0 when none is
                            // chosen, and answers under REQUEST_SELECT_VEIN.
                            PluginWorkHelper.jumpForResult("vein_circle?source=my_vein&vein_id=" + veinId, REQUEST_SELECT_VEIN);
                            // Hiding the bubble also stores 1, so onResume will not show it again.
                            if(veinCircleTip.getVisibility() == View.VISIBLE){
                                veinCircleTip.setVisibility(View.GONE);
                                UserAuthPrefrences.getSharedInstance().setVeinCircleBubble(1);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            } else {
                // With no usable preset circle, the small icon is hidden and the row opens the
                // circle picker for every circle source.
                veinSmallIcon.setVisibility(View.GONE);
                veinLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserPublishDynamicActivity$8");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        StatServiceUtil.trackEvent("publish_vein_circle","function","select_circle");
                        PluginWorkHelper.jumpForResult("vein_circle?source=my_vein&vein_id=" + veinId, REQUEST_SELECT_VEIN);
                        if(veinCircleTip.getVisibility() == View.VISIBLE){
                            veinCircleTip.setVisibility(View.GONE);
                            UserAuthPrefrences.getSharedInstance().setVeinCircleBubble(1);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

        } else {
            veinLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);
        }

        // Looked up last; the listeners above read it only when tapped, and onResume runs after
        // onCreate has finished.
        veinCircleTip = findViewById(R.id.tv_pop_vein_circle);

    }


    /**
     * Rebuilds tags from the tag config for group 7, keeping only entries whose show_type is 1.
     */
    private void initTags() {
        tags = new ArrayList<>();
        List<YmtTagEntity> allTagEntities = YmtTagsConfigManager.getInstance().getTags(7);
        if (allTagEntities != null && allTagEntities.size() > 0) {
            for (YmtTagEntity tagEntity : allTagEntities) {
                if (tagEntity.show_type == 1) {
                    tags.add(tagEntity);
                }
            }
        }

        // An empty list leaves the inline picker without data or a listener, and onClick then
        // never shows it.
        if(tags.size()>0){
            tagPopView2.setUpView(tags);
            tagPopView2.setListener(this);
        }
    }

    /**
     * The count is stored as a string because onCreate parses a string extra; 4 becomes "4", which
     * becomes limitSize 4.
     */
    public static Intent getIntent2Me(int publishCount) {
        Intent intent = newIntent(UserPublishDynamicActivity.class);
        intent.putExtra(PUBLISH_COUNT_EXTRA, String.valueOf(publishCount));
        return intent;
    }

    /**
     * Same as above, adding the publish type that decides whether onCreate opens the media picker.
     */
    public static Intent getIntent2Me(int publishCount, String type) {
        Intent intent = newIntent(UserPublishDynamicActivity.class);
        intent.putExtra(PUBLISH_COUNT_EXTRA, String.valueOf(publishCount));
        intent.putExtra(PUBLISH_TYPE_EXTRA, type);
        return intent;
    }


    /**
     * Asks the location provider for a fix; locationView becomes clickable only once the first
     * callback has arrived.
     */
    public void getLocation() {
        locationProvider.requestLocation(YmtPluginApp.getInstance(), new LocationProvider.GetLocCallBack() {
            @Override
            public void onLocationReceived(BDLocation location) {
                // A fix with a non-empty address fills address and coordinates unless the user has
                // already chosen a location in the picker, which sets locationUpdated.
                if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
                    if (!locationUpdated) {
                        address = location.getAddrStr();
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                    locationView.setCompoundDrawablesWithIntrinsicBounds(locationIconOn, null, null, null);
                } else {
                    locationView.setCompoundDrawablesWithIntrinsicBounds(locationIconOff, null, null, null);
                    // Without an address, the icon turns grey and address is cleared, but latitude
                    // and longitude keep their previous values.
                    address = null;
                }
                locationView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserPublishDynamicActivity$11$1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if(!TextUtils.isEmpty(source) && source.contains("vein")){
                            StatServiceUtil.trackEvent("publish_vein_circle","function","select_location");
                        }
                        hideImm();
                        // Opens the location picker with a "no address" option; its answer arrives
                        // under REQUEST_SELECT_LOCATION.
                        PluginWorkHelper.jumpForResult("location_share?is_show_no_address=true", REQUEST_SELECT_LOCATION);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
    }

    private ScrollView scrollView;



    Drawable locationIconOn;
    Drawable locationIconOff;
    private double longitude;
    private double latitude;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 equals Activity.RESULT_CANCELED. Every cancelled result stops here, and
        // only CLOSE_REQUEST_CODE also finishes the screen.
        if (resultCode == 0) {  // 取消返回
            if (requestCode == CLOSE_REQUEST_CODE) {
                finish();
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_LOCATION:

                // RESULT_OK is -1; any other non-cancel code is ignored here. locationUpdated is
                // set before validation, so even a result that changes nothing stops later fixes
                // from overwriting.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    locationUpdated = true;
                    double newLatitude = data.getDoubleExtra(LATITUDE_EXTRA, 0);
                    double newLongitude = data.getDoubleExtra(LONGITUDE_EXTRA, 0);
                    String newAddress = data.getStringExtra(ADDRESS_EXTRA);
                    data.getStringExtra(DETAIL_EXTRA);
                    // A full address with both coordinates nonzero is accepted. Both coordinates
                    // at zero is the "no address" choice and clears everything; a mix such as an
                    // address with latitude 0 leaves the old values.
                    if (!TextUtils.isEmpty(newAddress) && newLatitude != 0 && newLongitude != 0) {
                        //有地址信息，显示黑色和地址
                        locationView.setCompoundDrawablesWithIntrinsicBounds(locationIconOn, null, null, null);
                        locationView.setTextColor(getResources().getColor(R.color.color_333333));
                        latitude = newLatitude;
                        longitude = newLongitude;
                        address = newAddress;
                        ToastUtil.showWarningToast("地址已更新");

                    } else if (newLatitude == 0 && newLongitude == 0) {

                        locationView.setCompoundDrawablesWithIntrinsicBounds(locationIconOff, null, null, null);
                        locationView.setTextColor(getResources().getColor(R.color.color_999999));
                        latitude = 0d;
                        longitude = 0d;
                        address = "";
                    }
                }
                break;
            // This request and result code pair is forwarded to the media view, which handles its
            // own picker results.
            case 9877:
                if (resultCode == 9876 && mediaView != null) {
                    mediaView.onActivityResult(requestCode, resultCode, data);

                }
                break;
            // A bad id is logged and the previous veinId is kept. The name is replaced even when
            // missing, which gives null, and checkInput then rejects a circle source.
            case REQUEST_SELECT_VEIN:
                if(data != null){
                    if (data.hasExtra(VEIN_ID_EXTRA)) {
                        try {
                            veinId = Integer.parseInt(data.getStringExtra(VEIN_ID_EXTRA));
                        } catch (Exception e) {
                            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserPublishDynamicActivity");
                        }

                    }
                    veinName = data.getStringExtra(VEIN_NAME_EXTRA);
                    veinSmallIcon.setVisibility(View.VISIBLE);
                }
                break;
            // Reapplies the hint and title for the current tagType after 100 ms; nothing changes
            // if tagType is empty or unknown to the config.
            case 1215:
                // 获取动态type标签
                if(!TextUtils.isEmpty(tagType)){
                    YmtTagEntity tagEntity = YmtTagsConfigManager.getInstance().getDynamicTagByType(tagType);
                    if(tagEntity != null){
                        setHintDelayed(tagEntity.desc);
                        setTitleText(tagEntity.getNameFull());
                    }
                }
                break;
        }
    }

    /**
     * Checks run in this order: some content (text or media), at most 3000 characters, at least 5
     * characters, agreement, then a circle for circle sources. The first failure shows its toast
     * and stops.
     */
    private boolean checkInput() {
        if (!hasContent()) {
            ToastUtil.showWarningToast("请填写要发布的动态或选择上传图片或视频");
            return false;
        }

        if (contentEdit.getText().toString().trim().length() > 3000) {
            ToastUtil.showWarningToast("动态文字字数不能超过3000字");
            return false;
        }

        // This runs even when media is attached, so a media-only post or a post with the text "hi"
        // (trimmed length 2) is rejected here.
        if ((TextUtils.isEmpty(contentEdit.getText().toString().trim()) || contentEdit.getText().toString().trim().length() < 5)) {
            ToastUtil.showWarningToast("动态文字字数不能少于5个字");
            return false;
        }

        if (!agreed) {
            ToastUtil.showWarningToast("不同意则无法发布成功，请勾选为同意");
            return false;
        }
        // Circle sources need both a nonzero veinId and a non-empty veinName.
        if(VEIN_DETAIL.equals(source) || HUMAN_VEIN.equals(source) || ALL_VEIN_LIST.equals(source)){
            if(veinId == 0 || TextUtils.isEmpty(veinName)){
                ToastUtil.showWarningToast("请选择要发布的圈子");
                return false;
            }
        }

        return true;
    }

    /**
     * Publishes the post; callers reach it only after checkInput has passed.
     */
    final void publish() {
        StatServiceUtil.trackEvent(new String[]{"stat_media_pick","function", "dynamic_public_confirm","source","dynamic_edit"});
        int networkState = NetUtil.getNetworkType(this);
        // The network check comes before the submitting guard, so an offline tap shows the toast
        // and leaves submitting false.
        if (networkState == 0) {
            ToastUtil.showWarningToast("当前无网络请检查相关设置");
            submitting = false;
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;

        // The circle box wins over the friend box, giving shareTarget 4 for circle, 3 for friend
        // and 0 for neither; the value travels in the success intent.
        if (shareCircleBox.isChecked()) {
            shareTarget = 4;
        } else if (shareFriendBox.isChecked()) {
            shareTarget = 3;
        } else {
            shareTarget = 0;
        }
        showProgressDialog();
        // The text is sent trimmed, or as null when empty. The address is sent only while
        // syncLocation is true. Media entities, tagType, tagList, coordinates and the circle are
        // read at call time.
        api.fetch(new UserInfoApi.UserPublishDynamicRequest(UserInfoManager.getInstance().getCustomerId(),
                        contentEdit != null && !TextUtils.isEmpty(contentEdit.getText()) ? contentEdit.getText().toString().trim() : null,
                        syncLocation ? address : null, mediaView.getUpLoadEntities(), tagType, tagList, latitude, longitude,veinId,veinName),
                new APICallback() {
                    @Override
                    public void completedResponse(IAPIRequest request, IAPIResponse response) {

                        // A response of another request type, or a null response, skips all UI,
                        // but submitting is still cleared below.
                        if (request instanceof UserInfoApi.UserPublishDynamicRequest && response != null) {
                            UserInfoApi.UserPublishDynamicResponse publishResponse = (UserInfoApi.UserPublishDynamicResponse) response;
                            if (!publishResponse.isStatusError()) {
                                hideImm();
                                final Intent intent = new YMTIntent(PUBLISH_SUCCESS_ACTION);
                                intent.putExtra("dynamic_id", publishResponse.id);
                                intent.putExtra("dialog_type", publishResponse.dialog_type);
                                intent.putExtra("buy_hot", publishResponse.buy_hot);
                                intent.putExtra(SOURCE_EXTRA, source);
                                intent.putExtra("buy_target_url", publishResponse.buy_target_url);
                                intent.putExtra("share_target", shareTarget);
                                // From the main page, the screen jumps to the user's own channel,
                                // broadcasts success and closes immediately.
                                if (MAIN_PAGE.equals(source)) {//从main_page页面发布，点击跳到我的头条
                                    PluginWorkHelper.jump("head_line?default_channel=mine");
                                    LocalBroadcastManager.getInstance(BaseYMTApp.getContext().getApplicationContext()).sendBroadcast(intent);
                                    finish();
                                    dismissProgressDialog();

                                } else if (TOP_LINE_HOT.equals(source)
                                        || HUMAN_VEIN.equals(source)
                                        || ALL_VEIN_LIST.equals(source)
                                        ||VEIN_DETAIL.equals(source)){

                                    // Top-line and circle sources keep the progress dialog for
                                    // 1000 ms before closing. VEIN_DETAIL and TOP_LINE_HOT return
                                    // the intent as RESULT_OK; the other circle sources open the
                                    // detail page for veinId instead.
                                    publishView.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    dismissProgressDialog();
                                                                    ToastUtil.showWarningToast("发布成功");
                                                                    if(VEIN_DETAIL.equals(source) || TOP_LINE_HOT.equals(source)){
                                                                        setResult(Activity.RESULT_OK,intent);
                                                                    }else {
                                                                        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=vein_circle_detail&renmaiquan_id=" + veinId);
                                                                    }
                                                                    finish();
                                                                }
                                                            }
                                            , 1000);

                                } else {
                                    // Any other source opens the server's target_url when one is
                                    // given, and otherwise broadcasts the success intent.
                                    ToastUtil.showWarningToast("发布成功");
                                    if (!TextUtils.isEmpty(publishResponse.target_url)) {
                                        PluginWorkHelper.jump(publishResponse.target_url);
                                    } else {
                                        LocalBroadcastManager.getInstance(BaseYMTApp.getContext().getApplicationContext()).sendBroadcast(intent);
                                    }
                                    finish();
                                    dismissProgressDialog();
                                }


                            } else {
                                dismissProgressDialog();
                                ToastUtil.showWarningToast("发布失败");
                            }
                        }

                        // Cleared right after the success path schedules its delayed close, so the
                        // 1000 ms wait does not block this flag.
                        submitting = false;
                    }

                    @Override
                    public void failedResponse(int i, String s, Header[] headers) {
                        dismissProgressDialog();

                        submitting = false;
                    }
                });
    }

    /**
     * Set by publish from the share boxes and copied into the success intent.
     */
    int shareTarget;

    @Override
    public void onBackPressed() {
        // Back first closes the inline tag picker; only a second press considers leaving.
        if(tagPopView2.getVisibility() == View.VISIBLE){
            tagPopView2.setVisibility(View.GONE);
        }else{
            // With text or media present, leaving needs confirmation; otherwise the screen closes
            // directly.
            if (hasContent()) {
                StatServiceUtil.trackEvent("publish_backpress","","");
                showExitDialog();
            } else {
                StatServiceUtil.trackEvent("publish_backpress","","");
                super.onBackPressed();
            }
        }
    }

    /**
     * Whitespace-only text with no media counts as no content.
     */
    private boolean hasContent() {
        return !TextUtils.isEmpty(contentEdit.getText().toString().trim())
                || hasVideoPic;
    }


    /**
     * Confirming finishes the screen; cancelling only logs the choice.
     */
    private void showExitDialog() {
        hideImm();
        PopupViewManager.getInstance().showConfirmDialog(getActivity(), UserAuthApp.getApp().getString(R.string.dynamic_edit_cancel), "", false, UserAuthApp.getApp().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        StatServiceUtil.trackEvent("publish_go_back", "click", "type_yes", null, null);
                        dialog.dismiss();
                        finish();
                    }
                }, UserAuthApp.getApp().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        StatServiceUtil.trackEvent("publish_go_back", "click", "type_no", null, null);
                        dialog.dismiss();
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
        hideImm();
    }

    /**
     * Every exit path clears the saved picture list here: the dialog, a publish, the back key and
     * a cancelled close request.
     */
    @Override
    public void finish() {
        super.finish();
        SavedPicPath.getInstance().removeList();
    }

    @Override
    protected void onDestroy() {
        // Nulling contentEdit makes the delayed text and hint setters skip after destruction.
        // Location updates stop, and the media view's receiver is unregistered.
        super.onDestroy();
        if(contentEdit != null) {
            contentEdit.clearFocus();
            contentEdit = null;
        }
        if (locationProvider != null){
            locationProvider.stopLocation();
        }

        if (mediaView != null) {
            mediaView.unRegisterReceiver();
            mediaView = null;
        }

    }

    /**
     * Opens the screen with a preset category; onCreate marks it as selected and shows its label.
     */
    public static Intent getIntent2Me(String tagType) {
        Intent intent = newIntent(UserPublishDynamicActivity.class);
        intent.putExtra(TAG_TYPE_EXTRA, tagType);
        return intent;

    }

    /**
     * Adds the source, which controls the circle and share sections and where the screen goes
     * after publishing.
     */
    public static Intent getIntent2Me(String tagType, String source) {
        Intent intent = newIntent(UserPublishDynamicActivity.class);
        intent.putExtra(TAG_TYPE_EXTRA, tagType);
        intent.putExtra(SOURCE_EXTRA, source);
        return intent;

    }

    /**
     * Builds the dropdown only once; later calls return because tagPopView is already set.
     */
    private void showTagPopup() {
        if (tagPopView != null) {
            return;
        }

        tagPopView = getLayoutInflater().inflate(R.layout.pop_publish_dynamic_layout, null, false);
        ListView listView = (ListView) tagPopView.findViewById(R.id.lv_tag_list);
        tagListAdapter = new DynamicTagListAdapter(tags, this);
        listView.setAdapter(tagListAdapter);

        int width = getResources().getDimensionPixelSize(R.dimen.px_300);

        popOffset = getResources().getDimensionPixelSize(R.dimen.px_20);

        // The focusable popup is 300 px wide by resource, and any touch on its content dismisses
        // it.
        tagPopupWindow = new PopupWindow(tagPopView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tagPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (tagPopupWindow != null && tagPopupWindow.isShowing()) {
                    tagPopupWindow.dismiss();
                }
                return false;
            }
        });

        // Double taps are filtered by the helper's global check rather than by view hash.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, i, this);
                hashCode();
                if (XClickUtil.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                // Takes the label from the full name and tagType from the short name of the tapped
                // tag.
                tagNameView.setText("#" + tags.get(i).getNameFull());
                tagType = tags.get(i).name_short;

                // Empty text is cleared and unfocused; existing text is set again after 100 ms
                // through the handler.
                if(TextUtils.isEmpty(contentEdit.getText().toString().trim())){
                    contentEdit.setText("");
                    contentEdit.clearFocus();
                }else {
                    setContentDelayed(contentEdit.getText().toString().trim());
                }

                setHintDelayed(tags.get(i).desc);
                contentEdit.getText().toString();
                setTitleText(tags.get(i).name_full);
                if (tagPopupWindow != null && tagPopupWindow.isShowing()) {
                    tagPopupWindow.dismiss();
                }

                StatServiceUtil.trackEvent("publish_click_type", "click", tagType, null, null);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Loads the shared title-tip config; a null config leaves the tip view untouched.
     */
    public void initTipView() {
        CommonTitleTipsManager.getInstance().loadCommonTips(this, new CommonTitleTipsManager.LoadCallBack() {

            @Override
            public void onLoad(CommonTipsConfigEntity configEntity) {
                if (configEntity == null) {
                    return;
                }

                CommonTitleTipsManager.configCommonTipView(findViewById(R.id.rl_publish_dynamic_layout).findViewById(R.id.view_ymt_common_title_tips), configEntity);
            }
        });
    }

    public String content = "";

    /**
     * Reads content when it runs, not when it is posted, so a delayed run sends the latest text.
     */
    final Runnable hintRunnable = ()->{
            requestDynamicTag(content);
    };

    /**
     * Runs 100 ms later on the screen's handler and does nothing once onDestroy has nulled
     * contentEdit.
     */
    final void setContentDelayed(final String string){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(contentEdit == null){
                    return;
                }
                contentEdit.setText(string);
            }
        },100);
    }
    /**
     * Same delay and null guard as setContentDelayed, but it sets the hint.
     */
    final void setHintDelayed(final String string){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(contentEdit == null){
                    return;
                }
                contentEdit.setHint(string);
            }
        },100);
    }

    /**
     * The media view reports whether all uploads have finished; the publish click reads this
     * before sending.
     */
    @Override
    public void onUpload(boolean uploadFinished, List<VideoPicUploadEntity> entities) {
        this.uploadFinished = uploadFinished;
    }

    /**
     * hasVideoPic becomes true when the media view holds at least one entity; hasContent and the
     * publish click rely on it.
     */
    @Override
    public void dataChange() {
        if (mediaView.getVideoPicEntities() != null
                && mediaView.getVideoPicEntities().size() > 0) {
            hasVideoPic = true;
        } else {
            hasVideoPic = false;
        }
    }
    /**
     * Set by a location picker result so later location fixes do not overwrite the user's choice.
     */
    boolean locationUpdated = false;

    /**
     * Set by a preset tag or by the inline picker; from then on, suggestion replies no longer
     * change the label or tagType.
     */
    boolean tagSelected = false;

    /**
     * Suggested tags from the latest reply, sent with the post; each reply replaces the list.
     */
    public List<String> tagList = new ArrayList<>();

    /**
     * 拉取动态标签，由于我们可能需要根据实时输入的内容获取标签，带上了防抖
     * @param dynamicStr 用户动态内容
     */
    final void requestDynamicTag(String dynamicStr) {
        // Each call sends a new request; every reply updates the views, whatever order the replies
        // arrive in.
        api.fetch(new UserInfoApi.getDynamicTagRequest(dynamicStr), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleDynamicTagResponse(request, (UserInfoApi.getDynamicTagResponse) response);
            }

            public void handleDynamicTagResponse(IAPIRequest request, UserInfoApi.getDynamicTagResponse response) {
                // On success the label and type change only while no tag is chosen, but the
                // suggestion list is always replaced.
                if (!response.isStatusError()) {
                    //用户未选择标签的时候才会变化，选择后就不变了
                    if (!tagSelected) {
                        //切换标签
                        if (!TextUtils.isEmpty(response.data.type_name)) {
                            tagTextView.setText("#" + response.data.type_name);
                            tagTextView.setVisibility(View.VISIBLE);
                        } else {
                            tagTextView.setText("");
                            contentEdit.setHint(R.string.publish_dynamic_hint);
                            tagTextView.setVisibility(View.GONE);
                        }

                        //切换type
                        if (!TextUtils.isEmpty(response.data.type)) {

                            // A known type also sets the hint to that tag's description after 100
                            // ms.
                            tagType = response.data.type;
                            if (!TextUtils.isEmpty(tagType)) {
                                YmtTagEntity dynamicTagEntity = YmtTagsConfigManager.getInstance().getDynamicTagByType(tagType);
                                if (dynamicTagEntity != null) {
                                    setHintDelayed(dynamicTagEntity.desc);
                                }
                            }

                        } else {
                            tagType = "";
                        }
                    }
                    // For example, tag_list ["a","b"] puts ["a","b"] in tagList and shows "#a #b
                    // ".
                    tagList.clear();
                    //切换推荐标签
                    if (ListUtil.isEmpty(response.data.tag_list)) {
                        tagSuggestView.setText("");
                    } else {
                        tagList.addAll(response.data.tag_list);
                        StringBuffer tagListBuffer = new StringBuffer();
                        for (String tag : response.data.tag_list) {
                            tagListBuffer.append("#" + tag + " ");
                        }

                        tagSuggestView.setText(tagListBuffer.toString());
                    }
                }else{
                    //置空
                    tagList.clear();
                    // An error reply clears tagType, the label, the suggestions and the hint even
                    // when the user has chosen a tag, leaving tagSelected true.
                    tagType = "";
                    tagTextView.setText("");
                    tagTextView.setVisibility(View.GONE);
                    tagSuggestView.setText("");
                    contentEdit.setHint(R.string.publish_dynamic_hint);
                }
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                super.failedResponse(statusCode, content, headers);
            }
        });

    }

    /**
     * The picker hides 300 ms later. tagType comes from the short name and the label from the full
     * name, and tagSelected freezes later suggestions.
     */
    @Override
    public void onSelect(YmtTagEntity ymtTagEntity) {
        tagPopView2.postDelayed(new Runnable() {
            @Override
            public void run() {
                tagPopView2.setVisibility(View.GONE);
            }
        },300);
        tagType = ymtTagEntity.name_short;
        tagTextView.setText("#" + ymtTagEntity.name_full);
        tagSelected = true;
    }

    /**
     * This override and the lifecycle overrides below only add monitoring hooks around the
     * superclass calls.
     */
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
