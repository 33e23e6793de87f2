/*
 * Screen where the user shares a QR code for reward points, with every lifecycle and click method
 * routed through EventHandler advice. Each public entry point builds an AspectJ join point and
 * packs its arguments into an around closure for the handler. When the handler proceeds, the
 * closure calls a static method that holds the real body. onCreate inflates the layout into
 * rootView, wires the views and starts the share-info request, whose callback fills qrCodeImage,
 * qrBitmap and shareUrl. onCreateView then hands back that same rootView, and clicks pass through
 * aroundClick and then aroundInnerClick before performOnClick runs.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.ShareManager;
import com.cyrotec.app.plugin.common.view.SocialSharePop;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述：分享二维码获得积分
 */
public class ShareQRCodeFragment extends YmtPluginFragment implements View.OnClickListener {

    /**
     * Built once by initStaticParts when the class loads; each call creates its JoinPoint from the
     * matching part.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private static JoinPoint.StaticPart onResumeStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Inflated once in performOnCreate and reused by every onCreateView call.
     */
    private View rootView;
    private TextView phoneAccountText;
    private TextView rewardRuleText;
    private TextView scoreText;
    private TextView nameCardText;
    /**
     * Package-private, like qrBitmap and shareUrl, so ShareQRCodeFragment$2 can fill them when the
     * share response arrives.
     */
    ImageView qrCodeImage;
    private Button shareButton;
    Bitmap qrBitmap;
    String shareUrl;

    static {
        initStaticParts();
    }

