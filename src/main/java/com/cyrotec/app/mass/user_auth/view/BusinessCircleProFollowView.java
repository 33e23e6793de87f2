/*
 * Shows a list of suggested people to follow and lets the user follow them or swap in a new list.
 * setData clears ll_recommend_follow and adds one row per FollowCustomerInfoEntity through
 * createFollowItem; the change area calls loadRecommendList, which fetches a new list, rebuilds
 * the rows the same way and slides them in. Each row shows name, remark, avatar, certification and
 * privilege tags and a follow button whose look and behaviour depend on relation. A follow tap
 * checks phone binding and self-follow, shows the current activity's progress dialog, calls
 * PluginWorkHelper.addInPhoneBook and, on success, sets relation to 2, sends insertNewCollect and
 * restyles the button. The rows share the isRequesting guard, the animation and the
 * phoneBookSubscription field held by this view.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Both constructors run initView, so the child views and the animation exist before setData or a
 * refresh can use them.
 */
public class BusinessCircleProFollowView extends LinearLayout {
    private TextView changeTextView;
    private RelativeLayout changeLayout;

    /**
     * Holds the suggestion rows; setData and a successful loadRecommendList both clear it and
     * refill it through createFollowItem.
     */
    LinearLayout recommendFollowLayout;
    private String sourcePage;
    /**
     * Built once in initView and replayed on this layout after every successful refresh.
     */
    TranslateAnimation translateAnimation;
    /**
     * Set when a refresh request starts and cleared in its completion callback, so taps on the
     * change area are ignored meanwhile.
     */
    boolean isRequesting = false;
    /**
     * One field for the whole view, holding the subscription from the latest follow tap; the
     * callback in createFollowItem unsubscribes it and sets it to null once a result arrives.
     */
    Subscription phoneBookSubscription;

    public BusinessCircleProFollowView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleProFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this view as root adds the layout's children directly to it, which is why
        // the findViewById calls below can find them.
        inflate(getContext(), R.layout.view_business_circle_pro_follow_layout, this);
        changeTextView = findViewById(R.id.tv_change);
        changeLayout = findViewById(R.id.rl_change);
        recommendFollowLayout = findViewById(R.id.ll_recommend_follow);

