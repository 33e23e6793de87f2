/*
 * Shows the result of a real-name or business verification, using a response passed in through
 * newInstance. The status in that response picks the icon, background, panel height, text format,
 * failure controls and success hint. View creation and clicks both go through EventHandler
 * around-advice: onCreateView wraps createRootView in a closure, and onClick wraps dispatchClick,
 * which wraps handleActionClick a second time. The inflated root view is cached for the fragment's
 * lifetime, so widgets are bound and data filled once. Resubmitting replaces this fragment with
 * the auth-type selection fragment, adds that step to the back stack and passes the same response
 * along.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.AuthResultAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.util.CallPhoneUtil;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@PageName(value = "实名认证或企业认证结果页|实名认证或企业认证结果页")
@PageID(value = "sub_auth_result")
public class AuthResultFragment extends YmtPluginFragment implements View.OnClickListener {
    // 切面使用的连接点描述
    private static JoinPoint.StaticPart createViewStaticPart = null;
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        // This block comes after the two null field initialisers because Java runs static
        // initialisation in textual order; placed above them, those initialisers would reset both
        // parts to null.
        initStaticParts();
    }

    /**
     * rootView 需要一直存在
     */
    private View rootView;

    /**
     * Made visible only for status 4 and set to GONE otherwise.
     */
    private LinearLayout unpassRootLayout;
    private TextView customCallView;
    private TextView goHelpView;
    private Button resubmitButton;

    private FrameLayout authInfoRootLayout;
    private ListView authInfoListView;   // 认证信息
    private TextView reminderTextView; // 提示语
    private ImageView statusIconView;   // 认证结果
    /**
     * Set in bindAuthInfo and opened by the help click, so it stays null until data is bound.
     */
    private String authHelpUrl;   // 认证帮助
    private View passHintView;//认证成功提示

    /**
     * Indexed directly by the status, so only 0–4 are valid indexes: 2, 3 and 4 pick the review,
     * success and failure icons, while 0 and 1 hold 0.
     */
    private static final int[] AuthStatusIcons = {0, 0, R.drawable.icon_auth_review, R.drawable.icon_auth_succeed, R.drawable.icon_auth_faild};

    /**
     * Builds one static part per intercepted method, giving its name, declaring class, parameter
     * types and names, and return type, so the advice can tell which method it wraps.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("AuthResultFragment.java", AuthResultFragment.class);
        createViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.cyrotec.app.mass.user_auth.fragment.AuthResultFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "layoutInflater:viewGroup:bundle", "", "android.view.View"), 59);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.AuthResultFragment",
                        "android.view.View", "v", "", "void"), 137);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment is recorded as both this and target, along with the three call arguments.
        JoinPoint joinPoint = Factory.makeJP(createViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        EventHandler handler = EventHandler.aspectOf();
        // The index order here is what CreateViewClosure.run reads back, so both must change
        // together.
        Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
        // 交给切面处理，切面内继续执行 createRootView
        return (View) handler.aroundCreateView(new AuthResultFragment$CreateViewClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Runs inside the advice; it inflates the layout on the first call and hands back the cached
     * view on every later call.
     */
    static final View createRootView(AuthResultFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        if (fragment.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            fragment.rootView = inflater.inflate(R.layout.fragment_auth_result, container, false);
            fragment.bindViews(fragment.rootView);
        } else if (fragment.rootView.getParent() != null) {

            ((ViewGroup) fragment.rootView.getParent()).removeView(fragment.rootView);
        }
        // On later calls, for example when returning from the back stack, the cached view can
        // still sit in its old parent; the branch above detaches it, because Android throws if a
        // view that already has a parent is added to another container.
        return fragment.rootView;
    }

    /**
     * 查找控件
     *
     * @param rootView
     */
    private void bindViews(View rootView) {
        // Runs only when the view is first inflated, then fills the widgets from the "authinfo"
        // argument, so the fragment must come from newInstance or getArguments() is null.
        unpassRootLayout = (LinearLayout) rootView.findViewById(R.id.ll_auth_result_unpass_root);
        customCallView = (TextView) rootView.findViewById(R.id.tv_auth_result_call_custom);
        goHelpView = (TextView) rootView.findViewById(R.id.tv_auth_result_go_help);
        resubmitButton = (Button) rootView.findViewById(R.id.bt_auth_result_resubmit);

        authInfoRootLayout = (FrameLayout) rootView.findViewById(R.id.ll_auth_result_auth_info_root);
        authInfoListView = (ListView) rootView.findViewById(R.id.lv_auth_result_auth_info);
        reminderTextView = (TextView) rootView.findViewById(R.id.tv_auth_result_reminder);
        statusIconView = (ImageView) rootView.findViewById(R.id.iv_auth_result_icon);
        passHintView = rootView.findViewById(R.id.tv_auth_result_pass_hint);
        //设置点击
        resubmitButton.setOnClickListener(this);
        // Together with the resubmit button, every click lands in onClick, and handleActionClick
        // tells the views apart by id.
        customCallView.setOnClickListener(this);
        goHelpView.setOnClickListener(this);

        // 绑定数据
        bindAuthInfo((UserInfoApi.GetBusinessAuthInfoResponse) getArguments().getParcelable("authinfo"));
    }

    /**
     * 绑定认证信息
     *
     * @param authInfo
     */
    private void bindAuthInfo(UserInfoApi.GetBusinessAuthInfoResponse authInfo) {
        // Example: status 2 takes the else branch (pass format, px_439 height), hides the hint and
        // shows the review icon; status 4 shows the failure controls at px_184.
        int authstatus = authInfo.getAuth_status();   // 2:审核中，3：认证成功，4：审核不通过
        AuthResultAdapter adapter = new AuthResultAdapter(authInfo.getAuth_result(), getAttachActivity());
        if (authstatus == 4) { // 审核不通过
            adapter.setFormat(getAttachActivity().getString(R.string.auth_unpass_format));
            unpassRootLayout.setVisibility(View.VISIBLE);
            authInfoRootLayout.setBackgroundResource(R.drawable.bg_auth_faild);
            // Fresh LinearLayout params replace the panel's old ones, which assumes its parent is
            // a LinearLayout.
            authInfoRootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getAttachActivity().getResources().getDimensionPixelSize(R.dimen.px_184)));

        } else {
            adapter.setFormat(getAttachActivity().getString(R.string.auth_pass_fromat));
            authInfoRootLayout.setBackgroundResource(R.drawable.bg_auth_succees);
            authInfoRootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getAttachActivity().getResources().getDimensionPixelSize(R.dimen.px_439)));
            unpassRootLayout.setVisibility(View.GONE);
        }

        // Checked separately from the branch above, because status 2 shares the pass styling but
        // must not show the success hint.
        if (authstatus == 3) {
            passHintView.setVisibility(View.VISIBLE);
        } else {
            passHintView.setVisibility(View.GONE);
        }

        authHelpUrl = authInfo.getAuth_help();
        statusIconView.setImageResource(AuthStatusIcons[authstatus]);
        reminderTextView.setText(authInfo.getAuth_msg());
        // The adapter is attached last, after its format string has been set by either branch.
        authInfoListView.setAdapter(adapter);
    }


    /**
     * Stores the response under "authinfo", the key read back by bindViews and by the resubmit
     * click.
     */
    public static Fragment newInstance(UserInfoApi.GetBusinessAuthInfoResponse authInfo) {
        AuthResultFragment fragment = new AuthResultFragment();
        Bundle args = new Bundle();
        args.putParcelable("authinfo", authInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Innermost click step; ids other than the three listed do nothing.
     */
    static final void handleActionClick(AuthResultFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tv_auth_result_call_custom: // 拨打客服电话
                CallPhoneUtil.callPhone(fragment.getAttachActivity(), fragment.getAttachActivity().getString(R.string.ymt_service));
                break;
            case R.id.tv_auth_result_go_help: // 查看帮助
                PluginWorkHelper.jumpWebPage(fragment.authHelpUrl);
                break;
            case R.id.bt_auth_result_resubmit: // 重新提交：选择认证方式，返回回到结果页
                // Replaces this fragment within its own container and adds the step to the back
                // stack, so Back returns here and createRootView reuses the cached view.
                fragment.getFragmentManager().beginTransaction().replace(fragment.getId(), SelectBusinessAuthTypeFragment.newInstance((UserInfoApi.GetBusinessAuthInfoResponse) fragment.getArguments().getParcelable("authinfo"))).addToBackStack(null).commit();
                break;
        }
    }

    // 点击事件再经过一层切面，切面内继续执行 handleActionClick
    static final void dispatchClick(AuthResultFragment fragment, View v, JoinPoint joinPoint) {
        // Second advice layer, reached from OnClickClosure.run; the index order must match what
        // DispatchClickClosure.run reads.
        EventHandler handler = EventHandler.aspectOf();
        Object[] state = {fragment, v, joinPoint};
        handler.aroundClickBody(new AuthResultFragment$DispatchClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        // The advice may throw any Throwable, including checked ones that onClick cannot declare,
        // so they are rethrown unchanged rather than wrapped.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventHandler handler = EventHandler.aspectOf();
            Object[] state = {this, v, joinPoint};
            handler.aroundClick(new AuthResultFragment$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow always throws and never returns; the throw keyword only satisfies Java's
            // flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出切面中的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and a checked exception passes through
        // with no wrapper and no declared throws.
        throw (T) thrown;
    }

}
