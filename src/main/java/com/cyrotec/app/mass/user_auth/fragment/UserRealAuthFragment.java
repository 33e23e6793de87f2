/*
 * Lets the user enter a real name, an ID number and three ID-card photos, checks the form, uploads
 * the photos and submits them for verification. onCreateView and makeData run their bodies through
 * EventHandler.aroundMethod, and button clicks pass through aroundClick and aroundClickBody before
 * reaching onClickAround. The typed name and number are saved to UserAuthPrefrences on detach and
 * pushed back through its observables, and each photo path is stored under its item's field key.
 * validateInput picks the dialog that notifyBack shows and guards submit, which starts a chain of
 * uploadPictures calls and callbacks that ends in doRealNameVerify.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.activity.AuthHelpActivity;
import com.cyrotec.app.mass.user_auth.adapter.AuthItemAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthItemEntity;
import com.cyrotec.app.mass.user_auth.util.ReflectUtil;
import com.cyrotec.app.mass.user_auth.util.RegexpValidator;
import com.cyrotec.app.mass.user_auth.util.ShowBigBitmapPopPublish;
import com.cyrotec.app.mass.user_auth.util.TakePhotoDialog;
import com.cyrotec.app.mass.util.AESToolsUtil;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.view.MaterialEditText;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 实名认证
 */
@PageName("填写实名认证信息|填写实名认证信息")
public class UserRealAuthFragment extends YmtPluginFragment implements View.OnClickListener {
    /**
     * Preference keys for the typed name and ID number; onDetach writes them and setupData
     * observes them.
     */
    private static final String KEY_REAL_NAME = "real_name";
    private static final String KEY_IDCARD_NUMBER = "idcard_number";
    /**
     * Descriptors for the join points of the catch block in onCreateViewAround, of onCreateView,
     * of makeData and of onClick. initJoinPoints fills all of them in the static initializer.
     */
    private static JoinPoint.StaticPart exceptionHandlerPart;
    private static JoinPoint.StaticPart onCreateViewPart;
    private static JoinPoint.StaticPart makeDataPart;
    private static JoinPoint.StaticPart onClickPart;

    static {
        initJoinPoints();
    }

    MaterialEditText idNumberEdit;//姓名和身份证号
    private MaterialEditText nameEdit;//姓名和身份证号
    private LinearLayout itemContainer;//身份证正面/反面/手持身份证照片
    ScrollView scrollView;
    /**
     * Holds the three photo items in the order front, back, in hand. validateInput, the upload
     * chain and the item views all walk the list in this order.
     */
    AuthItemAdapter adapter;//用于管理照片的adapter
    /**
     * Position in the adapter list of the photo being uploaded. submit resets it to 0, and
     * uploadPictures and the upload callback move it forward.
     */
    int uploadIndex = 0;//当前上传图片的索引
    /**
     * Result of validateInput as stored by notifyBack: -1 when complete, otherwise the index of
     * the first invalid entry. Both dialog listeners read it.
     */
    int authStatus;
    /**
     * Kept across view recreation, so a later onCreateView returns the same tree with its typed
     * text and photos.
     */
    private View rootView;

    /**
     * Index of the last photo item tapped. onActivityResult stores the new photo in this item, so
     * it must be set before the camera or picker returns.
     */
    int currentItemIndex;

    public static Fragment newInstance() {
        return new UserRealAuthFragment();
    }

