// Stand-in for the loading app's plug-in activity base: an androidx FragmentActivity with a title
// bar above the layout, a progress dialog, the API client and the rx bus bound while it lives.
package com.cyrotec.app.plugin.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.RxAPI;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.view.TitleBar;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

public class YmtPluginActivity extends FragmentActivity {
    public API api = new API();
    protected RxAPI rxAPI = new RxAPI();
    private TitleBar titleBar;
    private ProgressDialog progressDialog;
    private UnBinder unBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unBinder = RxEvents.getInstance().binding(this);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        page.addView(titleBar);
        page.addView(getLayoutInflater().inflate(layoutResID, page, false), new LinearLayout.LayoutParams(-1, 0, 1));
        super.setContentView(page);
    }

    /** Answers of the loading app's plug-in calls (phone book, saved settings). */
    public interface StringCallback {
        void callback(String result);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void setTitleText(String title) {
        titleBar.getTitleView().setText(title);
    }

    public TextView getBackView() {
        return titleBar.getBackView();
    }

    /** The title bar's action text, shown. */
    public TextView getRightBtn() {
        titleBar.getMenuView().setVisibility(View.VISIBLE);
        return titleBar.getMenuView();
    }

    public void setSubTitle(String subTitle) {
        titleBar.getMenuView().setVisibility(View.VISIBLE);
        titleBar.getMenuView().setText(subTitle);
    }

    public Activity getActivity() {
        return this;
    }

    public Activity getContext() {
        return this;
    }

    /** The title bar's back button. */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    /** Opens a page of the loading app by its route URL. */
    public void startActivity(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public String getPageTag() {
        return getClass().getSimpleName();
    }

    public PhoneNumberManager getPhoneNumberManager() {
        return PhoneNumberManager.getInstance();
    }

    /** Where nobody is signed in, opens the loading app's sign-in page and answers true (the caller stops). */
    public boolean checkLogin() {
        getPhoneNumberManager().checkLogin(getPageTag(), this);
        return !getPhoneNumberManager().isLogin();
    }

    /** The stat tag of this page. */
    public String getMyStag() {
        return com.cyrotec.app.internet.StagManager.getCurrentStag();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void hideImm() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Opens a page of the loading app by its route URL, for a result. */
    public void startActivityForResult(String url, int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
    }
}
