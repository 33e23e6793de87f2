/*
 * Screen for business authentication. It builds one image item for the license plus zero to two
 * documents chosen by the "type" argument, and lets the user pick an image per item. On submit it
 * uploads the images one after another, then sends one request carrying all of them. The entry
 * points onCreateView, makeData and onClick each make a join point and pass a closure to
 * EventHandler; only those closures reach the static methods that do the work. Adapter,
 * selectedIndex, uploadIndex and missingIndex are shared with the numbered listener and callback
 * classes that read or change them.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.AuthItemAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthItemEntity;
import com.cyrotec.app.mass.user_auth.util.ReflectUtil;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 营业执照信息填写界面
 */
@PageName(value = "企业认证首页|企业认证首页")
public class BusinessAuthFragment extends YmtPluginFragment implements View.OnClickListener {

    /**
     * initAuthItems compares the "type" argument with these values; any other value gives only the
     * license item.
     */
    public static final int TYPE_LEGAL_PERSON = 1, TYPE_CONTACT_PERSON = 2, TYPE_COMPANY_ACCOUNT = 3, TYPE_CHAIN_CONTRACT = 4;
    /**
     * These descriptors are built once by initJoinPoints. exceptionPoint serves the catch in
     * onCreateViewBody, and the other three serve onCreateView, makeData and onClick.
     */
    private static JoinPoint.StaticPart exceptionPoint;
    private static JoinPoint.StaticPart onCreateViewPoint;
    private static JoinPoint.StaticPart makeDataPoint;
    private static JoinPoint.StaticPart onClickPoint;
    /**
     * Created in initAuthItems, so it is null until the first onCreateView. submit, notifyBack and
     * onActivityResult all depend on it.
     */
    AuthItemAdapter adapter;
    private View rootView;
    private Button submitButton;
    private LinearLayout itemContainer;
    /**
     * selectedIndex is the item whose image is being picked; BusinessAuthFragment$1 sets it.
     * uploadIndex is the item currently being uploaded; submit resets it and
     * BusinessAuthFragment$4 and uploadPicture advance it.
     */
    int type, selectedIndex, uploadIndex = 0;
    /**
     * Written by notifyBack and read by the two dialog listeners: -1 means every item has an
     * image, otherwise it is the index of the first missing one.
     */
    int missingIndex;

