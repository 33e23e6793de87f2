/*
 * Lets the user edit an avatar, a name, an introduction and a grid of proof images and videos, and
 * shows identity details fetched from the server. onCreate snapshots the current values from
 * UserInfoManager, binds the views and fills them in, and onStart fetches the identity on every
 * start. Picker results come back through onActivityResult and are routed by pendingPickAction
 * either to the avatar upload or to the grid. Finish validates the input and sends one
 * EditUserInfoRequest. Back press compares the current input with the snapshots, and
 * uploadFinished, set by the grid's upload callback, decides whether submitting needs
 * confirmation.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.database.dao.interfaces.IProductDao;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.entity.SavedPicPath;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.plugin.common.manager.UserIdentityCategoryManager;
import com.cyrotec.app.plugin.common.util.RxDao;
import com.cyrotec.app.plugin.common.view.ChooseTakePictureMethodDialogNewStyle;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.UpLoadImageVideoView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;
import java.util.List;

import org.apache.http.Header;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@PageID(value = "page_edit_profile")
@PageName(value = "新版编辑个人信息|编辑个人信息界面")
public class EditMyProfileNewActivity extends UserAuthActivity implements UpLoadImageVideoView.DataChangeListener, UpLoadImageVideoView.UploadFileCallback {

    /**
     * Request codes matched in onActivityResult: the two picture codes share one branch, and the
     * identity code has its own.
     */
    private static final int REQUEST_ACT_CODE_EDIT_AVATAR = 1111;
    private static final int REQUEST_ACT_CODE_PIC = 2222;
    private static final int REQUEST_ACT_CODE_CHANGE_IDENTITY = 33;
    /**
     * Stored in pendingPickAction while the avatar picker is open; 0 means a picture result
     * belongs to the media grid.
     */
    private static final int ACT_EDIT_AVATAR = 1;

    private CircleImageView avatarView;
    private TextView uploadAvatarButton, mobileNumberText;
    TextView moreIdentifyText, changeIdentifyText;
    private TextView identifyText, finishButton;
    private TextView examineStatusText, examineReasonText;
    EditText nameEdit;
    private EditText introEdit;
    /**
     * Taken in onCreate; hasChanges and isIntroUnchanged compare the live input against these.
     */
    private String originalAvatarUrl, originalNickname, originalIntro, examineReason;
    String avatarUrl;
    private String nickname;
    /**
     * Read by submitEdit, which sends an empty avatar string while this or its picture is null.
     */
    PublishPictureUploadApi.PublishPictureUploadResponse uploadedAvatar;
    private int userTypeId = 0;
    /**
     * Set by showAvatarPicker and cleared in onResume and onActivityResult. Android delivers
     * onActivityResult before onResume, so the value is still set when handleActivityResult
     * switches on it.
     */
    private int pendingPickAction = 0;
    private int picLimit = 5;
    /**
     * Set by any non-cancelled picture result and makes hasChanges true.
     */
    private boolean hasPickedMedia = false;
    /**
     * Set when a result is handed to the grid.
     */
    private boolean mediaChanged = false;
    private boolean nameLocked = false;
    /**
     * Starts true so a form with no uploads submits directly; onUpload overwrites it.
     */
    private boolean uploadFinished = true;
    private UpLoadImageVideoView picUploadView;
    private List<VideoPicUploadEntity> videoPicList;
    /**
     * Lets showIdentify load server media into the grid only once, even though onStart refetches
     * each time.
     */
    private boolean videoListLoaded;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_my_profile_new);
        // Null values become "" so the equals calls in hasChanges and the emptiness checks work on
        // non-null strings.
        avatarUrl = UserInfoManager.getInstance().getAvatarUrl() == null ? "" : UserInfoManager.getInstance().getAvatarUrl();
        originalAvatarUrl = avatarUrl;
        nickname = UserInfoManager.getInstance().getNickName() == null ? "" : UserInfoManager.getInstance().getNickName();
        originalNickname = nickname;
        userTypeId = UserInfoManager.getInstance().getUserTypeId();
        originalIntro = UserInfoManager.getInstance().getIntroduction() == null ? "" : UserInfoManager.getInstance().getIntroduction();
        examineReason = UserInfoManager.getInstance().getExamineReason();
        // When true, bindViews makes the name field read-only.
        nameLocked = UserInfoManager.getInstance().isRealNameVerified();
        bindViews();
        fillUserInfo();
    }

    private void bindViews() {
        examineStatusText = (TextView) findViewById(R.id.tv_info_examine);
        examineReasonText = (TextView) findViewById(R.id.tv_info_examine_reason);
        finishButton = (TextView) findViewById(R.id.tv_edit_finish);
        avatarView = (CircleImageView) findViewById(R.id.iv_my_edit_photo);
        uploadAvatarButton = (TextView) findViewById(R.id.tv_upload_avatar);
        moreIdentifyText = (TextView) findViewById(R.id.tv_more_identify);
        changeIdentifyText = (TextView) findViewById(R.id.tv_change_identify);
        mobileNumberText = (TextView) findViewById(R.id.tv_my_mobile_number);
        nameEdit = (EditText) findViewById(R.id.edt_profile_name);
        identifyText = (TextView) findViewById(R.id.edt_profile_identify);
        introEdit = (EditText) findViewById(R.id.edt_profile_introduce);
        uploadAvatarButton.setOnClickListener(v -> showAvatarPicker());
        avatarView.setOnClickListener(v -> showAvatarPicker());
        finishButton.setOnClickListener(v -> onFinishClick());
        moreIdentifyText.setOnClickListener(v -> openIdentityPage(""));
        changeIdentifyText.setOnClickListener(v -> openIdentityPage(""));
        identifyText.setOnClickListener(v -> openChangeIdentify());
        // A locked name is not focusable and greyed out, and tapping it only shows a toast.
        if (nameLocked) {
            nameEdit.setFocusable(false);
            nameEdit.setTextColor(getResources().getColor(R.color.color_999999));
            nameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_not_change, 0);
            nameEdit.setOnClickListener(v -> ToastUtil.show("您已经实名认证，姓名不能修改"));
        }
        introEdit.setOnClickListener(v -> StatServiceUtil.trackEvent("edit_profile", "function", "edit_introduce"));
        identifyText.setFocusable(false);
        // The same length value is enforced as a character count by validateInput when finish is
        // tapped.
        introEdit.setMaxEms(UserInfoManager.getInstance().getIntroductionMaxLength());
        // Initial label from the cached type id; showIdentify replaces it once the server answers.
        identifyText.setText(UserIdentityCategoryManager.getInstance().getUserIdCategorySubTypeName(userTypeId));
        initUploadView();
        setTitleText("完善个人信息");
    }

    final void openChangeIdentify() {
        StatServiceUtil.trackEvent("edit_profile", "function", "change_identify");
        // The result returns under REQUEST_ACT_CODE_CHANGE_IDENTITY and goes to
        // handleIdentityResult.
        Intent intent = WriteUserInfoActivity.getIntent2me(EditMyProfileNewActivity.this, true);
        startActivityForResult(intent, REQUEST_ACT_CODE_CHANGE_IDENTITY);
    }

    /**
     * Appends str to the configured identity URL as a query suffix and does nothing when no URL is
     * configured; callers pass "" or the query built in handleIdentityResult.
     */
    private void openIdentityPage(String str) {
        StatServiceUtil.trackEvent("edit_profile", "function", "perfect_identify");
        String identityUrl = ClientConfigManager.getIdentityUrl();
        if (!TextUtils.isEmpty(identityUrl)) {
            startActivity(identityUrl + str);
        }
    }

    final void showAvatarPicker() {
        // Set before the dialog opens so the later result is treated as an avatar and not as a
        // grid item.
        pendingPickAction = ACT_EDIT_AVATAR;
        StatServiceUtil.trackEvent("edit_profile", "function", "edit_avatar");
        ChooseTakePictureMethodDialogNewStyle dialog = new ChooseTakePictureMethodDialogNewStyle(getActivity(), android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar,
                UserAuthApp.getInstance().getString(R.string.choose_pic), false, true, true);
        dialog.show();
    }

    private void initUploadView() {
        SavedPicPath.getInstance().removeList();
        picUploadView = (UpLoadImageVideoView) findViewById(R.id.profile_upload_imag_video);
        // 15 is the same maximum that the hint text states, and the bundle keys configure the
        // grid's add button, columns and upload bucket.
        Bundle bundle = UpLoadImageVideoView.getBundle2Me(getApplicationContext(), 15, true, true, true);
        bundle.putCharSequence("hint", "上传证明实力的图片/视频(最多15张)如：获奖证书、资质证明等");
        bundle.putBoolean("allowe_add", true);
        bundle.putString("page_from", "from_user_info_edit_page");
        bundle.putInt("add_pic_img_id", R.drawable.icon_supply_photo);
        bundle.putInt("allow_column", 4);
        bundle.putInt("hint_margin", getResources().getDimensionPixelSize(R.dimen.px_120));
        bundle.putString("bucket", "misc");
        picUploadView.initView(EditMyProfileNewActivity.this, bundle);
        // Upload progress reaches onUpload through this callback.
        picUploadView.setUploadFileCallback(this);
    }

    private void fillUserInfo() {
        final String phoneNum = UserAuthApp.getInstance().getUserAccount().getPhone();
        // Only 11-character numbers are shown, e.g. "12345678901" becomes "123" + "****" + "8901".
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
            // mask the middle four digits
            mobileNumberText.setText(phoneNum.substring(0, 3) + "****" + phoneNum.substring(7));
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoadManager.loadAvatar(getActivity(), avatarUrl, avatarView);
            uploadAvatarButton.setText(R.string.change_avatar);
        }
        if (!TextUtils.isEmpty(nickname)) {
            nameEdit.setText(nickname);
        }
        // Moves the cursor to the end of the prefilled name; the cast relies on EditText text
        // being Spannable.
        CharSequence charSequence = nameEdit.getText();
        if (charSequence != null) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
        if (!TextUtils.isEmpty(originalIntro)) {
            introEdit.setText(originalIntro);
        }
        // A non-empty review reason shows both review views, removes the scroll root's padding and
        // renders the reason as HTML.
        if (!TextUtils.isEmpty(examineReason)) {
            examineReasonText.setVisibility(View.VISIBLE);
            examineStatusText.setVisibility(View.VISIBLE);
            findViewById(R.id.scroll_view_root).setPadding(0, 0, 0, 0);
            examineReasonText.setText(Html.fromHtml(examineReason));
        } else {
            examineStatusText.setVisibility(View.GONE);
            examineReasonText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, including the return from the identity pages, so the labels pick up
        // changes made there.
        fetchUserIdentify();
    }

    private void fetchUserIdentify() {
        // Errors are ignored; the labels then keep their current text.
        rxAPI.fetch(new UserInfoApi.GetUserIdentifyRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showIdentify, throwable -> {
                });
    }

    @SuppressLint("SetTextI18n")
    private void showIdentify(UserInfoApi.GetUserIdentifyResponse response) {
        String userIdentCategorySubTypeName = UserIdentityCategoryManager.getInstance().getUserIdCategorySubTypeName(response.user_type);
        // When there is no subtype name for the returned type, the label prompts the user to
        // choose an identity and the row holding the change link is hidden.
        if (TextUtils.isEmpty(userIdentCategorySubTypeName)) {
            identifyText.setText("选择身份，获取更多关注");
            identifyText.setTextColor(getResources().getColor(R.color.color_00ac8b));
            ((View) changeIdentifyText.getParent()).setVisibility(View.GONE);
            identifyText.setOnClickListener(v -> openChangeIdentify());
        } else {
            // Server media fills the grid only on the first non-empty response, so later refetches
            // leave local edits in the grid alone.
            if (!videoListLoaded && response.video_img != null && response.video_img.size() > 0) {
                videoPicList = response.video_img;
                picUploadView.handleServerList(videoPicList);
                picUploadView.setVideoPicEntities(videoPicList);
                if (null != picUploadView)
                    picUploadView.refreshGv();
                videoListLoaded = true;
            }
            identifyText.setText(userIdentCategorySubTypeName);
            // Caches the server type id; hasChanges compares it with userTypeId from onCreate, so
            // a changed identity counts as an edit.
            UserInfoManager.getInstance().setUserTypeId(response.user_type);
            if (response.business_scope != null && response.business_scope.size() > 0) {
                // Each scope yields one id, e.g. {breed_id "0", product_id "12"} gives 12 and
                // {breed_id "7"} gives 7. The id is parsed as a Long and looked up in the product
                // DAO, and last() waits until every scope is processed. The filter drops the
                // result when no name was found, leaving the label unchanged.
                StringBuilder stringBuilder = new StringBuilder();
                // prefer the breed id, fall back to the product id
                Observable.from(response.business_scope).map(scope -> !TextUtils.isEmpty((CharSequence) scope.get("breed_id")) && !"0".equals(scope.get("breed_id"))
                        ? scope.get("breed_id") : scope.get("product_id"))
                        .map(Long::valueOf)
                        .flatMap(id -> RxDao.create(IProductDao.class).map(dao -> dao.getNameById(id))).doOnNext(name -> {
                    // Empty names are skipped so they add no blank entries.
                    if (!TextUtils.isEmpty(name)) {
                        stringBuilder.append(name).append(" ");
                    }
                }).last().observeOn(AndroidSchedulers.mainThread())
                        .filter(s -> !TextUtils.isEmpty(stringBuilder.toString()))
                        .subscribe(s -> {
                            moreIdentifyText.setText("主营：" + stringBuilder.toString());
                        }, throwable -> {
                            // Reached on any error in the chain, e.g. an id that Long.valueOf
                            // cannot parse.
                            moreIdentifyText.setText("完善主营品类， 所在地等信息");
                        });
            } else {
                // Without scopes, a value of 1 reads the business text stored for this uid; the
                // change link is shown only when that text is non-empty.
                if (response.identity_perfect == 1) {
                    UserAuthPrefrences.getSharedInstance().getBusiness("" + UserInfoManager.getInstance().getUid()).observeOn(AndroidSchedulers.mainThread()).subscribe(mainBusiness -> {
                        if (TextUtils.isEmpty(mainBusiness)) {
                            moreIdentifyText.setText("完善主营品类， 所在地等信息");
                            changeIdentifyText.setVisibility(View.GONE);
                        } else {
                            moreIdentifyText.setText("主营：" + mainBusiness);
                            moreIdentifyText.setTextColor(getResources().getColor(R.color.color_333333));
                            changeIdentifyText.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    moreIdentifyText.setText("完善主营品类， 所在地等信息");
                    changeIdentifyText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Clears the flag before super.onResume, after any result has already been handled, so a
        // later result without a freshly opened avatar picker goes to the grid.
        pendingPickAction = 0;
        super.onResume();
    }

    final void onFinishClick() {
        // Checked first because submitEdit reads the grid's entities.
        if (picUploadView == null || !validateInput()) {
            return;
        }
        // While uploads are running, the user must confirm; cancel leaves the form open and
        // submits nothing.
        if (uploadFinished) {
            submitEdit();
        } else {
            PopupViewManager.getInstance().showConfirmDialog(getActivity(), "图片或视频正在上传，确定发布编辑信息吗？"
                    , "", false,
                    UserAuthApp.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitEdit();
                        }
                    }, UserAuthApp.getInstance().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result only clears the pending pick and reads no data.
        if (resultCode == Activity.RESULT_CANCELED) {//返回或取消
            pendingPickAction = 0;
        } else {
            switch (requestCode) {
                case REQUEST_ACT_CODE_EDIT_AVATAR:
                case REQUEST_ACT_CODE_PIC:
                    handleActivityResult(requestCode, resultCode, data);
                    break;
                case REQUEST_ACT_CODE_CHANGE_IDENTITY:
                    handleIdentityResult(data);
                    break;
            }
            // Reset after dispatch so the next result is not taken as an avatar pick.
            pendingPickAction = 0;
        }
    }

    private void handleIdentityResult(Intent data) {
        if (data != null) {
            // The extra carries the id as a string; a missing or non-numeric value makes parseInt
            // throw NumberFormatException.
            int identityId = Integer.parseInt(data.getStringExtra(EXTRA_TYPE_ID));
            // For id 3 this gives "?type_id=3&type_name=" followed by the subtype name, which is
            // appended to the identity URL.
            openIdentityPage(String.format("?type_id=%s&type_name=%s", identityId
                    , UserIdentityCategoryManager.getInstance().getUserIdCategorySubTypeName(identityId)));
        }
    }

    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Set before routing, so even a failed compression counts as a change in hasChanges.
        hasPickedMedia = true;
        // Routing uses pendingPickAction, not requestCode.
        switch (pendingPickAction) {
            case ACT_EDIT_AVATAR:
                File file = TakePhotoManager.getInstance().handlerTakePhoto(requestCode, data,
                        EditMyProfileNewActivity.this);
                // A null file shows a toast and stops; nothing uploads and the avatar view is left
                // as it was.
                if (file == null) {
                    ToastUtil.showInCenter(UserAuthApp.getInstance().getString(
                            R.string.pic_compress_fail));
                    return;
                } else {
                    // The upload starts before the preview is decoded; a file that fails to decode
                    // shows the default avatar while the upload still goes ahead.
                    uploadAvatar(file);
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap != null) {
                        avatarView.setImageBitmap(bitmap);
                    } else {
                        avatarView.setImageResource(R.drawable.icon_user_default_avatar);
                    }
                }
                break;
            default:
                if (picUploadView != null) {
                    // The grid handles the result itself; mediaChanged records that it did.
                    mediaChanged = true;
                    picUploadView.onActivityResult(requestCode, resultCode, data);
                }
        }
    }

    private void uploadAvatar(File picFile) {
        // Missing or empty files are ignored without a message.
        if (picFile != null && picFile.length() > 0) {
            String picFilePath = picFile.getAbsolutePath();
            PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
            request.picFilePath = picFilePath;
            request.bucket = "avatar";
            // The response goes to a callback object built with this activity.
            api.fetch(request, new EditMyProfileNewActivity$3(this));
        }
    }

    final void submitEdit() {
        // The response of the edit request goes to a callback object built with this activity.
        showProgressDialog();
        // The avatar is "" when no upload result exists, the name is trimmed, the intro is null
        // when unchanged, and the media list comes from the grid.
        UserInfoApi.EditUserInfoRequest request = new UserInfoApi.EditUserInfoRequest(
                uploadedAvatar != null && uploadedAvatar.getPicture() != null ? uploadedAvatar.getPicture() : "",
                TextUtils.isEmpty(nameEdit.getText().toString().trim()) ? "" : nameEdit.getText().toString().trim(),
                null,
                0,
                isIntroUnchanged() ? null : introEdit.getText().toString(), picUploadView.getUpLoadEntities());
        api.fetch(request, new EditMyProfileNewActivity$4(this));
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation only when hasChanges reports an edit.
        if (hasChanges()) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    private void refreshVideoList() {
        picUploadView.handleServerList(videoPicList);
        picUploadView.setVideoPicEntities(videoPicList);
        if (picUploadView != null)
            picUploadView.refreshGv();
    }

    /**
     * True if any of these hold: the manager's avatar differs from the snapshot, the trimmed name
     * differs, the trimmed stored intro differs from the trimmed field, the cached type id
     * changed, any picture result arrived, or the grid reports an added or deleted video or a
     * deleted picture.
     */
    private boolean hasChanges() {
        return !originalAvatarUrl.equals(UserInfoManager.getInstance().getAvatarUrl() == null ? "" : UserInfoManager.getInstance().getAvatarUrl())
                || !nameEdit.getText().toString().trim().equals(originalNickname)
                || !(UserInfoManager.getInstance().getIntroduction() == null ? "" : UserInfoManager.getInstance().getIntroduction()).trim().equals(introEdit.getText().toString().trim())
                || UserInfoManager.getInstance().getUserTypeId() != userTypeId
                || hasPickedMedia
                || (picUploadView != null && picUploadView.isAddDeleVideo)
                || (picUploadView != null && picUploadView.getIsDeletePic());
    }

    /**
     * Only the original is trimmed: an original of "hi " matches a field of "hi", but a field of
     * "hi " does not, so that intro is sent.
     */
    private boolean isIntroUnchanged() {
        return originalIntro != null && introEdit.getText() != null && originalIntro.trim().equals(introEdit.getText().toString());
    }

    private boolean isPicListUnchanged() {
        return videoPicList != null && picUploadView != null && picUploadView.getUpLoadEntities() != null && videoPicList.size() ==
                picUploadView.getUpLoadEntities().size() && !mediaChanged;
    }

    /**
     * "返回" closes the screen without saving, and "继续修改" only dismisses the dialog.
     */
    private void showExitConfirm() {
        PopupViewManager.getInstance().showConfirmDialog(getActivity(), UserAuthApp.getInstance().getString(R.string.edit_cancel)
                , "", false,
                "返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, "继续修改", (dialog, which) -> {
                    dialog.dismiss();
                });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: the name must not be empty,
     * its trimmed length must be 2 to 10 (e.g. "A" fails and "Alice" passes), and the intro must
     * not exceed the configured maximum. Returns true only when all three pass.
     */
    private boolean validateInput() {
        if (nameEdit.getText().toString().trim().equals("")) {
            ToastUtil.showInCenter(UserAuthApp.getInstance().getString(R.string.no_name_yet));
        } else if (nameEdit.getText().toString().trim().length() < 2 || nameEdit.getText().toString().trim().length() > 10) {
            ToastUtil.showInCenter(UserAuthApp.getInstance().getString(R.string.edit_my_profile_input_hint));
        } else if (introEdit.getText().toString().length() > UserInfoManager.getInstance().getIntroductionMaxLength()) {
            ToastUtil.showInCenter("自我介绍不能超过" + UserInfoManager.getInstance().getIntroductionMaxLength() + "个字数");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void dataChange() {
    }

    @Override
    public void onUpload(boolean upload, List<VideoPicUploadEntity> entities) {
        // A value of false while files are still uploading makes onFinishClick ask before
        // submitting.
        uploadFinished = upload;
    }
}
