package com.cyrotec.app.mass.user_auth.presenter;

import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.util.ReflectUtil;
import com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthStatusEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthStep1Entity;
import com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthStep2aEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthStep2bEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthViewEntity;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.util.RxAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BusinessAuthPresenter {
    /**
     * Status codes compared against the response's auth status in onBusinessAuthInfo and
     * fillStatusEntity.
     */
    public static final int AUTH_STATUS_PENDING = 1;
    public static final int AUTH_STATUS_REVIEWING = 2;
    public static final int AUTH_STATUS_PASSED = 3;
    public static final int AUTH_STATUS_REJECTED = 4;
    /**
     * Image keys serve three roles: the key under which UserAuthPrefrences stores a local path,
     * the fileName passed to onPictureSelected, and the input refuseCode maps to a one-letter
     * code.
     */
    public static final String BUSINESS_LICENSE = "business_license";
    public static final String LEGAL_PERSON_IDCARD = "legal_person_idcard";
    public static final String CONTACT_PERSON_IDCARD = "contact_person_idcard";
    public static final String AUTHORIZATION = "authorization";
    public static final String COMPANY_ACCOUNT = "company_account";
    public static final String CHAIN_CONTRACT = "chain_contract";
    /**
     * Action strings accepted by onAction; any other string is ignored.
     */
    public static final String ACTION_READ_DATA = "read_data";
    public static final String ACTION_START_AUTH = "start_auth";
    public static final String ACTION_START_AUTH_STEP2A = "start_auth_step2a";
    public static final String ACTION_START_AUTH_STEP2B = "start_auth_step2b";
    public static final String ACTION_SUBMIT_AUTH_LEGAL = "submit_auth_width_legal";
    public static final String ACTION_SUBMIT_AUTH_NOT_LEGAL = "submit_auth_width_not_legal";
    public static final String PROTOCOL_TEXT = "点击提交即表示同意<font color=#00ac8b>《示例企业认证协议》</font>";
    public static final String PROTOCOL_URL = "http://info.example/jczx/78_1.html&no_head=1";
    public static final String UPLOAD_TYPE_APP = "app";
    public static final String UPLOAD_TYPE_SIGNED = "signed";
    public static final String CALL_URL = "ymtaction://call?phone=" + ClientConfigManager.getYMT_TEL();
    /**
     * Holds at most one entity per class, matched through getOrCreateEntity. Order is order of
     * first creation, so the index sent to the view depends on which steps were built first;
     * onBusinessAuthInfo clears it.
     */
    ArrayList<BusinessAuthViewEntity> entities = new ArrayList<>();
    IBusinessAuthView view;
    /**
     * Latest status response; while it is null, before the first load or after detach,
     * refuse-reason lookups return null.
     */
    UserInfoApi.GetBusinessAuthInfoResponse authResponse;


    public interface IBusinessAuthView {
        void onAuthStatusChanged(List<BusinessAuthViewEntity> entities, int changedIndex);
        void showErrMsg(String message);
        void showUploading(String message);

        void finish();
    }

    public BusinessAuthPresenter(IBusinessAuthView view) {
        this.view = view;
    }

    public void onAction(String action) {
        switch (action) {
            case ACTION_READ_DATA:
                loadBusinessAuthInfo();
                break;
            case ACTION_START_AUTH:
                showStep1();
                break;
            case ACTION_START_AUTH_STEP2B:
                prepareStep2b();
                break;
            case ACTION_START_AUTH_STEP2A:
                prepareStep2a();
                break;
            case ACTION_SUBMIT_AUTH_LEGAL:
                submitLegal();
                break;
            case ACTION_SUBMIT_AUTH_NOT_LEGAL:
                submitNotLegal();
                break;
            default:
                break;
        }
    }

    private void loadBusinessAuthInfo() {
        // The response is handled on the main thread; the error callback does nothing.
        RxAPIFactory.getRxAPI(view)
                .fetchOverCache(new UserInfoApi.GetBusinessAuthInfoRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onBusinessAuthInfo(response),
                        throwable -> {});
    }

    /**
     * 处理当前认证状态
     */
    private void onBusinessAuthInfo(UserInfoApi.GetBusinessAuthInfoResponse response) {
        // A null or error-status response closes the screen instead of showing a status.
        if(response == null || response.isStatusError()) {
            view.finish();
            return;
        }
        authResponse = response;
        // Clearing drops any step entities, so the status entity created next is the only entry,
        // at index 0.
        entities.clear();

        BusinessAuthStatusEntity entity = getOrCreateEntity(BusinessAuthStatusEntity.class);
        entity.auth_status = response.getAuth_status();
        entity.auth_msg = response.getAuth_msg();
        // For a passed status, the result lines joined with <br/> replace the plain message.
        if(response.getAuth_status() == AUTH_STATUS_PASSED) {
            entity.auth_msg = TextUtils.join("<br/>", response.getAuth_result());
        }
        // The reason gets a bold heading prefix; with an empty reason the field keeps its default.
        if(!TextUtils.isEmpty(response.getAuth_reason())) {
            entity.auth_reason = "<font color=#333333><b>原因</b></font><br/>" + response.getAuth_reason();
        }
        fillStatusEntity(entity);
        notifyEntityChanged(entity);
    }


    /**
     * 提交非法人认证：先上传本地图片（授权证明、营业执照、联系人身份证），再提交认证
     */
    private void submitNotLegal() {

        UserInfoApi.BusinessAuthRequest request = new UserInfoApi.BusinessAuthRequest();
        request.authorization = getSavedUri(AUTHORIZATION);
        request.business_license = getSavedUri(BUSINESS_LICENSE);
        request.contact_person_idcard = getSavedUri(CONTACT_PERSON_IDCARD);

        // The ID card is checked before the authorization, so with both missing only the ID-card
        // message shows; the business license is not checked here.
        if(TextUtils.isEmpty(request.contact_person_idcard)) {
            view.showErrMsg("请上传身份证照片");
            return;
        }else if(TextUtils.isEmpty(request.authorization)) {
            view.showErrMsg("请上传授权证明");
            return;
        }
        view.showUploading("正在上传。。。");
        // Type 2 is the non-legal-person case and selects which fields checkRequest requires.
        request.type = 2;
        Observable.concat(uploadAppPicture(request.authorization).filter(url -> !TextUtils.isEmpty(url)).doOnNext(url -> request.authorization = url),
                uploadSignedPicture(request.business_license).filter(url -> !TextUtils.isEmpty(url)).doOnNext(url -> request.business_license = url),
                uploadAppPicture(request.contact_person_idcard).filter(url -> !TextUtils.isEmpty(url)).doOnNext(url -> request.contact_person_idcard = url)
                ).last().observeOn(AndroidSchedulers.mainThread())
                .filter(url -> checkRequest(request))
                .flatMap(url -> RxAPIFactory.getRxAPI(view).fetch(request))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // The server's answer to the submission is shown like a fresh status
                            // load, replacing the step entities.
                            onBusinessAuthInfo(response);
                        },
                        throwable -> {});
    }


    /**
     * 提交法人认证：先上传本地图片（营业执照、法人身份证或对公账户许可），再提交认证
     */
    private void submitLegal() {
        // Legal-person case: the business license plus either the legal person's ID card or the
        // company account permit.
        UserInfoApi.BusinessAuthRequest request = new UserInfoApi.BusinessAuthRequest();
        request.business_license = getSavedUri(BUSINESS_LICENSE);
        request.legal_person_idcard = getSavedUri(LEGAL_PERSON_IDCARD);
        request.company_account = getSavedUri(COMPANY_ACCOUNT);
        //do check

        if(TextUtils.isEmpty(request.legal_person_idcard) && TextUtils.isEmpty(request.company_account)) {
            view.showErrMsg("请上传身份证照片或对公账户许可");
            return;
        }
        view.showUploading("正在上传。。。");
        // Type 1 whenever an ID card is saved, even if a company account is also saved; type 3
        // only when the ID card is empty and the account permit is present.
        request.type = TextUtils.isEmpty(request.legal_person_idcard)? 3 : 1;
        // Unlike submitNotLegal, empty upload results are not filtered out before they overwrite a
        // field.
        Observable.concat(uploadSignedPicture(request.business_license).doOnNext(url -> request.business_license = url),
                uploadAppPicture(request.legal_person_idcard).doOnNext(url -> request.legal_person_idcard = url),
                uploadAppPicture(request.company_account).doOnNext(url -> request.company_account = url)).last()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(url -> checkRequest(request))
                .flatMap(url -> RxAPIFactory.getRxAPI(view).fetch(request))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            onBusinessAuthInfo(response);
                        },
                        throwable -> {});
    }

    // 图片未全部上传成功时重新提交
    private boolean checkRequest(UserInfoApi.BusinessAuthRequest request) {
        // Returns true only when every image the request type requires holds a remote address.
        // Type 1 needs ID card and license, type 2 needs authorization, license and contact ID
        // card, type 3 needs company account and license. Otherwise it starts the whole submission
        // again, rereading saved paths and uploading anew, and the current chain stops at the
        // filter. Any other type returns false without restarting.
        boolean b = false;
        switch (request.type) {
            case 1:
                b = isRemotePath(request.legal_person_idcard) && isRemotePath(request.business_license);
                if(!b) {
                    submitLegal();
                }
                break;
            case 2:
                b = isRemotePath(request.authorization) && isRemotePath(request.business_license) && isRemotePath(request.contact_person_idcard);
                if(!b) {
                    submitNotLegal();
                }
                break;
            case 3:
                b = isRemotePath(request.company_account) && isRemotePath(request.business_license);
                if(!b) {
                    submitLegal();
                }
                break;
        }
        return b;
    }

    private boolean isRemotePath(String uri) {
        return !TextUtils.isEmpty(uri) && !uri.startsWith("file://");
    }

    /**
     * Builds step 1 first so it comes before step 2 in the list for a new flow. The 2a and 2b
     * branches exclude each other, so the 2a entity is removed using a fresh instance for
     * equality, as getOrCreateEntity does for lookup.
     */
    private void prepareStep2b() {
        buildStep1Entity();
        BusinessAuthStep2bEntity entity = getOrCreateEntity(BusinessAuthStep2bEntity.class);
        entity.authorization = getSavedUri(AUTHORIZATION);
        entity.authorization_warning = getRefuseReason(AUTHORIZATION);
        entity.contact_person_idcard = getSavedUri(CONTACT_PERSON_IDCARD);
        entity.contact_person_idcard_warning = getRefuseReason(CONTACT_PERSON_IDCARD);
        entity.protocol_text = PROTOCOL_TEXT;
        entity.protocol_url = PROTOCOL_URL;
        if(entities.contains(new BusinessAuthStep2aEntity())) {
            entities.remove(new BusinessAuthStep2aEntity());
        }
        notifyEntityChanged(entity);
    }

    /**
     * Mirror of prepareStep2b for the legal-person branch: shows account permit and ID card, then
     * removes the 2b entity.
     */
    private void prepareStep2a() {
        buildStep1Entity();
        BusinessAuthStep2aEntity entity = getOrCreateEntity(BusinessAuthStep2aEntity.class);
        entity.company_account = getSavedUri(COMPANY_ACCOUNT);
        entity.company_account_warning = getRefuseReason(COMPANY_ACCOUNT);
        entity.legal_person_idcard = getSavedUri(LEGAL_PERSON_IDCARD);
        entity.legal_person_idcard_warning = getRefuseReason(LEGAL_PERSON_IDCARD);
        entity.protocol_text = PROTOCOL_TEXT;
        entity.protocol_url = PROTOCOL_URL;
        if(entities.contains(new BusinessAuthStep2bEntity())) {
            entities.remove(new BusinessAuthStep2bEntity());
        }
        notifyEntityChanged(entity);
    }

    /**
     * Only an existing file is saved. Its refuse reason is set to empty so the stale warning
     * disappears, and the step showing that image is rebuilt. An unknown fileName is saved but
     * refreshes nothing.
     */
    public void onPictureSelected(String filePath, String fileName) {
        if(!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            UserAuthPrefrences.getSharedInstance().putBusinessAuth(fileName, filePath);
            setRefuseReason(fileName, "");
            switch (fileName) {
                case BUSINESS_LICENSE:
                    showStep1();
                    break;
                case LEGAL_PERSON_IDCARD:
                case COMPANY_ACCOUNT:
                    prepareStep2a();
                    break;
                case AUTHORIZATION:
                case CONTACT_PERSON_IDCARD:
                    prepareStep2b();
                    break;
            }
        }
    }

    private void showStep1() {
        // Rebuilding step 1 picks up the newly saved license and its cleared warning.
        notifyEntityChanged(buildStep1Entity());
    }

    @NonNull
    private BusinessAuthStep1Entity buildStep1Entity() {
        // The entity is reused across calls, so only the license fields are rewritten.
        BusinessAuthStep1Entity entity = getOrCreateEntity(BusinessAuthStep1Entity.class);
        entity.business_license = getSavedUri(BUSINESS_LICENSE);
        entity.business_license_warning = getRefuseReason(BUSINESS_LICENSE);
        return entity;
    }

    // 仅上传本地图片，返回上传后的图片地址
    private Observable<String> uploadPicture(String uri, String type) {
        // Empty or already-remote URIs give an empty observable, so concat skips them and the
        // request field keeps its value.
        if (TextUtils.isEmpty(uri) || !uri.startsWith("file://")) {
            return Observable.empty();
        }
        // The type argument is sent with the upload request; the mapped picture address becomes
        // the new field value.
        return RxAPIFactory.getRxAPI(view).fetch(new PublishPictureUploadApi.PublishPictureUploadRequest(uri, type))
                .map(o -> o.getPicture());
    }

    private Observable<String> uploadAppPicture(String uri) {
        return uploadPicture(uri, UPLOAD_TYPE_APP);
    }

    private Observable<String> uploadSignedPicture(String uri) {
        return uploadPicture(uri, UPLOAD_TYPE_SIGNED);
    }


    private void notifyEntityChanged(BusinessAuthViewEntity entity) {
        // The whole list goes to the view each time; the index tells it which entry changed.
        view.onAuthStatusChanged(entities, entities.indexOf(entity));
    }


    @NonNull
    private <T extends BusinessAuthViewEntity> T getOrCreateEntity(Class<T> clazz) {
        // A fresh instance is always built, then discarded in favour of an equal one already in
        // the list. New ones are appended, which fixes their display position.
        BusinessAuthViewEntity target = ReflectUtil.newInstance(clazz);
        if(entities.contains(target)) {
            target = entities.get(entities.indexOf(target));
        }else{
            entities.add(target);
        }
        return (T) target;
    }

    private String getRefuseReason(String fileName) {
        if(authResponse != null && authResponse.getRefuse_reason() != null) {
            // Reasons are keyed by the one-letter code from refuseCode, not by the image key.
            return authResponse.getRefuse_reason().get(refuseCode(fileName));
        }
        return null;
    }

    private String setRefuseReason(String fileName, String msg) {
        if(authResponse != null && authResponse.getRefuse_reason() != null) {
            // Writes msg under the image's code; onPictureSelected passes an empty string to clear
            // a warning.
            return authResponse.getRefuse_reason().put(refuseCode(fileName), msg);
        }
        return null;
    }

    /**
     * Business license, company account, authorization, legal ID card and contact ID card map to
     * "A" to "E"; any other name yields null.
     */
    private String refuseCode(String fileName) {
        String type = null;
        switch (fileName) {
            case BUSINESS_LICENSE: type = "A";break;
            case COMPANY_ACCOUNT: type = "B";break;
            case AUTHORIZATION: type = "C";break;
            case LEGAL_PERSON_IDCARD: type = "D";break;
            case CONTACT_PERSON_IDCARD: type = "E";break;
        }
        return type;
    }

    private String getSavedUri(String prefrenceKey) {
        String path = UserAuthPrefrences.getSharedInstance().getBusinessAuthSync(prefrenceKey);
        if(!TextUtils.isEmpty(path)) {
            return Uri.fromFile(new File(path)).toString();
        }
        return path;
    }

    // 按认证状态设置帮助文字和跳转链接
    private void fillStatusEntity(BusinessAuthStatusEntity entity) {
        // Needs authResponse to be set, which onBusinessAuthInfo does before calling. The pending
        // status gets no help or link fields.
        if(authResponse.getAuth_status() == AUTH_STATUS_REVIEWING) {
            entity.help_text = "客服电话：" + ClientConfigManager.getYMT_TEL();
            entity.help_url = CALL_URL;
            entity.link_text = "完善个人信息";
            entity.link_url = "user_auth/edit_profile_info";
        }else if(authResponse.getAuth_status() == AUTH_STATUS_PASSED) {
            entity.help_text = "客服电话：" + ClientConfigManager.getYMT_TEL();
            entity.help_url = CALL_URL;
        }else if(authResponse.getAuth_status() == AUTH_STATUS_REJECTED) {
            entity.link_text = "去修改";
            // Refuse types 0 to 2 restart from step 1, 3 and 4 reopen the legal and non-legal
            // flows; any other value leaves link_url unset.
            switch (authResponse.getRefuse_type()){
                case 0:
                case 1:
                case 2:
                    entity.link_url = "ymtaction://rx_event?tag=start_auth&msg=1";
                    break;
                case 3:
                    entity.link_url = "ymtaction://rx_event?tag=legal_persion_auth&msg=1";
                    break;
                case 4:
                    entity.link_url = "ymtaction://rx_event?tag=not_legal_persion_auth&msg=1";
                    break;
            }

            entity.help_text = "<font color=00ac8b>点击查看认证攻略 &gt;</font>";
            entity.help_url = authResponse.getAuth_help();
        }
    }

    public void detach() {
        // After detach, callbacks that still arrive would find no view to notify.
        view = null;
        this.authResponse = null;
    }
}