    static {
        // Runs before any instance exists, so every join point made in the instance methods finds
        // its descriptor set.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BusinessAuthFragment.java", BusinessAuthFragment.class);
        exceptionPoint = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.BusinessAuthFragment",
                "java.lang.Throwable", "<missing>"), 104);
        onCreateViewPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.cyrotec.app.mass.user_auth.fragment.BusinessAuthFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "layoutInflater:viewGroup:bundle", "", "android.view.View"), 93);
        makeDataPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "makeData", "com.cyrotec.app.mass.user_auth.fragment.BusinessAuthFragment",
                "", "", "", "void"), 111);
        onClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.BusinessAuthFragment",
                "android.view.View", "v", "", "void"), 209);
    }

    static final View onCreateViewBody(BusinessAuthFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        // The view is inflated and filled only once per fragment instance. On later calls the kept
        // view is detached from its old parent, because Android refuses to add a view that already
        // has a parent.
        if (fragment.rootView == null) {
            fragment.rootView = inflater.inflate(R.layout.fragment_business_auth_info, container, false);
            fragment.bindViews(fragment.rootView);
            // Must follow bindViews, because initAuthItems ends in refreshItems, which needs
            // itemContainer.
            fragment.makeData();
        } else {
            if (fragment.rootView.getParent() != null) {
                ((ViewGroup) fragment.rootView.getParent()).removeView(fragment.rootView);
            }
        }

        // Any failure while reading the launching intent or logging goes to
        // EventHandler.handleException instead of propagating, so the view is still returned.
        try {
            String from = fragment.getPluginActivity().getIntent().getStringExtra("from");
            // A missing "from" extra becomes empty, so the label is then just the stat prefix.
            if(from==null) from ="";
            StatServiceUtil.trackEvent("business_auth", "from", UserAuthApp.getInstance().getStatPrefix() +from , null, null);
        } catch (Throwable t) {
            JoinPoint exceptionJoinPoint = Factory.makeJP(exceptionPoint, fragment, null, t);
            EventHandler.getInstance().handleException(exceptionJoinPoint);
        }
        return fragment.rootView;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        JoinPoint point = Factory.makeJP(onCreateViewPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {this, inflater, container, savedInstanceState, point};
        // The closure's result is cast back to View; the real work is in onCreateViewBody, reached
        // through the closure.
        return (View) handler.aroundMethod(new BusinessAuthFragment$OnCreateViewClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void initAuthItems(BusinessAuthFragment fragment, JoinPoint point) {
        // Requires the arguments set by newInstance; a fragment created any other way has no
        // arguments Bundle here.
        fragment.type = fragment.getArguments().getInt("type");
        List<AuthItemEntity> items = new ArrayList<>();
        // The license item is always added first, so the list is never empty and index 0 is always
        // the license. For example, TYPE_CONTACT_PERSON gives three items: license, ID card and
        // authorization.
        items.add(new AuthItemEntity("上传营业执照", R.drawable.sample_business_license, "business_license"));
        switch (fragment.type) {
            case TYPE_LEGAL_PERSON:
                items.add(new AuthItemEntity("上传手持身份证照片", R.drawable.sample_real_auth_3, "legal_person_idcard"));
                break;
            case TYPE_CONTACT_PERSON:
                items.add(new AuthItemEntity("上传手持身份证照片", R.drawable.sample_real_auth_3, "contact_person_idcard"));
                items.add(new AuthItemEntity("上传授权证明照片", R.drawable.sampl_authorization, "authorization"));
                break;
            case TYPE_COMPANY_ACCOUNT:
                items.add(new AuthItemEntity("上传对公账户许可照片", R.drawable.sample_company_account, "company_account"));
                break;
            case TYPE_CHAIN_CONTRACT:
                items.add(new AuthItemEntity("上传加盟连锁合同照片", R.drawable.sample_chain_contract, "chain_contract"));
                break;
        }
        fragment.adapter = new AuthItemAdapter(items, fragment.getAttachActivity());
        // The listener gets the same list object as the adapter, so a row position maps to the
        // same item in both.
        fragment.adapter.setOnChildClickListener(new BusinessAuthFragment$1(fragment, items));
        // Draws the rows right away, because itemContainer is filled only by refreshItems.
        fragment.refreshItems();
    }

    private void makeData() {
        JoinPoint point = Factory.makeJP(makeDataPoint, this, this);
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {this, point};
        handler.aroundMethod(new BusinessAuthFragment$MakeDataClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code used by BusinessAuthFragment$1 when it starts the upload screen;
        // other requests and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 23) {
            String uploaded_image_file = data.getStringExtra("UPLOADED_IMG_FILE");
            // An empty path or a file that no longer exists leaves the item unchanged.
            if (!TextUtils.isEmpty(uploaded_image_file) && new File(uploaded_image_file).exists()) {
                AuthItemEntity item = adapter.getList().get(selectedIndex);
                item.authImg = uploaded_image_file;
                refreshItems();
                adapter.getView(selectedIndex, null, itemContainer);
                // Stores the path under the item's filed key, so a picked image is kept even if
                // the user leaves before submitting.
                UserAuthPrefrences.getSharedInstance().putBusinessAuth(item.filed, item.authImg);
            }
        }
    }

    private void refreshItems() {
        // Every row is rebuilt from the adapter, with no convertView reused, so each call reflects
        // the current item list.
        itemContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            itemContainer.addView(adapter.getView(i, null, itemContainer));
        }
    }

    private void bindViews(View rootView) {
        submitButton = (Button) rootView.findViewById(R.id.btn_business_submit);
        // The fragment itself is the click listener, so button clicks enter through onClick and
        // the join-point chain.
        submitButton.setOnClickListener(this);
        itemContainer = (LinearLayout) rootView.findViewById(R.id.ll_business_auth_item);
        TextView protocol = (TextView) rootView.findViewById(R.id.tv_business_auth_protocol);
        protocol.setVisibility(View.GONE);//隐藏协议入口
    }


    /**
     * The only shown way to set the "type" argument that initAuthItems reads.
     */
    public static Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        BusinessAuthFragment fragment = new BusinessAuthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the submit button and protocol text ids are handled; any other view id does nothing.
     */
    static final void handleClickBody(BusinessAuthFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.btn_business_submit:
                fragment.submit();
                break;
            case R.id.tv_business_auth_protocol:
                PluginWorkHelper.jumpWebPage(fragment.getAttachActivity().getString(R.string.buisiness_protocol));
                break;
        }
    }

    static final void handleClickAround(BusinessAuthFragment fragment, View v, JoinPoint point) {
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {fragment, v, point};
        // Second layer of the click chain: this closure is the one that finally reaches
        // handleClickBody.
        handler.aroundClickBody(new BusinessAuthFragment$HandleClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
            EventHandler handler = EventHandler.getInstance();
            Object[] state = {this, v, point};
            handler.aroundClick(new BusinessAuthFragment$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ passes any Throwable through unwrapped, including checked ones, so onClick
            // needs no throws clause.
            throw rethrow$(throwable);
        }
    }

    /**
     * Returns false only when the visible page has no image for the first item, the license.
     * Otherwise it returns true, after finishing the activity when the page is not visible or
     * after showing a dialog. For example, with the license set and the second item empty,
     * missingIndex is 1 and the leave dialog opens.
     */
    public boolean notifyBack() {
        if (!isVisible()) {
            getAttachActivity().finish();
        } else {
            // The false argument means no toast; the result is stored for the dialog listeners to
            // read.
            missingIndex = findMissingItem(false);
            StatServiceUtil.trackEvent("business_auth","click","back",missingIndex+"",null);
            if (missingIndex == 0) {
                return false;
            } else if (missingIndex == -1) {
                showConfirmDialog2("申请认证？", "资料已齐备是否提交", "下次再说", "提交");
            } else {
                showConfirmDialog2("确认离开页面？", "您填写的资料已保存, 下次可继续填写", "下次再说", "继续填写");
            }
        }
        return true;
    }

    private void showConfirmDialog2(String title, String content, String option1, String option2) {
        // The first option is wired to BusinessAuthFragment$2, which leaves the page. The second
        // is wired to BusinessAuthFragment$3, which submits or stays depending on missingIndex.
        PopupViewManager.getInstance().showConfirmDialog(getActivity(), title, content, false, option1,
                new BusinessAuthFragment$2(this), option2, new BusinessAuthFragment$3(this));
    }

    final void submit() {
        StatServiceUtil.trackEvent("business_auth","click","submit",null,null);


        // With the true argument, a reminder toast is shown for the first item without an image,
        // and nothing is uploaded.
        if (findMissingItem(true) != -1) {
            StatServiceUtil.trackEvent("business_auth","submit","false",null,null);
            return;
        } else {
            DialogHelper.showProgressDialog(getAttachActivity(), "正在上传照片");
            // The chain always starts at item 0; the list is never empty because the license item
            // is always present.
            uploadIndex = 0;
            uploadPicture(adapter.getList().get(uploadIndex).authImg);
        }

    }

    /**
     * Returns the index of the first item whose authImg is empty or null, or -1 when every item
     * has one. The toast flag controls whether that item's reminder is shown.
     */
    private int findMissingItem(boolean toast) {
        List items = adapter.getList();
        for (int i = 0; i < items.size(); i++) {
            AuthItemEntity item = (AuthItemEntity) items.get(i);
            if (TextUtils.isEmpty(item.authImg)) {
                if (toast) {
                    ToastUtil.show("请" + item.authReminder);
                }
                return i;
            }
        }
        return -1;
    }

    final void uploadPicture(final String picFilePath) {
        // Skipped items are walked through by recursion. For example, with 2 items both starting
        // with "app", index 0 gives 0 >= 1 false, so item 1 is tried; there 1 >= 1 holds and the
        // request is sent.
        if (picFilePath.startsWith("app")) {
            if (uploadIndex >= adapter.getCount() - 1) {
                //以 app 开头的不再上传, 最后一项时直接提交
                submitAuthRequest();
            } else {
                uploadPicture(adapter.getList().get(++uploadIndex).authImg);
            }
        } else {
            PublishPictureUploadApi.PublishPictureUploadRequest publishPictureUploadRequest = new PublishPictureUploadApi.PublishPictureUploadRequest();
            publishPictureUploadRequest.picFilePath = picFilePath;
            // The upload continues in BusinessAuthFragment$4, which advances uploadIndex and calls
            // back into this method or submitAuthRequest.
            api.fetch(publishPictureUploadRequest, new BusinessAuthFragment$4(this));
        }
    }

    final void submitAuthRequest() {
        // By this point each item's authImg holds either the uploaded picture value or the skipped
        // "app" path.
        UserInfoApi.BusinessAuthRequest request = new UserInfoApi.BusinessAuthRequest();
        request.type = type;
        List<AuthItemEntity> items = (List<AuthItemEntity>) (List) adapter.getList();
        for (AuthItemEntity item : items) {
            // Each item's filed key is passed as the field name to ReflectUtil.setFieldValue, with
            // the image as the value.
            ReflectUtil.setFieldValue(request, item.filed, item.authImg);
        }
        // The progress dialog opened by submit is closed once all uploads are done, just before
        // the final request. Its response is handled by BusinessAuthFragment$5.
        DialogHelper.dismissProgressDialog();
        api.fetch(request, new BusinessAuthFragment$5(this));
    }

    /**
     * Throws the given Throwable unchecked and never returns normally; callers write throw before
     * it only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
