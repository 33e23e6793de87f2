/*
 * Shows a user's card page: the customer id and source come from the launching intent, the card
 * response is fetched, and either a business header or a personal header is bound. The response's
 * sections become a sorted, merged list of TestableEntity rows shown through an ABTestAdapter.
 * onCreate, onStart and makeData do not run their bodies directly: each hands an AspectJ closure
 * and join point to EventHandler.aroundPageMethod. The join points are prepared once in the static
 * initializer. The load pipeline and async callbacks fill customerId, cardInfo, inPhoneBook and
 * submitted, which the remark, phone book, IM, call, share and report handlers then read.
 * Subscriptions sit in fields so onDestroy can cancel them.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.ABTestAdapter;
import com.cyrotec.app.mass.user_auth.adapter.SupplyImgAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessFeatureEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.CreditEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.DataInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.DynamicEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.IntroduceEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.MedalEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.PublicNumEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.SupplyEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.TestableEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCardInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCardMergeEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCreditHybridEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserHonestyEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserHonestyRecordEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserYmtTagEntity;
import com.cyrotec.app.mass.user_auth.util.ShowBigBitmapPopPublish;
import com.cyrotec.app.mass.user_auth.view.UserIntroduceView;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.ShareManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.MenuWindow;
import com.cyrotec.app.plugin.common.view.NoScroll2GetChildChangeScrollView;
import com.cyrotec.app.plugin.common.view.SocialSharePop;
import com.cyrotec.app.plugin.common.view.ThreeButton;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 用户名片界面
 */
@PageID(a = "page_user_card")
@PageName(a = "用户名片|用户名片界面")
public class UserCardActivity extends UserAuthActivity {
    /**
     * Join point static parts filled by ajc$preClinit. Entries 0, 5 and 6 describe the onCreate,
     * onStart and makeData executions. Entries 1 to 4, 7 and 8 describe catch clauses whose
     * exceptions are reported through EventHandler.onCatch.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;

    /**
     * Request code that onActivityResult answers by reloading the card through makeData;
     * resultCode and data are not checked.
     */
    public static final int REQUEST_REFRESH = 20;

    private CircleImageView avatarView;
    /**
     * Service source tag passed to PluginWorkHelper.goIM when a chat is started from this page.
     */
    private static final String serviceSource = "SERVICE_SOURCE_USER_CARD";
    private TextView userTypeText;

    private TextView addressText;
    private TextView supplyText;
    /**
     * Bottom bar: button 1 is remark or add-to-phone-book, button 2 opens IM, button 3 calls.
     * updatePhoneBookButton switches button 1's icon and label to match inPhoneBook.
     */
    ThreeButton bottomButtons;
    private ListView rootListView;
    private View structView;
    private View perfectHintView;
    private View editLayout;

    RelativeLayout userInfoLayout;
    private TextView businessTypeText;
    private CircleImageView businessLogo;
    private TextView businessAddressText;
    private TextView businessMainText;
    private TextView businessProductsText;
    private LinearLayout businessProductsLayout;
    RelativeLayout businessInfoLayout;
    private ImageView privilegeImage;
    private LinearLayout businessLevelLayout;
    private TextView shareText;
    /**
     * Request code passed when the remark-and-group page is opened for a result.
     */
    private static final int REQUEST_REMARK = 10;
    /**
     * Static, so every instance shares it and the latest loadCardData call overwrites it. It is
     * appended to tracking names and passed to the phone book add and remove calls.
     */
    public static String source;
    private GridView supplyGrid;
    public ABTestAdapter adapter;
    /**
     * Stays 0 until the "customer_id" extra parses. reportUser treats 0 as a user without an
     * account, and onStartAdvice skips the phone book check while it is 0.
     */
    long customerId;
    /**
     * Window drawing-cache bitmap kept by captureScreen for sharing; onDestroy recycles it.
     */
    private Bitmap screenshot;
    /**
     * Latest card response, null until the first bindCardInfo. getUserName, isBusinessCard,
     * onAvatarClick and onShareClick read it.
     */
    private UserInfoApi.UserCardInfoResponse cardInfo;
    /**
     * The same list instance is handed to the adapter, so buildEntities edits it in place and
     * notifyDataSetChanged picks up the changes.
     */
    private final List<TestableEntity> entities = new ArrayList<>();
    Subscription phoneBookCheckSubscription;
    Subscription removePhoneBookSubscription;
    Subscription addPhoneBookSubscription;
    /**
     * Set from the response's is_in_phone_book and from the phone book callbacks. It decides
     * button 1's label, the menu item and whether remark opens the remark page or adds a contact.
     */
    boolean inPhoneBook;
    /**
     * True once checkInSysConstant returns a non-empty result; onCallClick places a call only when
     * it is set.
     */
    boolean submitted;
    private Subscription sysConstantSubscription;
    private Subscription cardInfoSubscription;

    private String extra;
    /**
     * Exact strings the phone book callbacks must return for the state to change; any other result
     * leaves inPhoneBook as it was.
     */
    String addContactSuccess = "add_contact_sucess";
    String removeContactSuccess = "remove_contact_sucess";

