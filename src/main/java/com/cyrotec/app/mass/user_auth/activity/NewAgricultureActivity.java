/*
 * Hosts a three-tab video screen. The recommend tab is backed by NewFarmerGroupFragment, and the
 * top-list and nearby tabs are backed by fragments that PluginManager creates by class name; all
 * three are stacked in one container and toggled with show and hide. Tab clicks, the bus event
 * routed by the generated event binder, and onCreate all go through highlightTab and then
 * switchTab, which restyle the header and swap the visible fragment. On creation and on each new
 * intent it may query the uploader for a failed publishing draft and post a delayed popup offering
 * a retry or the draft box. A weak-referencing handler shows the header two seconds after each
 * resume, and onDestroy cancels the popup, the draft query, pending handler messages and the bus
 * binding.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mars.xlog.Log;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.log.codelog.CodeLog;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.contract.NewAgricultureVideoContract;
import com.cyrotec.app.mass.user_auth.fragment.NewAgricultureVideoFragment;
import com.cyrotec.app.mass.user_auth.fragment.NewFarmerGroupFragment;
import com.cyrotec.app.mass.user_auth.presenter.NewAgricultureVideoPresenter;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.plugin.common.fragment.BaseWeexFragment;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.ui.popup.TopNotifyPopUpBuild;
import com.cyrotec.app.plugin.common.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.StatusbarColorUtils;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.chat.base.mvp.BaseActivity;
import com.cyrotec.app.sdk.media.improve.PRUploaderManager;
import com.cyrotec.app.sdk.media.improve.database.entry.Draft;
import com.cyrotec.app.sdk.media.improve.ymtinternal.PRUploaderHolder;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

@PageID("page_new_argiculture")
@PageName("新农视频")
public class NewAgricultureActivity extends BaseActivity<NewAgricultureVideoContract.View, NewAgricultureVideoContract.Presenter> implements View.OnClickListener, NewAgricultureVideoContract.View {

    private ImageView backArrow;
    private FrameLayout arrowLayout;
    private LinearLayout recommendLayout, topListLayout, nearbyLayout;
    private TextView recommendText, topListText, nearbyText;
    private View recommendLine, topListLine, nearbyLine;
    private ImageView takePhotoButton;
    private View headerView;
    /**
     * Both are created lazily on the first visit to their tab and stay null until then; after
     * that, the same instance is reused.
     */
    private BaseWeexFragment topListFragment, nearbyFragment;
    /**
     * Holds the tab last passed to switchTab; showHeader reads it so the delayed header appears
     * only on the recommend tab.
     */
    private int selectedTab;
    /**
     * Bus binding from RxEvents.binding(this) that routes the publishing_switch_tab event to
     * publishingSwitchTab; it is released in onDestroy.
     */
    private UnBinder rxBinder;
    private InnerHandler handler;
    private final int recommendTab = 0;
    private final int topListTab = 1;
    private final int nearbyTab = 2;
    /**
     * Set inside hideInactiveFragments, so after any switchTab it equals selectedTab; getTab,
     * onBackPressed, onActivityResult and publishingSwitchTab read it.
     */
    private int currentTab = 0;  //默认为推荐tab
    /**
     * Makes the first switchTab call, from onCreate, leave headerView's visibility as the layout
     * declares it; later calls set it explicitly.
     */
    private boolean firstLoad = true;
    private NewFarmerGroupFragment farmerGroupFragment; /*推荐*/
    /**
     * Serves both as the handler message code and as the delay in milliseconds, which is why
     * InnerHandler matches the message with case refreshDelay.
     */
    private final int refreshDelay = 2000;
    /**
     * Kept so onDestroy can remove the popup if it is still waiting on the application handler.
     */
    private Runnable draftPopupRunnable;
    /**
     * Kept so onDestroy can stop the draft query if it has not finished.
     */
    private Subscription draftSubscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);


        //初始化组件
        rxBinder = RxEvents.getInstance().binding(this);
        backArrow = findViewById(R.id.arrow_back);
        arrowLayout = (FrameLayout) findViewById(R.id.fy_arrow);
        arrowLayout.setOnClickListener(this);
        recommendLayout = (LinearLayout) findViewById(R.id.ly_recommend);
        recommendLayout.setOnClickListener(this);
        nearbyLayout = (LinearLayout) findViewById(R.id.ly_nearby);
        nearbyLayout.setOnClickListener(this);
        topListLayout = (LinearLayout) findViewById(R.id.ly_top_list);
        topListLayout.setOnClickListener(this);

        recommendText = (TextView) findViewById(R.id.tv_recommend);
        topListText = (TextView) findViewById(R.id.tv_top_list);
        nearbyText = (TextView) findViewById(R.id.tv_nearby);

        recommendLine = findViewById(R.id.view_line_recommend);
        topListLine = findViewById(R.id.view_line_top_list);
        nearbyLine = findViewById(R.id.view_line_nearby);


        takePhotoButton = (ImageView) findViewById(R.id.btn_take_photo);
        takePhotoButton.setOnClickListener(this);
        headerView = findViewById(R.id.view_header);


        // Styles and opens the recommend tab; since firstLoad is still true, the header visibility
        // is left untouched here.
        highlightTab(recommendTab);
        switchTab(recommendTab);  //切换到推荐tab

        // Created after the tabs are set up; onResume posts its header message only while this is
        // non-null.
        handler = new InnerHandler(new WeakReference<>(this));

        checkPublishingDraft();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so checkPublishingDraft reads the new is_resume extra
        // instead of the launch one.
        setIntent(intent);
        checkPublishingDraft();
    }

    /**
     * Queries the uploader for a publishing draft only when the intent's is_resume value is 0 and
     * no upload is running. It then schedules a popup for the first draft returned.
     */
    private void checkPublishingDraft() {
        //检查正在上传中任务
        int isResume = 0;
        try {
            // If the extra is absent, getStringExtra returns null and parseInt throws, as it also
            // does for non-numeric text. The catch logs the error and isResume stays 0, so a
            // missing extra still lets the check run, while "1" skips it.
            isResume = Integer.parseInt(getIntent().getStringExtra("is_resume"));
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/NewAgricultureActivity");
        }
        if (isResume == 0 && !PRUploaderManager.isPublishing()) {
            draftSubscription = PRUploaderManager.queryPublishingDraft().subscribe(new Action1<List<Draft>>() {
                @Override
                public void call(List<Draft> drafts) {
                    handleDrafts(drafts);
                }

                public void handleDrafts(List<Draft> drafts) {
                    if (drafts == null || drafts.isEmpty()) {
                        Log.i("queryPublishingDraft", "没有正在上传的任务");
                    } else {
                        // Only the first draft in the list gets a popup.
                        final Draft draft = drafts.get(0);
                        if (draft != null) {
                            // The popup is built inside a runnable so it can be delayed and later
                            // cancelled from onDestroy.
                            draftPopupRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    TopNotifyPopUpBuild build = new TopNotifyPopUpBuild(NewAgricultureActivity.this);
                                    build.setLeftIcon(draft.getVideoPath())
                                            .setTitle("发布失败，已存入草稿箱")
                                            .setSubTitle("进入草稿箱 >", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Here hashCode() is the anonymous listener's own
                                                    // hash, used together with the view to ignore rapid
                                                    // repeat taps on the popup.
                                                    if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                                                        return;
                                                    }
                                                    // Opens the draft box, then closes the popup.
                                                    PluginWorkHelper.jump("video_draft");
                                                    build.dismiss();
                                                }
                                            })
                                            .setRightButton("重试", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                                                        return;
                                                    }
                                                    // Retry hands the same draft back to the shared
                                                    // uploader, then closes the popup.
                                                    PRUploaderHolder.getInstance().getUploader().uploader(draft);
                                                    build.dismiss();
                                                }
                                            }).setStatus(false).show();


                                }
                            };
                            // Posted with a 500 ms delay on the application-wide handler rather
                            // than InnerHandler, so only the removeCallbacks call in onDestroy
                            // cancels it.
                            BaseYMTApp.getApp().getHandler().postDelayed(draftPopupRunnable, 500);
                            // Passes the draft id, cast to int, to updateRemainCount right after
                            // scheduling the popup.
                            PRUploaderManager.updateRemainCount((int) draft.getId());
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // A failed query is only logged; no popup or retry follows.
                    logQueryError(throwable);
                }

                public void logQueryError(Throwable throwable) {
                    CodeLog.error("upload", "query uploading task error", "com/cyrotec/app/mass/user_auth/activity/NewAgricultureActivity$2");
                }
            });
        }
    }

    /**
     * Called through the event binder when the bus emits publishing_switch_tab; the argument is
     * unused. When the recommend tab is already current, nothing happens, so repeated events do
     * not re-show the fragment.
     */
    public void publishingSwitchTab(Object url) {
        if (currentTab != recommendTab) {
            highlightTab(recommendTab);
            switchTab(recommendTab);
        }
    }

    @Override
    protected NewAgricultureVideoContract.Presenter createPresenter() {
        NewAgricultureVideoPresenter presenter = new NewAgricultureVideoPresenter();
        // Attaches this activity as the view before returning, so mPresenter is ready for
        // buildFragmentArgs.
        presenter.attachView(this);
        return presenter;
    }


    private void highlightTab(int dest) {
        // Dark mode selects the white text, underline and icon set, and only the recommend tab
        // (value 0) uses it. For example, dest 2 gives false, so nearby gets text_select_black and
        // the other labels get text_normal_black.
        boolean isDarkMode = (dest == 0);
        applyTabStyles(dest, isDarkMode);
    }

    public int getTab() {
        return currentTab;
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Each resume queues another message; extra messages only call showHeader again.
        if (handler != null) {
            // Each resume shows the header after 2 s.
            handler.sendEmptyMessageDelayed(refreshDelay, refreshDelay);
        }
    }


    /**
     * 展示顶部header
     */
    private void showHeader() {

        // Only ever shows the header. A message arriving after the user leaves the recommend tab
        // does nothing, because selectedTab no longer matches.
        if (headerView != null && selectedTab == recommendTab) {
            headerView.setVisibility(View.VISIBLE);

        }

    }

    /**
     * 设置标签样式
     *
     * @param selectedTab
     * @param isDarkMode
     */
    private void applyTabStyles(int selectedTab, boolean isDarkMode) {

        // The parameter shadows the field selectedTab. Each label gets the selected or normal
        // style, in white for dark mode and black otherwise.
        if (recommendText != null)
            recommendText.setTextAppearance(this, isDarkMode ? (selectedTab == recommendTab ? R.style.text_select_white : R.style.text_normal_white) : (selectedTab == recommendTab ? R.style.text_select_black : R.style.text_normal_black));
        if (topListText != null)
            topListText.setTextAppearance(this, isDarkMode ? (selectedTab == topListTab ? R.style.text_select_white : R.style.text_normal_white) : (selectedTab == topListTab ? R.style.text_select_black : R.style.text_normal_black));
        if (nearbyText != null)
            nearbyText.setTextAppearance(this, isDarkMode ? (selectedTab == nearbyTab ? R.style.text_select_white : R.style.text_normal_white) : (selectedTab == nearbyTab ? R.style.text_select_black : R.style.text_normal_black));

        // Only the selected tab's underline is visible, and only it gets a fresh drawable; the
        // others use INVISIBLE, so they keep their layout space.
        if (recommendLine != null) {
            recommendLine.setVisibility(selectedTab == recommendTab ? View.VISIBLE : View.INVISIBLE);
            if (selectedTab == recommendTab) {
                recommendLine.setBackgroundResource(isDarkMode ? R.drawable.bg_line_white : R.drawable.bg_line_black);
            }
        }

        if (topListLine != null) {
            topListLine.setVisibility(selectedTab == topListTab ? View.VISIBLE : View.INVISIBLE);
            if (selectedTab == topListTab) {
                topListLine.setBackgroundResource(isDarkMode ? R.drawable.bg_line_white : R.drawable.bg_line_black);
            }
        }

        if (nearbyLine != null) {
            nearbyLine.setVisibility(selectedTab == nearbyTab ? View.VISIBLE : View.INVISIBLE);
            if (selectedTab == nearbyTab) {
                nearbyLine.setBackgroundResource(isDarkMode ? R.drawable.bg_line_white : R.drawable.bg_line_black);
            }
        }

        // The back arrow and camera icons follow dark mode alone, which in practice means white
        // only on the recommend tab.
        if (backArrow != null)
            backArrow.setImageResource(isDarkMode ? R.drawable.icon_left_arrow_white : R.drawable.icon_left_arrow_black);
        if (takePhotoButton != null)
            takePhotoButton.setImageResource(isDarkMode ? R.drawable.icon_shexiangji_white : R.drawable.icon_shexiangji_black);

    }

    public void onClick(View v) {
        // Drops a second tap that arrives too soon on the same view, for every case below.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            return;
        }

        switch (v.getId()) {

            case R.id.ly_recommend:
                highlightTab(recommendTab);
                switchTab(recommendTab);
                break;
            case R.id.fy_arrow:
                finish();
                break;
            case R.id.ly_nearby:
                // Both granted and denied open the nearby tab, so the tab works without location
                // access; cancelling keeps the current tab.
                PermissionPluglnUtil.create()
                        .setRequestTip("打开位置权限，为你推荐附近老板。")
                        .setDeniedTip("请在“权限”设置中开启定位权限，为你推荐附近老板。")
                        .setPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}).request(new PermissionPluglnUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        highlightTab(nearbyTab);
                        switchTab(nearbyTab);
                    }

                    @Override
                    public void onDenied() {
                        highlightTab(nearbyTab);
                        switchTab(nearbyTab);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ly_top_list:
                highlightTab(topListTab);
                switchTab(topListTab);
                break;
            case R.id.btn_take_photo: {
                // Refuses to start a new recording while an upload is still running.
                if (PRUploaderManager.isPublishing()) {
                    ToastUtil.show("有正在上传的任务");
                    return;
                }
                // Users without a bound phone number are sent to SMS verification instead of the
                // media picker.
                if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this, false);
                } else {
                    // Configures a video-only picker with the gallery allowed, one item, recording
                    // time bounds of 7 and 60, no practical byte limit, and music and GIF options.
                    // The chosen video goes to the publish page with source new_agriculture.
                    UpLoadMediaView.Builder builder = new UpLoadMediaView.Builder()
                            .setSource("new_agriculture")
                            .setAllow_gallery(true)
                            .setHas_pic(false)  //只支持视频
                            .setHas_video(true)
                            .setMax_file_byte(Integer.MAX_VALUE)
                            .setMin_record_time(7)
                            .setMax_record_time(60)
                            .setTarget_url("publish_moments_v2?source=new_agriculture")
                            .setLimit_size(1)
                            .setAdd_bgm(true)
                            .setAdd_gif(true)
                            .setLeft_size(1);
                    PluginWorkHelper.startMediaPick(builder);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Order matters: the target tab is recorded and the other fragments are hidden first. Then the
     * header and status bar are set, and only then is the target added or shown and a tracking
     * event sent.
     */
    final void switchTab(int selectedTab) {

        this.selectedTab = selectedTab;
        hideInactiveFragments(selectedTab);

        if (!firstLoad) {
            // Shows the header on recommend and hides it, while keeping its space, on the other
            // tabs.
            headerView.setVisibility(selectedTab == recommendTab ? View.VISIBLE : View.INVISIBLE);
        } else {
            firstLoad = false;
        }

        // Passes true for top list and nearby and false for recommend, in step with the
        // black-versus-white styling that highlightTab applies.
        StatusbarColorUtils.setStatusBarTextColor(this, !(selectedTab == recommendTab));

        switch (selectedTab) {
            case recommendTab:
                // On the first visit, the fragment is added to fy_container tagged with
                // NewAgricultureVideoFragment's simple name. Later visits show the same instance
                // and restore its visible hint.
                if (farmerGroupFragment == null) {
                    farmerGroupFragment = new NewFarmerGroupFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.fy_container, farmerGroupFragment, NewAgricultureVideoFragment.class.getSimpleName()).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().show(farmerGroupFragment).commit();
                    farmerGroupFragment.setUserVisibleHint(true);
                }
                StatServiceUtil.trackEvent("new_agriculture_video", "function", "推荐tab");
                break;
            case topListTab:
                if (topListFragment == null) {
                    try {
                        // Loaded by class name from the plugin package. If createFragment throws,
                        // the field stays null and the next visit to this tab tries again.
                        topListFragment = (BaseWeexFragment) PluginManager.getInstance().createFragment("com.cyrotec.app.mass.weex", "com.cyrotec.app.mass.weex.fragment.WeexFragment");
                        topListFragment.setArguments(buildFragmentArgs("new_agriculture_video_top_list"));
                        getSupportFragmentManager().beginTransaction().add(R.id.fy_container, topListFragment, "TopListFragment").commit();
                    } catch (Exception e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/NewAgricultureActivity");
                        e.printStackTrace();
                    }
                } else {
                    // Hide and show do not move a fragment through its lifecycle. So on a revisit,
                    // the arguments are rebuilt from the presenter and onResume is called directly
                    // to refresh the page.
                    topListFragment.setArguments(buildFragmentArgs("new_agriculture_video_top_list"));
                    getSupportFragmentManager().beginTransaction().show(topListFragment).commit();
                    topListFragment.setUserVisibleHint(true);
                    topListFragment.onResume();
                }
                StatServiceUtil.trackEvent("new_agriculture_video", "function", "牛人榜tab");
                break;
            case nearbyTab:
                if (nearbyFragment == null) {
                    try {
                        // Same path as the top list, with page id new_agriculture_video_nearby and
                        // the tag NearbyFragment.
                        nearbyFragment = (BaseWeexFragment) PluginManager.getInstance().createFragment("com.cyrotec.app.mass.weex", "com.cyrotec.app.mass.weex.fragment.WeexFragment");
                        nearbyFragment.setArguments(buildFragmentArgs("new_agriculture_video_nearby"));
                        getSupportFragmentManager().beginTransaction().add(R.id.fy_container, nearbyFragment, "NearbyFragment").commit();
                    } catch (Exception e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/NewAgricultureActivity");
                        e.printStackTrace();
                    }
                } else {
                    nearbyFragment.setArguments(buildFragmentArgs("new_agriculture_video_nearby"));
                    getSupportFragmentManager().beginTransaction().show(nearbyFragment).commit();
                    nearbyFragment.setUserVisibleHint(true);
                    nearbyFragment.onResume();
                }
                StatServiceUtil.trackEvent("new_agriculture_video", "function", "附近tab");
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏当前选中fragmeng以外的其他fragment
     *
     * @param selectedTab 当前选中的tag
     */
    private void hideInactiveFragments(int selectedTab) {

        // currentTab is updated here, before any transaction, so code that reads it during the
        // switch already sees the new tab.
        currentTab = selectedTab;

        // Each existing fragment other than the selected one is hidden in its own transaction and
        // marked not visible; fragments not yet created are skipped.
        if (selectedTab != recommendTab) {
            if (farmerGroupFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(farmerGroupFragment).commit();
                farmerGroupFragment.setUserVisibleHint(false);
            }
        }

        if (selectedTab != topListTab) {
            if (topListFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(topListFragment).commit();
                topListFragment.setUserVisibleHint(false);
            }
        }

        if (selectedTab != nearbyTab) {
            if (nearbyFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(nearbyFragment).commit();
                nearbyFragment.setUserVisibleHint(false);
            }
        }


    }

    /**
     * Delivers the delayed header message to the activity through a weak reference. Only the
     * refreshDelay message code is handled, and other codes are ignored.
     */
    class InnerHandler extends Handler {

        private WeakReference<NewAgricultureActivity> activityRef;

        public InnerHandler(WeakReference<NewAgricultureActivity> ref) {
            this.activityRef = ref;
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case refreshDelay:
                    // The reference is cleared once the activity is collected, and then the
                    // message is dropped.
                    if (activityRef != null) {
                        NewAgricultureActivity activity = activityRef.get();
                        if (activity != null) {
                            activity.showHeader();
                        }
                    }
                    break;
            }
        }
    }

    private Bundle buildFragmentArgs(String pageId) {
        // Lets the presenter build the arguments for a page id; this relies on createPresenter
        // having set mPresenter.
        return mPresenter.buildBundle(pageId);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (currentTab == recommendTab) {
            // After the base back handling runs, the recommend fragment also gets handleBackPress
            // when its tab is current.
            farmerGroupFragment.handleBackPress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the nearby fragment only while its tab is current; on other tabs they are
        // dropped here.
        if (currentTab == nearbyTab) {
            if (nearbyFragment != null) {
                nearbyFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recommend fragment is destroyed by the fragment manager during super.onDestroy().
        if (draftPopupRunnable != null) {
            // Cancels the draft popup if it has not run yet, so it cannot appear after the
            // activity is gone.
            BaseYMTApp.getApp().getHandler().removeCallbacks(draftPopupRunnable);
            draftPopupRunnable = null;
        }
        if (draftSubscription != null && !draftSubscription.isUnsubscribed()) {
            // Stops the draft query so its callback cannot post a popup for a destroyed activity.
            draftSubscription.unsubscribe();
            draftSubscription = null;
        }
        if (handler != null) {
            // A null token removes every pending message and callback, including all queued header
            // messages.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (rxBinder != null && !rxBinder.isUnbind()) {
            // Ends the bus subscription, so publishing_switch_tab events no longer reach this
            // activity.
            rxBinder.unbind();
            rxBinder = null;
        }
    }



    protected int getLayoutId() {
        // Returns the layout resource for this screen; the views looked up in onCreate come from
        // it.
        return R.layout.activity_new_agricuture;
    }


}