        // slides the list in from the right edge
        translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        // The animation runs for 500 ms, moving X from one full width of this view (1 relative to
        // self) to 0, with Y fixed at 0.
        translateAnimation.setDuration(500);
    }

    /**
     * Rows are removed before the empty check, so a null or empty list leaves the layout empty and
     * returns before the change listener is bound. Example: three entities give three rows, and
     * only the one at index 2 is built with isLast true.
     */
    public void setData(UserBusinessCircleEntity entity, List<FollowCustomerInfoEntity> customerInfoEntityList, String sourcePage) {
        this.sourcePage = sourcePage;

        if (recommendFollowLayout != null && recommendFollowLayout.getChildCount() > 0) {
            recommendFollowLayout.removeAllViews();
        }

        if (customerInfoEntityList == null || customerInfoEntityList.size() == 0) {
            return;
        }

        for (int i = 0; i < customerInfoEntityList.size(); i++) {
            FollowCustomerInfoEntity followCustomerInfoEntity = customerInfoEntityList.get(i);
            if (recommendFollowLayout != null) {
                // isLast is true only for the final index, so only the final row hides its bottom
                // divider.
                recommendFollowLayout.addView(createFollowItem(entity, followCustomerInfoEntity, i == customerInfoEntityList.size() - 1));
            }
        }

        // The listener is set again on every call and captures this call's entity, so a refresh
        // builds rows with the latest entity's stag.
        changeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Repeated taps that XClickUtil reports as a fast double click, checked against
                // this listener's hash and the view, exit before tracking or loading.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleProFollowView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                // The change event is tracked on every accepted tap, even when loadRecommendList
                // then returns because a request is already running.
                StatServiceUtil.trackEvent("recommend_follow_module", "function", "change_probably_follow");

                loadRecommendList(entity);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Inflates a row with recommendFollowLayout as parent but not attached, so the row gets that
     * parent's layout params while the caller adds it. The row's listeners capture entity and
     * customerEntity, and nothing is stored on this view except through the follow callback.
     */
    final View createFollowItem(final UserBusinessCircleEntity entity, final FollowCustomerInfoEntity customerEntity, boolean isLast) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_follow_list_layout, recommendFollowLayout, false);

        FirstNameImageView iv_partner_avatar = rootView.findViewById(R.id.item_follow_avatar);
        CircleImageView iv_avatar_click = rootView.findViewById(R.id.item_avatar_click);
        TextView tv_item_nickname = rootView.findViewById(R.id.tv_item_nickname);
        TextView tv_item_contact = rootView.findViewById(R.id.tv_item_contact);
        TextView tv_item_remark = rootView.findViewById(R.id.tv_remark);
        BusCircleUserTypeTagView buscircleusertypetag_user_cert = (BusCircleUserTypeTagView) rootView.findViewById(R.id.user_cert_tag);
        UserTypeViewV5 user_privilege_tag = (UserTypeViewV5) rootView.findViewById(R.id.user_privilege_tag);
        View followBottomLine = rootView.findViewById(R.id.follow_line);

        // Only the row built with isLast hides its divider; other rows keep the inflated default.
        if (isLast) {
            followBottomLine.setVisibility(View.GONE);
        }

        //认证、特权
        List<TagGroupTypeId> authList = new ArrayList<>();
        // Each certification tag id becomes a TagGroupTypeId with group_id 1; for example tags [3,
        // 7] become (1, 3) and (1, 7).
        if (customerEntity.user_cert_tags != null && customerEntity.user_cert_tags.size() > 0) {
            for (int i = 0; i < customerEntity.user_cert_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 1;
                tagGroupTypeId.type_id = customerEntity.user_cert_tags.get(i);
                authList.add(tagGroupTypeId);
            }
        }
        // The certification tag view is shown only when at least one tag was collected and is
        // hidden otherwise.
        if (authList.size() > 0) {
            buscircleusertypetag_user_cert.setInfo(authList, 1);
            buscircleusertypetag_user_cert.setVisibility(VISIBLE);
        } else {
            buscircleusertypetag_user_cert.setVisibility(GONE);
        }

        // Only the first privilege tag is passed on, as a string; a null or empty list hides the
        // privilege view.
        if (customerEntity.user_privilege_tags != null && customerEntity.user_privilege_tags.size() > 0) {
            user_privilege_tag.setInfo(String.valueOf(customerEntity.user_privilege_tags.get(0)), 5, 0);
            user_privilege_tag.setVisibility(VISIBLE);
        } else {
            user_privilege_tag.setVisibility(GONE);
        }

        // Names longer than 8 characters keep their first 8 plus "...": a 10-character name shows
        // 8 characters and the dots, while one of exactly 8 is unchanged. An empty name leaves the
        // text the layout inflated with.
        if (!TextUtils.isEmpty(customerEntity.client_name)) {
            tv_item_nickname.setText(customerEntity.client_name.length() > 8 ? customerEntity.client_name.substring(0, 8) + "..." : customerEntity.client_name);
        }

        // The remark is cleared explicitly when empty, so the text always reflects this entity.
        if (!TextUtils.isEmpty(customerEntity.remark)) {
            tv_item_remark.setText(customerEntity.remark);
        } else {
            tv_item_remark.setText("");
        }

        // With no avatar URL the view draws from client_name; otherwise a placeholder is set first
        // and then replaced by the loaded image.
        if (TextUtils.isEmpty(customerEntity.client_avatar)) {
            iv_partner_avatar.setFirstName(customerEntity.client_name);
        } else {
            iv_partner_avatar.setImageResource(R.drawable.avatar_img);
            ImageLoadManager.loadAvatar(getContext(), customerEntity.client_avatar, iv_partner_avatar);
        }

        // With a client id of 0 the avatar and nickname get no listeners of their own, though the
        // whole-row listener below still opens the user card with that id.
        if (customerEntity.client_customer_id != 0) {
            iv_avatar_click.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleProFollowView$2");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    // Opens the user card for this row's id, passing the current page name and the
                    // stag of the entity given to createFollowItem.
                    PluginWorkHelper.showUserCard(customerEntity.client_customer_id, BaseYMTApp.getApp().getCurrentPageName(), "", entity.getStag());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            tv_item_nickname.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleProFollowView$3");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    PluginWorkHelper.showUserCard(customerEntity.client_customer_id, BaseYMTApp.getApp().getCurrentPageName(), "", entity.getStag());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        // relation 1 builds a follow button with a click handler; any other value gets the
        // followed style and no handler.
        if (customerEntity.relation == 1) {
            tv_item_contact.setText("加关注");
            tv_item_contact.setTextColor(0xFF00AC8B);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_follow_add_focus);
            // setCompoundDrawables draws a drawable at its bounds, so the bounds are set to px_37
            // by px_30 first; the same sizing is repeated for the followed icon.
            drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.px_37), getContext().getResources().getDimensionPixelSize(R.dimen.px_30));
            tv_item_contact.setCompoundDrawables(drawable, null, null, null);
            tv_item_contact.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_green_stroke_solid_transparent_with_corners_px_4));
            tv_item_contact.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleProFollowView$4");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    // The add event is tracked before the checks below, so a tap is counted even
                    // if it stops at the phone or self-follow check.
                    StatServiceUtil.trackEvent("recommend_follow_module", "function", "add_probably_follow");

                    // Without a bound phone number the user is sent to SMS verification and no
                    // follow request is made.
                    if (!PhoneNumberManager.getInstance().isPhoneBound()) {
                        PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    // Following yourself is refused by comparing the signed-in user's uid with the
                    // row's id, and a toast is shown.
                    if (UserInfoManager.getInstance().getUid() == customerEntity.client_customer_id) {
                        ToastUtil.show("不能关注自己！");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).showProgressDialog();
                    // The callback closes the progress dialog and updates this row's button, so it
                    // must run after the dialog shown above.
                    SimpleEventCallback<Boolean> callback = new SimpleEventCallback<Boolean>() {
                        @Override
                        public void onCallback(Boolean isSuccess) {
                            handleResult(isSuccess);
                        }

                        public void handleResult(final Boolean isSuccess) {
                            // The pending subscription is released before the UI update; a throw
                            // from unsubscribe is logged and the update still runs.
                            if (phoneBookSubscription != null && !phoneBookSubscription.isUnsubscribed()) {
                                try {
                                    phoneBookSubscription.unsubscribe();
                                    phoneBookSubscription = null;
                                } catch (Throwable e) {
                                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessCircleProFollowView$4$1");
                                }
                            }

                            // The UI work is posted to the current activity's UI thread, so it
                            // runs there whichever thread invokes the callback.
                            BaseYMTApp.getApp().getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((YmtPluginActivity)BaseYMTApp.getApp().getCurrentActivity()).dismissProgressDialog();
                                    if (isSuccess) {
                                        ToastUtil.show("已加关注");

                                        // relation is changed on the entity itself, so a row built
                                        // again from this same object shows the followed state.
                                        customerEntity.relation = 2;
                                        // After a successful follow the id is also sent through
                                        // insertNewCollect, whose response is not read.
                                        insertNewCollect(customerEntity.client_customer_id);

                                        tv_item_contact.setText("已关注");
                                        tv_item_contact.setTextColor(0xFFCFCFCF);
                                        Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_follow_has_focus);
                                        drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.px_37), getContext().getResources().getDimensionPixelSize(R.dimen.px_30));
                                        tv_item_contact.setCompoundDrawables(drawable, null, null, null);
                                        // Removing the listener stops a second follow from this
                                        // row.
                                        tv_item_contact.setOnClickListener(null);
                                        tv_item_contact.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_grey_stroke_with_solid_transparent_corners_px_4));
                                    } else {
                                        ToastUtil.show("关注失败");
                                    }
                                }
                            });
                        }
                    };

                    // The returned subscription is kept so the callback can unsubscribe it when
                    // the result arrives.
                    phoneBookSubscription = PluginWorkHelper.addInPhoneBook(customerEntity.client_customer_id, "", "", callback, "", entity.getStag());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            // Same followed styling as the success path: text, grey colour, no listener, icon and
            // grey border.
            tv_item_contact.setText("已关注");
            tv_item_contact.setTextColor(0xFFCFCFCF);
            tv_item_contact.setOnClickListener(null);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_follow_has_focus);
            drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.px_37), getContext().getResources().getDimensionPixelSize(R.dimen.px_30));
            tv_item_contact.setCompoundDrawables(drawable, null, null, null);
            tv_item_contact.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_grey_stroke_with_solid_transparent_corners_px_4));
        }

        // A tap anywhere on the row opens the user card, including rows whose id is 0.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleProFollowView$5");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                PluginWorkHelper.showUserCard(customerEntity.client_customer_id, BaseYMTApp.getApp().getCurrentPageName(), "", entity.getStag());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return rootView;
    }

    /**
     * Replaces the rows with a freshly requested list. isRequesting blocks overlapping taps while
     * a request is in flight. It is cleared whenever the request completes, whatever its outcome.
     */
    private void loadRecommendList(final UserBusinessCircleEntity entity) {
        // Taps during an unfinished request are ignored.
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        API.fetch(new UserInfoApi.moreTobeCollectRequest(), new IAPICallback<UserInfoApi.moreTobeCollectResponse>() {
            @Override
            public void completedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {
                // Cleared first, so every return path below leaves the guard open for the next
                // tap.
                isRequesting = false;
                // Only a moreTobeCollectRequest with a non-null response is handled; anything else
                // leaves the rows unchanged.
                if (iapiRequest instanceof UserInfoApi.moreTobeCollectRequest && dataResponse != null) {
                    UserInfoApi.moreTobeCollectResponse moreTobeCollectResponse = (UserInfoApi.moreTobeCollectResponse) dataResponse.responseData;
                    if (moreTobeCollectResponse != null && !moreTobeCollectResponse.isStatusError()) {
                        // A missing or empty list keeps the current rows and plays no animation.
                        if (moreTobeCollectResponse.recommend_follow_list != null && moreTobeCollectResponse.recommend_follow_list.size() > 0) {
                            // Old rows are removed only once a non-empty list has arrived, so a
                            // failed refresh never blanks the module.
                            if (recommendFollowLayout != null && recommendFollowLayout.getChildCount() > 0) {
                                recommendFollowLayout.removeAllViews();
                            }

                            if (recommendFollowLayout != null && moreTobeCollectResponse.recommend_follow_list != null) {
                                for (int i = 0; i < moreTobeCollectResponse.recommend_follow_list.size(); i++) {
                                    FollowCustomerInfoEntity followCustomerInfoEntity = moreTobeCollectResponse.recommend_follow_list.get(i);
                                    // Rows are rebuilt with the same entity passed from the change
                                    // tap, and only the last index hides its divider.
                                    recommendFollowLayout.addView(createFollowItem(entity, followCustomerInfoEntity, i == moreTobeCollectResponse.recommend_follow_list.size() - 1));
                                }
                            }

                            // The shared animation slides the new rows in from the right after
                            // they have been added.
                            recommendFollowLayout.startAnimation(translateAnimation);
                        }

                        isRequesting = false;
                    }
                }
            }

            @Override
            public void receivedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {

            }
        }, BusinessCircleProFollowView.this);
    }

    /**
     * Sends a single-id list to the insert request; both callbacks are empty, so the outcome has
     * no effect on this view.
     */
    private void insertNewCollect(long clientCustomerId) {
        List<Long> customerIdList = new ArrayList<>();
        customerIdList.add(clientCustomerId);

        API.fetch(new UserInfoApi.insertNewCollectRequest(customerIdList), new IAPICallback<UserInfoApi.insertNewCollectResponse>() {
            @Override
            public void completedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {

            }

            @Override
            public void receivedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {

            }
        }, this);
    }
}