    /**
     * The three arguments go into the join point as an Object array. Together with the fragment
     * and the join point, they go into the closure state in the order AjcClosure1 reads them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        JoinPoint joinPoint = Factory.makeJP(onCreateViewPart, this, this, new Object[]{layoutInflater, viewGroup, bundle});
        return (View) EventHandler.getInstance().aroundMethod(new UserRealAuthFragment$AjcClosure1(new Object[]{this, layoutInflater, viewGroup, bundle, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final View onCreateViewAround(UserRealAuthFragment userRealAuthFragment, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, JoinPoint joinPoint) {
        // Inflating, binding views and building data happen only on the first call, because later
        // calls reuse the cached rootView.
        if (userRealAuthFragment.rootView == null) {
            userRealAuthFragment.rootView = layoutInflater.inflate(R.layout.fragment_real_auth, viewGroup, false);
            userRealAuthFragment.initView(userRealAuthFragment.rootView);
            userRealAuthFragment.makeData();
        } else {
            // A reused root that is still attached to its old container must be detached first: a
            // view can have only one parent, and adding it again would throw.
            if (userRealAuthFragment.rootView.getParent() != null) {
                ((ViewGroup) userRealAuthFragment.rootView.getParent()).removeView(userRealAuthFragment.rootView);
            }
        }
        // A failure while reading the source or logging it goes to EventHandler.onException and
        // does not stop the view from being returned.
        try {
            StatServiceUtil.trackEvent("real_auth", "from", UserAuthApp.getInstance().getFrom() + "", null, null);
        } catch (Throwable th) {
            EventHandler.getInstance().onException(Factory.makeJP(exceptionHandlerPart, userRealAuthFragment, null, th));
        }
        return userRealAuthFragment.rootView;
    }

    /**
     * Looks up the form views and wires the click targets. It must run before makeData, which adds
     * validators to the edit fields found here.
     */
    public void initView(View rootView) {
        this.rootView = rootView;
        idNumberEdit = (MaterialEditText) rootView.findViewById(R.id.et_real_auth_idnumber);
        nameEdit = (MaterialEditText) rootView.findViewById(R.id.et_real_auth_name);
        itemContainer = (LinearLayout) rootView.findViewById(R.id.ll_real_auth_item);
        scrollView = (ScrollView) rootView.findViewById(R.id.sv_real_auth_root);
        TextView textView = (TextView) rootView.findViewById(R.id.tv_change);
        // The change link is shown when the BANK_BIN_API preference is true, or when it is
        // missing, because the default is true.
        if (UserAuthApp.getInstance().getAppPrefs().getPreferences().getBoolean("BANK_BIN_API", true)) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // setFlags replaces all flags, which is why anti-aliasing is switched back on right after.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);//抗锯齿
        // The change link gets its own listener, while the two reminder targets and the submit
        // button share this fragment's onClick.
        textView.setOnClickListener(new UserRealAuthFragment$1(this));
        rootView.findViewById(R.id.bt_real_auth_reminder).setOnClickListener(this);
        rootView.findViewById(R.id.ll_real_auth_auth_reminder).setOnClickListener(this);
        rootView.findViewById(R.id.bt_real_auth_submit).setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The saved text comes back through the observers that setupData subscribes the next time
        // the form is built.
        UserAuthPrefrences.getSharedInstance().put(KEY_REAL_NAME, nameEdit.getText().toString());
        UserAuthPrefrences.getSharedInstance().put(KEY_IDCARD_NUMBER, idNumberEdit.getText().toString());
    }

