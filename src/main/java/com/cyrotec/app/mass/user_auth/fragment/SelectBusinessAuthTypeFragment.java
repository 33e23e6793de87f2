/*
 * Shows a page for choosing one of four business verification types, plus two views that open a
 * help web page. Both onCreateView and onClick go through EventHandler: each builds a join point
 * from the static parts set up in the static block, wraps the real body in a closure and lets the
 * handler proceed. Clicks pass two stages, proceedClick and then proceedClickHandling, before
 * handleClick opens a BusinessAuthFragment for types 1 to 4 or the help page. The layout is
 * inflated once per instance and reused when the view is asked for again.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.AuthResultAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@PageName(name = "选择企业认证方式|选择企业认证方式")
public class SelectBusinessAuthTypeFragment extends YmtPluginFragment implements View.OnClickListener {

    /**
     * Set by initJoinPoints from the static block, so both exist before any instance builds a join
     * point from them.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Cached layout; while it is non-null, later onCreateView calls reuse it and skip the list and
     * listener setup.
     */
    private View rootView;
    private ListView userDescListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The join point records this as both this and target with the three arguments; the
        // closure array repeats them in the slot order AjcClosure1.run reads.
        return (View) EventHandler.aspectOf().proceedCreateView(new SelectBusinessAuthTypeFragment$AjcClosure1(new Object[]{this, layoutInflater, viewGroup, bundle, Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{layoutInflater, viewGroup, bundle})}).linkClosureAndJoinPoint(69648));
    }

    /**
     * On the first call it inflates without attaching and wires the views; on later calls the
     * cached view may still sit in its old container, and Android will not add a view that already
     * has a parent, so it is detached first.
     */
    static final View createView(SelectBusinessAuthTypeFragment fragment, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, JoinPoint joinPoint) {
        if (fragment.rootView == null) {
            fragment.rootView = layoutInflater.inflate(R.layout.fragment_select_business_auth_type, viewGroup, false);
            fragment.initViews(fragment.rootView);
        } else if (fragment.rootView.getParent() != null) {
            ((ViewGroup) fragment.rootView.getParent()).removeView(fragment.rootView);
        }
        return fragment.rootView;
    }

    private void initViews(View rootView) {
        this.userDescListView = (ListView) rootView.findViewById(R.id.lv_buiness_auth_user_desc);
        rootView.findViewById(R.id.ll_select_auth_type_1).setOnClickListener(this);
        rootView.findViewById(R.id.ll_select_auth_type_2).setOnClickListener(this);
        rootView.findViewById(R.id.ll_select_auth_type_3).setOnClickListener(this);
        rootView.findViewById(R.id.ll_select_auth_type_4).setOnClickListener(this);
        rootView.findViewById(R.id.ll_business_auth_reminder).setOnClickListener(this);
        rootView.findViewById(R.id.bt_go_buiness_auth_reminder).setOnClickListener(this);
        // Read under the same key newInstance writes; if no response is stored, the list is left
        // without an adapter.
        UserInfoApi.GetBusinessAuthInfoResponse authInfoResponse = (UserInfoApi.GetBusinessAuthInfoResponse) getArguments().getParcelable("authinfo");
        if (authInfoResponse != null) {
            AuthResultAdapter authResultAdapter = new AuthResultAdapter(authInfoResponse.getAuth_result(), getAttachActivity());
            authResultAdapter.setFormat(getAttachActivity().getString(R.string.auth_pass_fromat));

            userDescListView.setAdapter(authResultAdapter);
        }

    }

    /**
     * The key "authinfo" must match the one initViews reads.
     */
    public static SelectBusinessAuthTypeFragment newInstance(UserInfoApi.GetBusinessAuthInfoResponse authInfoResponse) {
        SelectBusinessAuthTypeFragment fragment = new SelectBusinessAuthTypeFragment();
        Bundle args = new Bundle();
        args.putParcelable("authinfo", authInfoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Whatever the advice chain throws, checked or not, leaves unchanged through rethrow,
            // since onClick cannot declare checked exceptions.
            EventHandler.aspectOf().proceedClick(new SelectBusinessAuthTypeFragment$AjcClosure5(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Second stage: proceedClickHandling gets a closure over handleClick that reuses the join
     * point made in onClick.
     */
    static final void dispatchClick(SelectBusinessAuthTypeFragment fragment, View v, JoinPoint joinPoint) {
        EventHandler.aspectOf().proceedClickHandling(new SelectBusinessAuthTypeFragment$AjcClosure3(new Object[]{fragment, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(SelectBusinessAuthTypeFragment fragment, View v, JoinPoint joinPoint) {
        // Each type row opens the form with its number, e.g. ll_select_auth_type_3 gives
        // newInstance(3); both reminder views open the page named by the string resource
        // business_case. Listeners are set only on the six views in initViews, and any other id
        // throws.
        switch (v.getId()) {
            case R.id.ll_select_auth_type_1:
                fragment.showAuthForm(BusinessAuthFragment.newInstance(1));
                break;
            case R.id.ll_select_auth_type_2:
                fragment.showAuthForm(BusinessAuthFragment.newInstance(2));
                break;
            case R.id.ll_select_auth_type_3:
                fragment.showAuthForm(BusinessAuthFragment.newInstance(3));
                break;
            case R.id.ll_select_auth_type_4:
                fragment.showAuthForm(BusinessAuthFragment.newInstance(4));
                break;
            case R.id.ll_business_auth_reminder:
            case R.id.bt_go_buiness_auth_reminder:
                PluginWorkHelper.jumpWebPage(fragment.getAttachActivity().getString(R.string.business_case));
                break;
            default:
                throw new RuntimeException("not case");
        }

    }

    // The chosen form takes this page's place; back returns to the choice.
    private void showAuthForm(Fragment form) {
        // getId() is the container this fragment was added to, so the form lands in the same
        // container.
        getFragmentManager().beginTransaction().replace(getId(), form).addToBackStack(null).commit();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets Java infer T as RuntimeException at the call site, so no throws
        // clause is needed; the RuntimeException return is never produced and only allows callers
        // to write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // Runs once at class load, before any onCreateView or onClick can use the static parts.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectBusinessAuthTypeFragment.java", SelectBusinessAuthTypeFragment.class);
        // Each signature gives modifiers, method name, declaring type, parameter types and names,
        // an empty exception list and the return type, matching the real methods so advice sees
        // accurate metadata.
        onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.cyrotec.app.mass.user_auth.fragment.SelectBusinessAuthTypeFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "layoutInflater:viewGroup:bundle", "", "android.view.View"), 34);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.SelectBusinessAuthTypeFragment", "android.view.View", "v", "", "void"), 68);
    }
}