    // Join point descriptions used by the woven advice
    private static void initStaticParts() {
        Factory factory = new Factory("ShareQRCodeFragment.java", ShareQRCodeFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.cyrotec.app.mass.user_auth.fragment.ShareQRCodeFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 50);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.fragment.ShareQRCodeFragment",
                "android.os.Bundle", "savedInstanceState", "", "void"), 58);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.cyrotec.app.mass.user_auth.fragment.ShareQRCodeFragment", "",
                "", "", "void"), 93);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.ShareQRCodeFragment",
                "android.view.View", "v", "", "void"), 110);
    }

    /**
     * Body of onCreateView; it never inflates and relies on onCreate, which the fragment lifecycle
     * runs first, having already built rootView.
     */
    static final View reuseRootView(ShareQRCodeFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        // A view can have only one parent, so when the view hierarchy is re-created the old
        // container must release rootView before it is returned again.
        if (fragment.rootView.getParent() != null) {
            ((ViewGroup) fragment.rootView.getParent()).removeView(fragment.rootView);
        }
        return fragment.rootView;
    }

    /**
     * The result is whatever aroundLifecycle returns, cast to View; when the handler proceeds,
     * that is reuseRootView's rootView.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoinPoint point = Factory.makeJP(onCreateViewStaticPart, this, this,
                new Object[]{inflater, container, savedInstanceState});
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {this, inflater, container, savedInstanceState, point};
        return (View) handler.aroundLifecycle(
                ((AroundClosure) new ShareQRCodeFragment$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
    }

    static final void performOnCreate(ShareQRCodeFragment fragment, Bundle savedInstanceState, JoinPoint point) {
        // The superclass onCreate runs first through the super$onCreate helper, because a static
        // method cannot call super directly.
        fragment.super$onCreate(savedInstanceState);
        // Inflated with a null parent, so it has no container until onCreateView returns it.
        fragment.rootView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_share_qrcode, null);
        fragment.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {this, savedInstanceState, point};
        handler.aroundLifecycle(
                ((AroundClosure) new ShareQRCodeFragment$AjcClosure3(state)).linkClosureAndJoinPoint(69648));
    }

    /**
     * Looks up each view in rootView, fills the fixed texts and wires the listeners, then starts
     * the share request; it must run after rootView is inflated.
     */
    private void initViews() {
        qrCodeImage = (ImageView) rootView.findViewById(R.id.img_qrcode);
        qrCodeImage.setOnClickListener(this);

        rewardRuleText = (TextView) rootView.findViewById(R.id.tv_qrcode_reward_rule);
        rewardRuleText.setText(Html.fromHtml(UserAuthApp.getContext().getString(R.string.qrcode_reward_rule_1)));

        scoreText = (TextView) rootView.findViewById(R.id.tv_qrcode_score);
        // Reward points are read once at creation, so the score text is not refreshed on resume.
        scoreText.setText(Html.fromHtml(UserAuthApp.getContext().getString(R.string.qrcode_all_reward, UserInfoManager.getInstance().getRewardPoints())));

        // Filled in performOnResume rather than here, so the phone number is read again each time
        // the fragment resumes.
        phoneAccountText = (TextView) rootView.findViewById(R.id.tv_phone_account);

        shareButton = (Button) rootView.findViewById(R.id.btn_share_qrcode_tofriends);
        shareButton.setOnClickListener(this);

        nameCardText = (TextView) rootView.findViewById(R.id.tv_to_my_name_card);
        // The name-card text uses its own listener class instead of this fragment's onClick.
        nameCardText.setOnClickListener(new ShareQRCodeFragment$1(this));
        requestShareInfo();
    }

    static final void performOnResume(ShareQRCodeFragment fragment, JoinPoint point) {
        fragment.super$onResume();
        // Relies on initViews having set phoneAccountText during onCreate.
        fragment.phoneAccountText.setText(Html.fromHtml(UserAuthApp.getContext().getString(R.string.qrcode_phone_account, PhoneNumberManager.getInstance().getPhoneNumber())));
    }

    @Override
    public void onResume() {
        JoinPoint point = Factory.makeJP(onResumeStaticPart, this, this);
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {this, point};
        handler.aroundLifecycle(
                ((AroundClosure) new ShareQRCodeFragment$AjcClosure5(state)).linkClosureAndJoinPoint(69648));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    static final void performOnClick(ShareQRCodeFragment fragment, View view, JoinPoint point) {
        // Only the share button id has an action; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_share_qrcode_tofriends:
                //分享给朋友
                StatServiceUtil.trackEvent("share_my_qrcode","","","","");
                String title = UserAuthApp.getContext().getString(R.string.share_uc_title);
                String summary = UserAuthApp.getContext().getString(R.string.share_uc_content);
                // Share type 3 is the same value passed to AppShareRequest in requestShareInfo;
                // the popup uses fixed title and summary strings and the configured app icon.
                final ShareManager.ShareBuilder shareBuilder = new ShareManager.ShareBuilder()
                        .setShare_type(3)
                        .setActivity(fragment.getActivity())
                        .setTitle(title)
                        .setSummary(summary)
                        .setImageUrl(ClientConfigManager.getShare_app_icon());
                SocialSharePop socialSharePop = new SocialSharePop(shareBuilder);
                socialSharePop.show(fragment.rootView);
                break;
            default:
                break;
        }
    }

    /**
     * Second advice layer: passes AjcClosure7 to aroundInnerClick, so performOnClick runs only if
     * that handler proceeds.
     */
    static final void dispatchOnClick(ShareQRCodeFragment fragment, View view, JoinPoint point) {
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {fragment, view, point};
        handler.aroundInnerClick(
                ((AroundClosure) new ShareQRCodeFragment$AjcClosure7(state)).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            // First advice layer: AjcClosure9 leads to dispatchOnClick, and any Throwable from the
            // handler is rethrown unchanged, even a checked one, since onClick cannot declare it.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            EventHandler handler = EventHandler.getInstance();
            Object[] state = {this, view, point};
            handler.aroundClick(
                    ((AroundClosure) new ShareQRCodeFragment$AjcClosure9(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private void requestShareInfo() {
        ((YmtPluginActivity) (Object) getActivity()).showProgressDialog();
        // The request arguments are fixed literals; results come back through
        // ShareQRCodeFragment$2, which holds this fragment.
        api.fetch(new UserInfoApi.AppShareRequest(3, 0, ""), new ShareQRCodeFragment$2(this));
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers let the static perform methods reach the superclass lifecycle methods, which
     * they cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }
}