    public void makeData() {
        // The real work is in setupData, reached through AjcClosure3 when
        // EventHandler.aroundMethod runs that closure.
        JoinPoint joinPoint = Factory.makeJP(makeDataPart, this, this);
        EventHandler.getInstance().aroundMethod(new UserRealAuthFragment$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void setupData(UserRealAuthFragment userRealAuthFragment, JoinPoint joinPoint) {
        // The pattern allows only characters from U+4E00 to U+9FA5 and the middle dot, in any
        // number including none. Because an empty name passes it, validateInput checks for
        // emptiness separately.
        userRealAuthFragment.nameEdit.addValidator(new RegexpValidator("请输入中文姓名", "^([\\u4e00-\\u9fa5]|·)*$"));//支持中文或者·
        // The ID number must be 18 digits, 15 digits, or 17 digits followed by x or X. For
        // example, 17 digits plus X passes and 16 digits fails.
        userRealAuthFragment.idNumberEdit.addValidator(new RegexpValidator("请输入正确的身份证号码", "^(\\d{18,18}|\\d{15,15}|\\d{17,17}[xX])$"));
        // Stored values are delivered on the main thread because RxTextView.text sets view text,
        // which Android allows only on that thread.
        UserAuthPrefrences.getSharedInstance().observe(KEY_REAL_NAME).observeOn(AndroidSchedulers.mainThread()).subscribe(RxTextView.text(userRealAuthFragment.nameEdit));
        UserAuthPrefrences.getSharedInstance().observe(KEY_IDCARD_NUMBER).observeOn(AndroidSchedulers.mainThread()).subscribe(RxTextView.text(userRealAuthFragment.idNumberEdit));
        // Item order fixes the positions used everywhere: 0 front, 1 back, 2 in hand. Each item's
        // third string is its key, both in the preferences and as the request field name in
        // doRealNameVerify.
        List arrayList = new ArrayList();
        arrayList.add(new AuthItemEntity("上传身份证正面照", R.drawable.sample_real_auth_1, "id_card_front_photo"));
        arrayList.add(new AuthItemEntity("上传身份证反面照", R.drawable.sample_real_auth_2, "id_card_back_photo"));
        arrayList.add(new AuthItemEntity("上传手持身份证照", R.drawable.sample_real_auth_3, "id_card_in_hand_photo"));
        userRealAuthFragment.adapter = new AuthItemAdapter(arrayList, UserAuthApp.getInstance());
        // Clicks on an item's child views reach handleItemClick through the listener's advice
        // chain.
        userRealAuthFragment.adapter.setOnChildClickListener(UserRealAuthFragment$$Lambda$1.of(userRealAuthFragment));
        // Runs after the adapter is assigned, because refreshItemViews reads the items from it.
        userRealAuthFragment.refreshItemViews();
    }

    //照片项的点击处理
    static void handleItemClick(UserRealAuthFragment userRealAuthFragment, View view, int position) {
        // An invalid ID number only scrolls that field into view; the tap on the item is still
        // handled below.
        if (!userRealAuthFragment.idNumberEdit.validate()) {
            userRealAuthFragment.scrollView.smoothScrollTo(0, userRealAuthFragment.idNumberEdit.getTop());
        }
        // Recorded before acting, so onActivityResult and the removal callback know which item was
        // tapped.
        userRealAuthFragment.currentItemIndex = position;
        switch (view.getId()) {
            case R.id.iv_auth_item_img:
                userRealAuthFragment.takePhoto(position);
                break;
            case R.id.iv_auth_item_sample:
                // The front and back samples (positions 0 and 1) pass 0 as the second argument,
                // and the in-hand sample passes 1.
                userRealAuthFragment.startActivity(AuthHelpActivity.getIntnet2me(0, position < 2 ? 0 : 1));
                break;
            default:
                break;
        }
    }

    //身份证正面/反面/手持身份证照片显示的处理
    final void refreshItemViews() {
        // Views are rebuilt from scratch with no recycled view each time, so a change to any
        // item's image appears after this call.
        itemContainer.removeAllViews();
        for (int index = 0; index < adapter.getCount(); index++) {
            itemContainer.addView(adapter.getView(index, null, itemContainer));
        }
    }

    /**
     * Returns whether the back press was handled here. When a dialog is shown it returns true: the
     * submit prompt for a complete form (-1), otherwise the keep-editing prompt.
     */
    public boolean notifyBack() {
        // Passing false suppresses only the missing-photo toast. Empty or invalid fields still get
        // their errors and scroll into view.
        authStatus = validateInput(false);
        StatServiceUtil.trackEvent("real_auth", "click", "back", authStatus + "", null);
        switch (authStatus) {
            case 0:
                return false;
            case -1:
                showExitConfirmDialog("申请认证？", "资料已齐备是否提交", "下次再说", "提交");
                return true;
            default:
                showExitConfirmDialog("确认离开页面？", "您填写的资料已保存, 下次可继续填写", "下次再说", "继续填写");
                return true;
        }
    }

    /**
     * 校验表单
     *
     * @param showToast 是否弹出无效的toast
     * @return -1：全部填写完成且有效；否则为无效项的序号：1 姓名，2 身份证号，照片项从2开始依次计数
     */
    private int validateInput(boolean showToast) {
        // The counter starts at 1 for the name, becomes 2 for the ID number, then goes up by one
        // for each photo that is present. For example, with a valid name and number, the front
        // photo present and the back missing, it is 2 when the loop starts, 3 after the front
        // photo, and 3 is returned.
        int index = 1;
        // Emptiness is checked before the pattern, since the name pattern also matches an empty
        // string.
        if (TextUtils.isEmpty(nameEdit.getText())) {
            nameEdit.setError("请填写姓名");
            scrollView.smoothScrollTo(0, nameEdit.getTop());
            return index;
        }
        if (!nameEdit.validate()) {
            scrollView.smoothScrollTo(0, nameEdit.getTop());
            return index;
        }

        index++;
        if (TextUtils.isEmpty(idNumberEdit.getText())) {
            idNumberEdit.setError("请填写身份证号码");
            scrollView.smoothScrollTo(0, idNumberEdit.getTop());
            return index;
        }
        if (!idNumberEdit.validate()) {
            scrollView.smoothScrollTo(0, idNumberEdit.getTop());
            return index;
        }

        // A missing photo leads to a toast only when showToast is true, and no scrolling happens
        // for photos.
        for (AuthItemEntity item : (List<AuthItemEntity>) (List) adapter.getList()) {
            if (TextUtils.isEmpty(item.authImg)) {
                if (showToast) {
                    ToastUtil.show("请" + item.authReminder);
                }
                return index;
            }
            index++;
        }

        return -1;
    }

    /**
     * showConfirmDialog receives $2 with the cancel title and $3 with the confirm title. Both read
     * authStatus, so it must be set before this is called.
     */
    private void showExitConfirmDialog(String title, String content, String cancelTitle, String confirmTitle) {
        PopupViewManager.getInstance().showConfirmDialog(getActivity(),
                title,
                content, false,
                cancelTitle
                , new UserRealAuthFragment$2(this), confirmTitle, new UserRealAuthFragment$3(this));

    }

    //弹框选项显示
    private void takePhoto(int index) {
        // Logs the tap with its item index, then looks up that item's current image path.
        StatServiceUtil.trackEvent("real_auth", "click", "take_photo", "index", index + "");
        AuthItemEntity item = adapter.getList().get(index);
        String imgPath = item.authImg;
        // An item without an image opens the photo chooser dialog. An item with one opens the
        // large preview, whose removal callback $4 clears it.
        if (TextUtils.isEmpty(imgPath)) {
            TakePhotoDialog.create(getHostActivity()).show();
        } else {
            new ShowBigBitmapPopPublish(imgPath, 0, new UserRealAuthFragment$4(this, item), getHostActivity(), true).show(rootView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is logged, including cancellations, together with the index of the tapped
        // item.
        StatServiceUtil.trackEvent("real_auth", "take_photo_result",
                (resultCode == Activity.RESULT_OK) + "", "index", currentItemIndex + "");
        if (resultCode == Activity.RESULT_OK) {
            // A null file means the returned data could not be turned into a photo, and a failure
            // toast is shown instead.
            File tempfile = TakePhotoManager.getInstance().handlerTakePhoto(requestCode, data, getHostActivity());
            if (tempfile != null) {
                AuthItemEntity item = adapter.getList().get(currentItemIndex);
                item.authImg = tempfile.getAbsolutePath();
                refreshItemViews();
                // Saving the path under the item's field key keeps it for the next visit, just as
                // $4 writes the cleared value.
                UserAuthPrefrences.getSharedInstance().put(item.filed, item.authImg);
            } else {
                ToastUtil.show(getHostActivity().getString(R.string.take_photo_faild));
            }
        }
    }

    /**
     * Click path: aroundClick runs AjcClosure7, which calls dispatchClick. dispatchClick wraps
     * AjcClosure5 for aroundClickBody, which calls onClickAround.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            EventHandler.getInstance().aroundClick(new UserRealAuthFragment$AjcClosure7(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void dispatchClick(UserRealAuthFragment userRealAuthFragment, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickBody(new UserRealAuthFragment$AjcClosure5(new Object[]{userRealAuthFragment, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Every click first scrolls to the ID number field if it fails validation, whatever was
     * clicked.
     */
    static final void onClickAround(UserRealAuthFragment userRealAuthFragment, View view, JoinPoint joinPoint) {
        if (!userRealAuthFragment.idNumberEdit.validate()) {
            userRealAuthFragment.scrollView.smoothScrollTo(0, userRealAuthFragment.idNumberEdit.getTop());
        }
        switch (view.getId()) {
            // The reminder button and the reminder row both open the same help web page.
            case R.id.bt_real_auth_reminder://跳转到实名认证说明
            case R.id.ll_real_auth_auth_reminder:
                PluginWorkHelper.jumpWebPage("http://news.example/jczx/76_1.html&no_head=1");
                return;
            // Submit runs the full check with toasts before any upload starts.
            case R.id.bt_real_auth_submit:
                userRealAuthFragment.submit();
                return;
            default:
                return;
        }
    }

    //点击提交，校验数据
    final void submit() {
        StatServiceUtil.trackEvent("real_auth", "click", "submit", null, null);
        // Any value other than -1 means an entry is missing or invalid. The failure is logged and
        // nothing is uploaded.
        if (validateInput(true) != -1) {
            StatServiceUtil.trackEvent("real_auth", "submit", "false", null, null);
            return;
        }
        // The progress dialog stays up through the uploads and is dismissed in doRealNameVerify,
        // just before the verify request.
        DialogHelper.showProgressDialog(getHostActivity(), getHostActivity().getString(R.string.uploading_img));
        // Starting at 0 means every photo is processed again on each submit.
        uploadIndex = 0;
        uploadPictures(adapter.getList().get(uploadIndex).authImg);
    }

    //上传照片
    final void uploadPictures(String picFilePath) {
        // A path starting with app is not uploaded. The index moves to the next item, or after the
        // last item the verify request is sent right away. For example, if all three paths start
        // with app, indices 0, 1 and 2 are passed over and doRealNameVerify runs.
        if (picFilePath.startsWith("app")) {
            if (uploadIndex < adapter.getList().size() - 1) {
                uploadIndex++;
                uploadPictures(adapter.getList().get(uploadIndex).authImg);
                return;
            }
            doRealNameVerify();
            return;
        }
        PublishPictureUploadApi.PublishPictureUploadRequest publishPictureUploadRequest = new PublishPictureUploadApi.PublishPictureUploadRequest();
        publishPictureUploadRequest.picFilePath = picFilePath;
        // The upload runs asynchronously. $5 continues the chain with the next index when the
        // response arrives.
        api.fetch(publishPictureUploadRequest, new UserRealAuthFragment$5(this));
    }

    //进行实名认证
    final void doRealNameVerify() {
        UserInfoApi.RealNameVerifyRequest realNameVerifyRequest = new UserInfoApi.RealNameVerifyRequest();
        // The ID number is trimmed and encrypted with AESToolsUtil before sending; the name is
        // only trimmed.
        realNameVerifyRequest.setId_card_number(AESToolsUtil.encrypt(idNumberEdit.getText().toString().trim()));
        realNameVerifyRequest.setReal_name(nameEdit.getText().toString().trim());
        // Each photo value is written by reflection into the request field named by the item's
        // key, so the three keys must match the request's field names exactly.
        for (AuthItemEntity item : (List<AuthItemEntity>) (List) adapter.getList()) {
            ReflectUtil.setFieldValue(realNameVerifyRequest, item.filed, item.authImg);
        }
        // The progress dialog from submit is dismissed here, before the verify response arrives;
        // $6 handles the result.
        DialogHelper.dismissProgressDialog();
        api.fetch(realNameVerifyRequest, new UserRealAuthFragment$6(this));
    }

    private static void initJoinPoints() {
        // Called from the static initializer, so all four descriptors exist before any instance
        // method builds a join point from them.
        Factory factory = new Factory("UserRealAuthFragment.java", UserRealAuthFragment.class);
        exceptionHandlerPart = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.UserRealAuthFragment", "java.lang.Throwable", "<missing>"), 87);
        onCreateViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.cyrotec.app.mass.user_auth.fragment.UserRealAuthFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "layoutInflater:viewGroup:bundle", "", "android.view.View"), 77);
        makeDataPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "makeData", "com.cyrotec.app.mass.user_auth.fragment.UserRealAuthFragment", "", "", "", "void"), 131);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.UserRealAuthFragment", "android.view.View", "v", "", "void"), 338);
    }

    //以非受检异常的方式重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call, so the cast lets the original Throwable
        // be thrown as it is; no value is ever returned.
        throw (T) thrown;
    }
}