    static {
        // Builds the join point parts before any instance method can pass them to EventHandler.
        ajc$preClinit();
    }

    /**
     * Body used for onCreate: runs the base onCreate first, then inflates this page's layout.
     */
    static final void superOnCreateAdvice(UserCardActivity activity, Bundle bundle, JoinPoint joinPoint) {
        activity.super$onCreate(bundle);
        activity.setContentView(R.layout.activity_user_card);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // Instead of calling super directly, packs this, the bundle and an execution join point
        // into a closure for EventHandler.aroundPageMethod.
        EventHandler.getInstance().aroundPageMethod(((AroundClosure) new UserCardActivity$AjcClosure1(new Object[]{this, bundle, Factory.makeJP(ajc$tjp_0, this, this, bundle)})).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void initViews() {

        structView = findViewById(R.id.img_struct);
        userTypeText = (TextView) findViewById(R.id.tv_user_card_user_type);
        addressText = (TextView) findViewById(R.id.tv_user_card_address);
        supplyText = (TextView) findViewById(R.id.tv_user_card_supply);
        avatarView = (CircleImageView) findViewById(R.id.iv_user_card_avatar);
        bottomButtons = (ThreeButton) findViewById(R.id.tb_user_card_button);
        rootListView = (ListView) findViewById(R.id.lv_user_card_root);
        userInfoLayout = (RelativeLayout) findViewById(R.id.rl_user_card_user_info);
        businessInfoLayout = (RelativeLayout) findViewById(R.id.rl_user_card_business_info);
        privilegeImage = (ImageView) findViewById(R.id.iv_user_card_privilege);
        businessLevelLayout = (LinearLayout) findViewById(R.id.ll_user_card_business_level);
        businessTypeText = (TextView) findViewById(R.id.tv_user_card_business_type);
        businessLogo = (CircleImageView) findViewById(R.id.civ_user_card_business_logo);
        businessAddressText = (TextView) findViewById(R.id.tv_user_card_business_address);
        businessMainText = (TextView) findViewById(R.id.tv_user_card_business_zhuying);
        businessProductsText = (TextView) findViewById(R.id.tv_user_card_business_products);
        businessProductsLayout = (LinearLayout) findViewById(R.id.ll_user_card_business_products);
        supplyGrid = (GridView) findViewById(R.id.gv_user_card_supply);
        perfectHintView = findViewById(R.id.bt_user_card_perfect_hint);
        editLayout = findViewById(R.id.fl_user_card_edit);

        RxView.clicks(avatarView).subscribe(aVoid -> onAvatarClick());
        RxView.clicks(businessLogo).subscribe(aVoid -> onAvatarClick());
        perfectHintView.setOnClickListener(view -> jumpPerfectData());
        editLayout.setOnClickListener(view -> onEditClick());
        findViewById(R.id.fl_user_card_share).setOnClickListener(view -> onShareClick());
        getTitleBar()
                .doScrollMode(getResources().getDimensionPixelSize(R.dimen.px_120),
                        (NoScroll2GetChildChangeScrollView) findViewById(R.id.sv_user_card_scroll));

        // Maps the three bottom buttons to remark or phone book, IM and call, in that order.
        bottomButtons.setOnButtonItemClickListener(new ThreeButton.OnButtonItemClickListener() {
            @Override
            public void onButton1() {
                onRemarkClick();

            }

            @Override
            public void onButton2() {
                startIm(customerId);

            }

            @Override
            public void onButton3() {
                onCallClick();

            }
        });
    }

    /**
     * Tracks the event, opens the identity page from client config, then closes this card.
     */
    final void jumpPerfectData() {
        onTrackEvent("function", "perfect_data");
        PluginWorkHelper.jump(ClientConfigManager.getIdentityUrl());
        finish();
    }

    /**
     * Own card gets an empty menu. Other users get remark, a phone book toggle and complain. The
     * toggle's icon and text use inPhoneBook as it stands when the menu is built.
     */
    public List<MenuWindow.MenuItem> onCreateMenu() {
        List<MenuWindow.MenuItem> items;
        if (isSelf()) {
            items = new ArrayList<>();
        } else {
            items = new ArrayList<>();
            items.add(MenuWindow.newMenu(R.drawable.chat_remark_icon, getString(R.string.remark_and_group), view -> onRemarkClick()));
            items.add(MenuWindow.newMenu(inPhoneBook ? R.drawable.move_out_of_phone_book : R.drawable.move_in_phone_book, getString(inPhoneBook ? R.string.remove_in_phone_book : R.string.add_to_phone_book), view -> onPhoneBookClick()));
            items.add(MenuWindow.newMenu(R.drawable.chat_comolain_icon, getString(R.string.chat_complain), view -> reportUser()));
        }

        return items;
    }

    @Override
    protected void onDestroy() {
        if (phoneBookCheckSubscription != null && !phoneBookCheckSubscription.isUnsubscribed()) {
            try {
                phoneBookCheckSubscription.unsubscribe();
                phoneBookCheckSubscription = null;
            } catch (Throwable e) {
                EventHandler.getInstance().onCatch(Factory.makeJP(ajc$tjp_1, this, null, e));
            }
        }
        if (sysConstantSubscription != null && !sysConstantSubscription.isUnsubscribed()) {
            try {
                sysConstantSubscription.unsubscribe();
                sysConstantSubscription = null;
            } catch (Throwable e) {
                EventHandler.getInstance().onCatch(Factory.makeJP(ajc$tjp_2, this, null, e));
            }
        }
        if (removePhoneBookSubscription != null && !removePhoneBookSubscription.isUnsubscribed()) {
            try {
                removePhoneBookSubscription.unsubscribe();
                removePhoneBookSubscription = null;
            } catch (Throwable e) {
                EventHandler.getInstance().onCatch(Factory.makeJP(ajc$tjp_3, this, null, e));
            }
        }
        if (addPhoneBookSubscription != null && !addPhoneBookSubscription.isUnsubscribed()) {
            try {
                addPhoneBookSubscription.unsubscribe();
                addPhoneBookSubscription = null;
            } catch (Throwable e) {
                EventHandler.getInstance().onCatch(Factory.makeJP(ajc$tjp_4, this, null, e));
            }
        }
        if (cardInfoSubscription != null && !cardInfoSubscription.isUnsubscribed()) {
            cardInfoSubscription.unsubscribe();
        }
        // After the base teardown, the static UserIntroduceView.lineCount is reset to 0 and the
        // captured screenshot is recycled if it has not been already.
        super.onDestroy();
        UserIntroduceView.lineCount = 0;
        if (screenshot != null && !screenshot.isRecycled()) {
            screenshot.recycle();
        }
    }

    /**
     * Stops at once when interceptUnbound returns true. Reporting yourself or a user with
     * customerId 0 only shows a hint. Otherwise a configured complain URL gets the id appended,
     * for example id 42 turns "…toId=" into "…toId=42". A fixed page with a toCustomerId parameter
     * is used when no URL is configured.
     */
    final void reportUser() {
        if (getPhoneNumberManager().interceptUnbound("", getPageTag())) {
            return;
        }
        onTrackEvent("click", "report");
        if (isSelf()) {
            showHint(getString(R.string.not_report_self));
        } else if (customerId == 0) {
            showHint(getString(R.string.not_in_ymt));
        } else {
            String url = ClientConfigManager.getUserCardComplainUrl();
            if (TextUtils.isEmpty(url)) {
                PluginWorkHelper.jumpWebPage("http://www.account.example/fe/auditform/jb_index.html?type=complain&app_source_code=card&toCustomerId=" + customerId);
            } else {
                PluginWorkHelper.jumpWebPage(url + customerId);
            }
        }
    }


    /**
     * Blocked by the phone-binding check; on your own card only a hint is shown.
     */
    final void onRemarkClick() {
        if (getPhoneNumberManager().interceptUnbound("", getPageTag())) {
            return;
        }
        if (isSelf()) {
            showHint(getString(R.string.not_remaik_self));
        } else {
            handleFocusOrRemark(getUserName());
        }
    }

    /**
     * The first tap adds the user to the phone book, and the progress dialog shown here is
     * dismissed by addToPhoneBook's callback. Once in the phone book, the remark-and-group page
     * opens for a result under REQUEST_REMARK.
     */
    private void handleFocusOrRemark(String name) {
        if (!inPhoneBook) {
            showProgressDialog();
            onTrackEvent("click", "add_focus");
            addToPhoneBook();
        } else {
            onTrackEvent("click", "remark");
            PluginWorkHelper.goRemarkAndGroupPageForResult(getActivity(), customerId, name, false, REQUEST_REMARK);
        }
    }

    /**
     * Null-safe: returns null when no response or no user_info has been bound yet.
     */
    final String getUserName() {
        return cardInfo != null && cardInfo.user_info != null ? cardInfo.user_info.getName() : null;
    }

    /**
     * Toggles phone book membership after the binding and self checks. Both branches show a
     * progress dialog that the callback dismisses whatever the result.
     */
    final void onPhoneBookClick() {
        if (getPhoneNumberManager().interceptUnbound("", getPageTag())) {
            return;
        }
        if (isSelf()) {
            showHint(getString(R.string.not_add_phone_book_self));
            return;
        }
        if (inPhoneBook) {
            showProgressDialog();
            // Clears inPhoneBook and refreshes button 1 only when the result equals
            // removeContactSuccess.
            StringCallback callback = new StringCallback() {
                @Override
                public void callback(String result) {
                    dismissProgressDialog();
                    if (removeContactSuccess.equals(result)) {
                        inPhoneBook = false;
                        updatePhoneBookButton();
                    }
                }
            };
            removePhoneBookSubscription = PluginWorkHelper.removeInPhoneBook(customerId, callback, source);
        } else {
            onTrackEvent("click", "add_phone_book");
            showProgressDialog();
            addToPhoneBook();
        }

    }


    /**
     * Callers must show the progress dialog first, because the callback always dismisses it; both
     * callers do. On an exact addContactSuccess result, inPhoneBook becomes true and button 1
     * switches to remark.
     */
    private void addToPhoneBook() {
        StringCallback callback = new StringCallback() {
            @Override
            public void callback(String result) {
                dismissProgressDialog();
                if (addContactSuccess.equals(result)) {
                    inPhoneBook = true;
                    updatePhoneBookButton();
                }
            }
        };
        addPhoneBookSubscription = PluginWorkHelper.addInPhoneBook(customerId, getUserName(), callback, source);
    }

    /**
     * Body used for onStart: runs the base onStart and, once the id is known, asks whether the
     * user is in the phone book. Only a positive answer sets inPhoneBook, so a negative answer
     * never clears a value already set.
     */
    static final void onStartAdvice(UserCardActivity activity, JoinPoint joinPoint) {
        activity.super$onStart();
        if (activity.customerId != 0) {
            activity.phoneBookCheckSubscription = PluginWorkHelper.checkInPhoneBook(activity.customerId, new StringCallback() {
                @Override
                public void callback(String result) {
                    if (activity.addContactSuccess.equals(result)) {
                        activity.inPhoneBook = true;
                        activity.updatePhoneBookButton();
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        // Wraps onStart in an execution join point and hands it to EventHandler.aroundPageMethod.
        EventHandler.getInstance().aroundPageMethod(((AroundClosure) new UserCardActivity$AjcClosure3(new Object[]{this, Factory.makeJP(ajc$tjp_5, this, this)})).linkClosureAndJoinPoint(69648));
    }

    final void updatePhoneBookButton() {
        if (inPhoneBook) {
            bottomButtons.getButton_1().setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_remark_blow, 0, 0, 0);
            bottomButtons.getButton_1().setText(R.string.remark_and_group);
        } else {
            bottomButtons.getButton_1().setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_to_phone_book_blow, 0, 0, 0);
            bottomButtons.getButton_1().setText(R.string.add_to_phone_book);
        }
    }

    /**
     * Reads the source extra, falling back to the app's current page when the extra is empty. A
     * missing or non-numeric customer_id makes parseLong throw. The empty error handler swallows
     * that, so customerId keeps its earlier value and initShareButton is not called.
     * Observable.just subscribes synchronously, so customerId is assigned before the card request
     * below is built.
     */
    static final void loadCardData(UserCardActivity activity, JoinPoint joinPoint) {
        String sourceExtra = activity.getIntent().getStringExtra("source");
        if (TextUtils.isEmpty(sourceExtra)) {
            source = UserAuthApp.getInstance().getCurrentPage();
        } else {
            source = sourceExtra;
        }

        activity.extra = activity.getIntent().getStringExtra("extra");

        Observable.just(activity.getIntent().getStringExtra("customer_id")).map(Long::parseLong).doOnNext(aLong -> activity.customerId = aLong).subscribe(aLong -> activity.initShareButton(), throwable -> {
        });

        // Each card response, delivered on the main thread, is bound, schedules a screenshot and
        // rebuilds the list rows. Only business cards go on to fetch shop supplies, with arguments
        // 50 and 0. Errors anywhere in the chain are swallowed.
        activity.cardInfoSubscription = activity.rxAPI.fetchOverCache(new UserInfoApi.NewUserCardInfoRequst(activity.customerId, activity.extra))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(activity::bindCardInfo)
                .doOnNext(newUserCardInfoResponse -> activity.delayCapture())
                .doOnNext(newUserCardInfoResponse -> activity.buildEntities(newUserCardInfoResponse))
                .filter(newUserCardInfoResponse -> activity.isBusinessCard())
                .flatMap(newUserCardInfoResponse -> activity.rxAPI.fetchOverCache(new UserInfoApi.ShopInfoRequest(activity.customerId, 50, 0)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::showSupplies, throwable -> {
                });

        // observeOn posts delivery to the main thread, so on the first load bindCardInfo has not
        // yet run here. cardInfo is still null, isBusinessCard is false, and this event goes to
        // the user_card_page branch of onTrackEvent.
        activity.onTrackEvent("first_from", source);
        if (activity.isSelf()) {
            activity.onTrackEvent("see_self", source);
            activity.getTitleBar().getMenuView().setVisibility(View.GONE);
        }
    }

    /**
     * Creates the nine join point static parts from method and catch-clause signatures, in the
     * index order the fields use.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("UserCardActivity.java", UserCardActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.UserCardActivity", "android.os.Bundle", "bundle", "", "void"), 140);
        ajc$tjp_1 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.UserCardActivity", "java.lang.Throwable", "<missing>"), 227);
        ajc$tjp_2 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.UserCardActivity", "java.lang.Throwable", "<missing>"), 235);
        ajc$tjp_3 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.UserCardActivity", "java.lang.Throwable", "<missing>"), 244);
        ajc$tjp_4 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.UserCardActivity", "java.lang.Throwable", "<missing>"), 254);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "com.cyrotec.app.mass.user_auth.activity.UserCardActivity", "", "", "", "void"), 398);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "makeData", "com.cyrotec.app.mass.user_auth.activity.UserCardActivity", "", "", "", "void"), 427);
        ajc$tjp_7 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.UserCardActivity", "java.lang.NullPointerException", "e"), 871);
        ajc$tjp_8 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.UserCardActivity", "java.lang.Throwable", "e"), 911);
    }


    /**
     * Reload entry point, also called from onActivityResult. It wraps the card load in an
     * execution join point for EventHandler.aroundPageMethod.
     */
    protected void makeData() {

        EventHandler.getInstance().aroundPageMethod(((AroundClosure) new UserCardActivity$AjcClosure5(new Object[]{this, Factory.makeJP(ajc$tjp_6, this, this)})).linkClosureAndJoinPoint(69648));

    }

    /**
     * Waits 500 ms after a response so the newly bound views can lay out and draw before the
     * window is captured.
     */
    final void delayCapture() {
        avatarView.postDelayed(this::captureScreen, 500L);
    }

    /**
     * Keeps only the first usable capture: once a non-recycled screenshot exists, later calls
     * return at once. The bitmap is the decor view's drawing cache, not a separate copy.
     */
    final void captureScreen() {
        if (screenshot != null && !screenshot.isRecycled()) {
            return;
        }
        View cv = getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();
        if (bmp != null && !bmp.isRecycled()) {
            screenshot = bmp;
        }

    }

    /**
     * A null or empty supplies list leaves the supply title and grid as they were. A tapped grid
     * position indexes the same list to get the supply_id for the detail page.
     */
    private void showSupplies(UserInfoApi.ShopInfoResponse shopInfoResponse) {
        if (shopInfoResponse.supplies != null && shopInfoResponse.supplies.size() > 0) {
            supplyText.setVisibility(View.VISIBLE);
            supplyGrid.setVisibility(View.VISIBLE);
            supplyGrid.setAdapter(new SupplyImgAdapter(shopInfoResponse.supplies, getActivity()));
            RxAdapterView.itemClicks(supplyGrid).subscribe(integer -> {
                onTrackEvent("function", "supply");
                PluginWorkHelper.showSupplyDetail(shopInfoResponse.supplies.get(integer).supply_id, isSelf(), -1, false);
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_REFRESH) {
            makeData();
        }
    }

    /**
     * On another user's card the title-bar action becomes a share button. On your own card the
     * edit layout's parent is made visible instead.
     */
    final void initShareButton() {
        if (!isSelf()) {
            shareText = (TextView) getTitleBar().findViewById(R.id.tv_title_bar_action);
            shareText.setVisibility(View.VISIBLE);
            shareText.setText("分享");
            shareText.setOnClickListener(view -> onShareClick());
        } else {
            ((View) editLayout.getParent()).setVisibility(View.VISIBLE);
        }
    }


    /**
     * A business card opens the business-card URL when one is set; otherwise the generic edit page
     * opens. The card closes either way.
     */
    final void onEditClick() {
        onTrackEvent("function", "go_edit");
        if (isBusinessCard() && !TextUtils.isEmpty(UserInfoManager.getInstance().getBusinessCardUrl())) {
            PluginWorkHelper.jump(UserInfoManager.getInstance().getBusinessCardUrl());
        } else {
            PluginWorkHelper.editUserInfo();
        }
        finish();
    }

    /**
     * cardInfo is stored first so isBusinessCard, inside bindUserInfo and the later steps, sees
     * this response. loadSysConstant binds the user info a second time when its callback arrives.
     */
    private void bindCardInfo(UserInfoApi.UserCardInfoResponse userCardInfoResponse) {
        this.cardInfo = userCardInfoResponse;
        loadSysConstant(userCardInfoResponse);
        bindUserInfo(userCardInfoResponse);
        bindVipTag(userCardInfoResponse);
        refreshAdapter();
    }

    /**
     * Uses only the first VIP id, looked up with category 2 in the tag config. With a tag found,
     * the big icon goes into privilegeImage and the tag background becomes the personal header
     * background once it loads. Tapping the icon opens the tag's target URL. A null or empty list,
     * or an unknown id, changes nothing.
     */
    private void bindVipTag(UserInfoApi.UserCardInfoResponse userCardInfoResponse) {
        if (userCardInfoResponse.user_info != null) {
            List<Integer> vip = userCardInfoResponse.user_info.getVip();
            if (vip == null || vip.size() == 0) {
                return;
            }
            Integer id = vip.get(0);
            YmtTagEntity tag = YmtTagsConfigManager.getInstance().getYmtTagById(2, id);
            if (tag != null) {
                ImageLoadManager.loadImage(this, tag.big_icon, privilegeImage);

                ImageLoader.getInstance().loadImage(tag.bg, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                        if (loadedImage != null) {
                            userInfoLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), loadedImage));
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
                privilegeImage.setOnClickListener(view1 -> {
                    startActivity(tag.target_url);
                    onTrackEvent("click", "vip");
                });
            }
        }
    }

    /**
     * The adapter is created once, with the customerId known at that moment; later calls only
     * notify it of changes to the shared entities list.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new ABTestAdapter(entities, getActivity(), customerId);
            rootListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the rows from scratch. Each section is added only when present, and list-type
     * sections only when they hold data. The user info row appears only for business cards with a
     * non-empty address. The rows are sorted by TestableEntity's own ordering, then merged and
     * redisplayed.
     */
    final void buildEntities(UserInfoApi.UserCardInfoResponse u) {
        //刷新之前要先隐藏结构图
        structView.setVisibility(View.GONE);
        entities.clear();
        UserYmtTagEntity tag = u.ymt_tag_info;
        if (tag != null) {
            entities.add(tag);
        }
        AuthInfoEntity auth = u.auth_info;
        if (auth != null && auth.data != null) {
            entities.add(auth);
        }

        UserCardInfoEntity info = u.user_info;
        if (info != null && !TextUtils.isEmpty(info.getAddress()) && u.is_business) {
            entities.add(info);
        }
        //如果是自己则缓存一下地址和主营信息
        if (isSelf() && info != null) {
            UserAuthPrefrences.getSharedInstance().putAddress(String.valueOf(this.customerId), info.getAddress());
            UserAuthPrefrences.getSharedInstance().putBusiness(String.valueOf(this.customerId), info.getBusiness());
        }

        DataInfoEntity inquiry = u.data_info;
        if (inquiry != null && inquiry.data != null && inquiry.data.size() > 0) {
            entities.add(inquiry);
        }

        DataInfoEntity purchase = u.business_data_info;
        if (purchase != null && purchase.data != null && purchase.data.size() > 0) {
            entities.add(purchase);
        }

        UserHonestyRecordEntity honest = u.honesty_record;
        if (honest != null) {
            entities.add(honest);
        }

        CreditEntity credit = u.credit;
        if (credit != null) {
            entities.add(credit);
        }

        DynamicEntity dynamics = u.dynamic;
        if (dynamics != null && dynamics.getData() != null && dynamics.getData().size() > 0) {
            entities.add(dynamics);
        }

        IntroduceEntity introduceEntity = u.introduce;
        if (introduceEntity != null) {
            entities.add(introduceEntity);

            // On your own card the introduce text is stored in UserInfoManager, with an empty
            // string when other_desc is empty.
            if (isSelf()) {
                if (!TextUtils.isEmpty(introduceEntity.other_desc)) {
                    UserInfoManager.getInstance().setIntroduce(introduceEntity.other_desc);
                } else {
                    UserInfoManager.getInstance().setIntroduce("");
                }
            }
        }

        SupplyEntity supplyEntity = u.supply;
        if (supplyEntity != null) {
            entities.add(supplyEntity);
        }

        BusinessFeatureEntity businessFeatureEntity = u.business_feature;
        if (businessFeatureEntity != null) {
            entities.add(businessFeatureEntity);
        }

        MedalEntity medalEntity = u.medal;
        if (medalEntity != null && medalEntity.getData() != null && medalEntity.getData().size() > 0) {
            entities.add(medalEntity);
        }

        UserHonestyEntity honestyEntity = u.honesty;
        if (honestyEntity != null) {
            entities.add(honestyEntity);
        }

        UserCreditHybridEntity userCreditHybridEntity = u.credit_hybrid;
        if (userCreditHybridEntity != null) {
            entities.add(userCreditHybridEntity);
        }

        PublicNumEntity publicNumEntity = u.public_num;
        if (publicNumEntity != null) {
            entities.add(publicNumEntity);
        }

        Collections.sort(entities);

        mergeEntities();
        refreshAdapter();
    }

    // Adjacent entries with the same index are combined into one merged entry
    private void mergeEntities() {
        Map<String, UserCardMergeEntity> maps = new HashMap<>();
        TestableEntity previous = null;
        for (TestableEntity entity : entities) {
            if (maps.containsKey(entity.index)) {
                maps.get(entity.index).list.add(entity);
            } else {
                if (previous != null && previous.index.equals(entity.index)) {
                    List<TestableEntity> list = new ArrayList<>();
                    list.add(previous);
                    list.add(entity);
                    UserCardMergeEntity mergeEntity = new UserCardMergeEntity(list);
                    mergeEntity.index = entity.index;
                    maps.put(entity.index, mergeEntity);
                }
            }
            previous = entity;
        }

        for (Map.Entry<String, UserCardMergeEntity> entry : maps.entrySet()) {
            entities.removeAll(entry.getValue().list);
            entities.add(entry.getValue());
        }
        Collections.sort(entities);
    }

    /**
     * Async check whose callback sets submitted from a non-empty result, then rebinds the user
     * info with the same response.
     */
    private void loadSysConstant(final UserInfoApi.UserCardInfoResponse userCardInfoResponse) {

        sysConstantSubscription = PluginWorkHelper.checkInSysConstant(customerId, new StringCallback() {
            @Override
            public void callback(String result) {
                submitted = !TextUtils.isEmpty(result);
                bindUserInfo(userCardInfoResponse);
            }
        });

    }

    /**
     * Does nothing without user_info. Otherwise inPhoneBook is overwritten from is_in_phone_book,
     * value 1 meaning yes, on every bind, including the rebind from loadSysConstant.
     */
    private void bindUserInfo(UserInfoApi.UserCardInfoResponse userCardInfoResponse) {
        UserCardInfoEntity userCardInfoEntity = userCardInfoResponse.user_info;
        if (userCardInfoEntity != null) {
            inPhoneBook = userCardInfoResponse.is_in_phone_book == 1;
            updatePhoneBookButton();
            if (isBusinessCard()) {
                bindBusinessInfo(userCardInfoEntity);
            } else {
                bindPersonalInfo(userCardInfoEntity);
            }
        }
    }

    /**
     * False until the first response is bound, so tracking and edit before then take the
     * personal-card path.
     */
    final boolean isBusinessCard() {
        return cardInfo != null && cardInfo.is_business;
    }

    /**
     * Without an avatar the logo is hidden and the address and product rows are centred, with
     * fixed margins. A star level of 3 or more shows that many level icons, for example level 4
     * with five children shows the first four and hides the fifth. A lower level hides the whole
     * row and resizes the type text.
     */
    private void bindBusinessInfo(UserCardInfoEntity userCardInfoEntity) {
        businessInfoLayout.setVisibility(View.VISIBLE);
        userInfoLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(userCardInfoEntity.getUser_avatar())) {
            businessLogo.setVisibility(View.GONE);
            businessAddressText.setGravity(Gravity.CENTER_HORIZONTAL);
            ((ViewGroup.MarginLayoutParams) businessProductsLayout.getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_45);
            ((ViewGroup.MarginLayoutParams) businessProductsLayout.getLayoutParams()).leftMargin = getResources().getDimensionPixelSize(R.dimen.px_36);
            ((ViewGroup.MarginLayoutParams) businessAddressText.getLayoutParams()).leftMargin = getResources().getDimensionPixelSize(R.dimen.px_36);
            businessProductsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            ImageLoadManager.loadAvatar(getActivity(), userCardInfoEntity.getUser_avatar(), businessLogo);
        }

        if (!TextUtils.isEmpty(userCardInfoEntity.getBusiness())) {
            businessProductsText.setText(userCardInfoEntity.getBusiness());
        } else {
            businessMainText.setVisibility(View.INVISIBLE);
            businessProductsText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(userCardInfoEntity.getYmt_star_name())) {
            businessTypeText.setText(Html.fromHtml(userCardInfoEntity.getYmt_star_name()));
            businessTypeText.setVisibility(View.VISIBLE);
        } else {
            businessTypeText.setVisibility(View.INVISIBLE);
        }
        businessAddressText.setText(userCardInfoEntity.getName());

        int count = businessLevelLayout.getChildCount();
        if (userCardInfoEntity.getYmt_star_level() >= 3) {
            for (int i = 0; i < count; i++) {
                if (i < userCardInfoEntity.getYmt_star_level()) {
                    businessLevelLayout.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    businessLevelLayout.getChildAt(i).setVisibility(View.GONE);
                }
            }
        } else {
            businessLevelLayout.setVisibility(View.GONE);
            businessTypeText.setTextSize(DisplayUtil.getFontSize(R.dimen.px_32));
        }


        if (!TextUtils.isEmpty(userCardInfoEntity.getCard_bg())) {
            ImageLoader.getInstance().loadImage(userCardInfoEntity.getCard_bg(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    if (loadedImage != null) {
                        businessInfoLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), loadedImage));
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }

        // The title stays empty while the scroll listener reports 0 and shows the user name
        // otherwise.
        setTitleText("");
        getTitleBar().setScrollModeListener(i -> {
            if (i == 0) {
                setTitleText("");
            } else {
                setTitleText(getUserName());
            }

        });
    }

    /**
     * On your own card, a missing address, user type or business shows the completion prompt
     * instead of the text. Otherwise the type line reads, for example, user type "X" with business
     * "Y" as "X  主营：Y", and just "X" when business is empty. The title falls back to a fixed label
     * when the name is empty.
     */
    private void bindPersonalInfo(UserCardInfoEntity userCardInfoEntity) {

        businessInfoLayout.setVisibility(View.GONE);
        userInfoLayout.setVisibility(View.VISIBLE);
        supplyText.setVisibility(View.GONE);
        if (TextUtils.isEmpty(userCardInfoEntity.getUser_avatar())) {
            avatarView.setImageResource(R.drawable.avatar_img);
        } else {
            ImageLoadManager.loadAvatar(this, userCardInfoEntity.getUser_avatar(), avatarView);
        }
        if (isSelf() && (TextUtils.isEmpty(userCardInfoEntity.getAddress()) || TextUtils.isEmpty(userCardInfoEntity.getUser_type()) || TextUtils.isEmpty(userCardInfoEntity.getBusiness()))) {
            perfectHintView.setVisibility(View.VISIBLE);
        } else {
            perfectHintView.setVisibility(View.GONE);
            addressText.setText(userCardInfoEntity.getAddress());
            userTypeText.setText(String.format("%s%s", userCardInfoEntity.getUser_type(), TextUtils.isEmpty(userCardInfoEntity.getBusiness()) ? "" : "  主营：" + userCardInfoEntity.getBusiness()));
        }
        if (TextUtils.isEmpty(userCardInfoEntity.getName())) {
            setTitleText("用户名片");
        } else {
            setTitleText(getUserName());
        }


    }

    /**
     * Acts only when the bound user has a non-empty avatar URL; it opens a large-image popup
     * anchored on the avatar and tracks the URL.
     */
    final void onAvatarClick() {
        onTrackEvent("click", "avatar");
        if (cardInfo != null && cardInfo.user_info != null && !TextUtils.isEmpty(cardInfo.user_info.getUser_avatar())) {
            String url = cardInfo.user_info.getUser_avatar();
            if (TextUtils.isEmpty(url)) {
                url = "687997178";
            }

            new ShowBigBitmapPopPublish(url, 0, null, getActivity(), false).show(avatarView);
            StatServiceUtil.track("ymt_image", "url", TextUtils.isEmpty(url) ? "" : url);
        }
    }

    /**
     * Business cards log to business_card, with "first_from" mapped to business_source. Other
     * events are logged twice, once plain and once prefixed with source, for example source "home"
     * and name "share" give "home_share". Personal cards send both variants as user_card_page
     * events under the given type.
     */
    public void onTrackEvent(String type, String name) {
        if (isBusinessCard()) {
            if ("first_from".equals(type)) {
                StatServiceUtil.track("business_card", "business_source", name);
            } else {
                StatServiceUtil.track("business_card", "function", name);
                StatServiceUtil.track("business_card", "function", source + "_" + name);
            }
        } else {
            StatServiceUtil.trackEvent("user_card_page", type, name, null, null);
            StatServiceUtil.trackEvent("user_card_page", type, source + "_" + name, null, null);
        }
    }

    /**
     * Click tracking happens before the phone-binding check. With no response bound, reading the
     * avatar throws a NullPointerException, which is reported to EventHandler and ends the share.
     * The share is type 3, with the id as a string argument and the screenshot, which stays null
     * if no capture has happened yet.
     */
    final void onShareClick() {
        onTrackEvent("click", "share");
        if (isSelf()) {
            onTrackEvent("function", "self_share");
        }
        if (getPhoneNumberManager().interceptUnbound("", getPageTag())) {
            return;
        }
        String user_avatar = null;
        try {
            user_avatar = cardInfo.user_info.getUser_avatar();
        } catch (NullPointerException e) {
            EventHandler.getInstance().onCatch(Factory.makeJP(ajc$tjp_7, this, null, e));
            return;
        }
        ShareManager.ShareBuilder builder = new ShareManager.ShareBuilder()
                .setShare_type(3)
                .setArg("" + customerId)
                .setActivity(getActivity())
                .setTitle(getResources().getString(R.string.share_supply_title))
                .setImageUrl(user_avatar)
                .setBitmap(screenshot);

        SocialSharePop socialSharePop = new SocialSharePop(builder);
        socialSharePop.show(getWindow().getDecorView());
    }

    @Override
    public void onBackPressed(View view) {
        super.onBackPressed(view);
        onTrackEvent("click", "back");
    }

    /**
     * Calls only after loadSysConstant has marked the user submitted; otherwise a hint is shown.
     * Any failure is reported, printed and followed by dismissing a progress dialog.
     */
    final void onCallClick() {
        onTrackEvent("click", "call_phone");
        try {
            if (submitted) {

                CallTransferManager.getInstance().call400(getActivity(), "name_card", customerId + "", customerId);

            } else {
                showHint(getString(R.string.no_submit_hint));
            }
        } catch (Throwable e) {
            EventHandler.getInstance().onCatch(Factory.makeJP(ajc$tjp_8, this, null, e));
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    /**
     * All hints share one titled dialog helper.
     */
    private void showHint(String str) {
        DialogHelper.showHintDialog(getActivity(), getString(R.string.win_xin_ti_shi), str);
    }

    /**
     * Blocked by the phone-binding check; chatting with yourself shows a hint instead.
     */
    private void startIm(long customerId) {
        if (getPhoneNumberManager().interceptUnbound("", getPageTag())) {
            return;
        }
        if (isSelf()) {
            showHint(getString(R.string.not_sy_self));
        } else {
            onTrackEvent("click", "go_im");
            PluginWorkHelper.goIM(customerId, getUserName(), serviceSource);
        }
    }

    private void showAuthInfo() {
        PluginWorkHelper.showUserAuthInfo(customerId);
    }

    /**
     * Compares the logged-in uid with customerId; before customerId is set it compares against 0.
     */
    final boolean isSelf() {
        return UserInfoManager.getInstance().getUid() == customerId;
    }

    /**
     * Puts the id under "customer_id", the key loadCardData parses.
     */
    public static Intent getInstent2me(String customerId) {
        final Intent intent = createIntent(UserCardActivity.class);
        intent.putExtra("customer_id", customerId);
        return intent;
    }

    public static Intent getInstent2me(String name, String adress, String phone, String ymtId) {
        final Intent intent = createIntent(UserCardActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("adress", adress);
        intent.putExtra("phone", phone);
        intent.putExtra("ymt_id", ymtId);
        return intent;
    }

    /**
     * Bridges let the static advice bodies reach the base class lifecycle methods, since a static
     * method cannot call super.
     */
    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onStart() {
        super.onStart();
    }


}
