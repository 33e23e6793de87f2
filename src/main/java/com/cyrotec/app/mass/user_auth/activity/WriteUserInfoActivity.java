/*
 * Page where the user gives a nickname and picks a user type, then either returns the type to the
 * caller or saves both on the server. onCreate, makeData and onClick each hand their real body to
 * EventHandler as a closure, built from a join point prepared in the static initializer.
 * bindTypeButtons fills the radio group, and each button's listener writes selectedTypeButton and
 * selectedTypeId. submitForm validates these and either sets the result or calls saveUserInfo,
 * whose callback closes the page. The isFinish extra from getIntent2me switches between returning
 * and saving and decides whether back is allowed.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.plugin.common.entity.UserIdentityCategoryEntity;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.util.RegexpValidator;
import com.cyrotec.app.plugin.common.manager.UserIdentityCategoryManager;
import com.cyrotec.app.plugin.common.view.FlowRadioGroup;
import com.cyrotec.app.plugin.common.view.MaterialEditText;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@PageName(name = "用户信息初始化|填写用户信息页面")
@PageID(id = "page_write_user")
public class WriteUserInfoActivity extends UserAuthActivity implements View.OnClickListener {
    /**
     * Static parts for the instrumented points, built once in the static initializer: onCreate,
     * the catch clause in makeData's body, makeData and onClick; each call turns its part into a
     * fresh join point.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart makeDataCatchJoinPoint = null;
    private static JoinPoint.StaticPart makeDataJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private FlowRadioGroup userTypeGroup;
    private MaterialEditText nickNameEdit;
    /**
     * Package-private so the type button listener can write them; selectedTypeId holds the chosen
     * id as a string and stays null until a button is pre-checked or tapped, which submitForm
     * rejects.
     */
    TextView selectedTypeButton;
    String selectedTypeId;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WriteUserInfoActivity.java", WriteUserInfoActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.WriteUserInfoActivity",
                "android.os.Bundle", "bundle", "", "void"), 49);
        makeDataCatchJoinPoint = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.WriteUserInfoActivity",
                "java.lang.Exception", "e"), 97);
        makeDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "makeData", "com.cyrotec.app.mass.user_auth.activity.WriteUserInfoActivity",
                "", "", "", "void"), 95);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.WriteUserInfoActivity",
                "android.view.View", "v", "", "void"), 104);
    }

    // Body of onCreate, run through the EventHandler advice.
    static final void onCreateBody(WriteUserInfoActivity activity, Bundle bundle, JoinPoint joinPoint) {
        // The superclass onCreate runs first, through super$onCreate because a static method
        // cannot call super, so its setup precedes loading the layout.
        activity.super$onCreate(bundle);
        activity.setContentView(R.layout.activity_write_user_info);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // onCreateBody, and with it the superclass onCreate, runs only when the handler runs the
        // closure passed here.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, bundle);
        EventHandler handler = EventHandler.getInstance();
        handler.aroundPageMethod(new WriteUserInfoActivity$AjcClosure1(new Object[]{this, bundle, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.write_user_info));
        userTypeGroup = (FlowRadioGroup) findViewById(R.id.fl_write_user_info_user_type);
        nickNameEdit = (MaterialEditText) findViewById(R.id.et_write_user_info_user_nick_name);
        // submitForm repeats this pattern check itself before anything is sent.
        nickNameEdit.addValidator(new RegexpValidator(getString(R.string.please_write_name), "^[\u4e00-\u9fa5]*$"));

        // With a stored nickname the field is hidden and only a type is needed; without one the
        // back view is hidden instead.
        if (hasNickName()) {
            nickNameEdit.setVisibility(View.GONE);
        } else {
            getBackView().setVisibility(View.GONE);
        }

        TextView rightBtnView = getRightBtn();
        rightBtnView.setText(R.string.sure);
        // The right button drives submission through the listener class, not through this
        // activity's own onClick.
        rightBtnView.setOnClickListener(WriteUserInfoActivity$$Lambda$1.ofActivity(this));
    }

    private boolean hasNickName() {
        // Read afresh on every call, so the stored nickname governs both the field's visibility
        // here and the checks in submitForm.
        return !TextUtils.isEmpty(UserInfoManager.getInstance().getNickName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside finish mode the back key is consumed, so the page cannot be left that way; in
        // finish mode the superclass handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isFinishMode()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Body of makeData, run through the EventHandler advice.
    static final void fetchUserIdCategories(WriteUserInfoActivity activity, JoinPoint joinPoint) {
        // Any exception while loading or binding categories is reported to EventHandler with the
        // catch join point, printed and swallowed, so the group may end up partly or wholly empty.
        try {
            activity.bindTypeButtons(UserIdentityCategoryManager.getInstance().getUserIdCategories());
        } catch (Exception e) {
            JoinPoint catchJoinPoint = Factory.makeJP(makeDataCatchJoinPoint, activity, null, e);
            EventHandler.getInstance().onExceptionCaught(catchJoinPoint);
            e.printStackTrace();
        }
    }

    protected void makeData() {
        JoinPoint joinPoint = Factory.makeJP(makeDataJoinPoint, this, this);
        EventHandler handler = EventHandler.getInstance();
        handler.aroundPageMethod(new WriteUserInfoActivity$AjcClosure3(new Object[]{this, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    static final void clickBeforeAdvice(WriteUserInfoActivity activity, View view, JoinPoint joinPoint) {
    }

    /**
     * Passes the inner closure to aroundClickBody; its run reaches clickBeforeAdvice.
     */
    static final void onClickAround(WriteUserInfoActivity activity, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.getInstance();
        handler.aroundClickBody(new WriteUserInfoActivity$AjcClosure5(new Object[]{activity, view, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            // Same two-layer path as the button listeners: aroundClick gets the outer closure,
            // whose run calls onClickAround.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventHandler handler = EventHandler.getInstance();
            handler.aroundClick(new WriteUserInfoActivity$AjcClosure7(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    final void submitForm() {
        // Read even when the field is hidden; then the text may be blank, and the name checks
        // below are skipped because a stored nickname exists.
        String nickName = nickNameEdit.getText().toString().trim();

        // The empty check must come first because the pattern ends in * and so matches an empty
        // string; whitespace-only input is trimmed to empty and rejected here.
        if (!hasNickName() && TextUtils.isEmpty(nickName)) {
            ToastUtil.show(getString(R.string.please_write_name));
            return;
        }

        if (!hasNickName() && !nickName.matches("^[\u4e00-\u9fa5]*$")) {
            ToastUtil.show(getString(R.string.please_write_name));
            return;
        }

        // Fails when no button was pre-checked from the stored type and none was tapped, including
        // when loading the categories failed.
        if (TextUtils.isEmpty(selectedTypeId)) {
            ToastUtil.show(getString(R.string.please_select_type));
            return;
        }

        // Finish mode returns the type id to the caller without any request, so the nickname typed
        // here is not sent.
        if (isFinishMode()) {
            Intent intent = new Intent();
            intent.putExtra(UserAuthActivity.EXTRA_TYPE_ID, selectedTypeId);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }

        // The dialog is dismissed again in the callback's completedResponse.
        showProgressDialog();
        saveUserInfo(nickName, selectedTypeId);
    }

    private void saveUserInfo(final String nickName, final String typeId) {
        // typeId always comes from concatenating a type id into a string, so Integer.valueOf can
        // parse it, e.g. "12" becomes 12.
        api.fetch(new UserInfoApi.SetUserNickNameRequest(nickName, Integer.valueOf(typeId)),
                new WriteUserInfoActivity$1(this, nickName, typeId));
    }

    final boolean isFinishMode() {
        // False when there is no intent or no isFinish extra, so a plain launch behaves as the
        // saving mode.
        return getIntent() != null && getIntent().getBooleanExtra("isFinish", false);
    }

    private void bindTypeButtons(ArrayList<UserIdentityCategoryEntity> list) {
        int padding = getResources().getDimensionPixelSize(R.dimen.px_15);
        int minWidth = getResources().getDimensionPixelSize(R.dimen.px_218);
        // Stored user type id, compared with each sub type to pre-check the matching button; this
        // local shadows the string field, which is written through this.
        int selectedTypeId = UserInfoManager.getInstance().getUserTypeId();
        for (UserIdentityCategoryEntity userIdentityCategoryEntity : list) {
            // sub_types is cast through the raw ArrayList type so it can be iterated as sub type
            // entities.
            for (final UserIdentityCategoryEntity.UserIdentityCategorySubTypeEntity entity
                    : (ArrayList<UserIdentityCategoryEntity.UserIdentityCategorySubTypeEntity>) (ArrayList) userIdentityCategoryEntity.sub_types) {
                final RadioButton typeButton = (RadioButton) View.inflate(this, R.layout.view_select_tag, null);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // px_15 serves both as the horizontal margin and as the inner padding on every
                // side.
                layoutParams.leftMargin = padding;
                layoutParams.rightMargin = padding;
                typeButton.setMinWidth(minWidth);
                typeButton.setLayoutParams(layoutParams);
                typeButton.setText(entity.name);
                typeButton.setGravity(Gravity.CENTER);
                typeButton.setPadding(padding, padding, padding, padding);
                userTypeGroup.addView(typeButton);
                // If several sub types share the stored id, each gets setChecked(true) and the
                // last one becomes the recorded selection.
                boolean isTypeSelected = entity.type_id == selectedTypeId;
                typeButton.setChecked(isTypeSelected);
                if (isTypeSelected) {
                    this.selectedTypeButton = typeButton;
                    this.selectedTypeId = "" + entity.type_id;
                }
                // Each button gets its own listener that records this entity when tapped.
                typeButton.setOnClickListener(new WriteUserInfoActivity$2(this, entity));
            }
        }
    }

    public static Intent getIntent2me(Context context) {
        // Defaults to saving mode, in which back is blocked and a successful save goes to the main
        // screen.
        return getIntent2me(context, false);
    }

    public static Intent getIntent2me(Context context, boolean isFinish) {
        Intent intent = newIntent(WriteUserInfoActivity.class);
        intent.putExtra("isFinish", isFinish);
        return intent;
    }

    /**
     * Throws any Throwable unchanged through the unchecked cast to T, so onClick can rethrow it
     * without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateBody reach the superclass onCreate, which a static method cannot
     * call through super.
     */
    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
