/*
 * Screen for one business-verification document slot, chosen by the "field" intent extra, that
 * lets the user photograph that document. onCreate and onClick do no work themselves: each packs
 * its arguments into a closure for EventHandler advice, whose run reaches the static onCreateBody
 * or, through dispatchClick and a second closure, handleClick. onCreateBody stores the field in
 * fieldType and sets the layout. initViews then picks the tip text and asks UserAuthPrefrences for
 * a saved path for that field. It shows the saved photo if that file still exists, and a sample
 * image otherwise. A photo taken successfully is stored under the same field and returned to the
 * caller with its path.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.util.TakePhotoDialog;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 工商资质上传图片界面
 */
@PageName(value = "企业认证上传图片|企业认证上传图片界面")
@PageID(value = "page_business_verify_upload_img")
public class BusinessAuthUploadImageActivity extends UserAuthActivity implements View.OnClickListener {

	/**
	 * Extra keys of the result intent built in onActivityResult: the first carries the photo's
	 * absolute path, the second the fieldType, so the caller can tell which slot was filled.
	 */
	public static final String UPLOADED_IMG_FILE_KEY = "UPLOADED_IMG_FILE";
	public static final String UPLOADED_IMG_FIELD_KEY = "UPLOADED_IMG_FIELD";
	/**
	 * Set from the "field" extra in onCreateBody; it picks the tip, the sample image and the
	 * margins, and is the key under which the photo path is stored.
	 */
	String fieldType;
	ImageView sampleImage;
	/**
	 * Stays null when initViews returns early, which is why onActivityResult checks it before use.
	 */
	Button uploadButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// the body runs in onCreateBody, passed through the EventHandler advice
		JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
		// The state array order (activity, Bundle, join point) must match the casts in the
		// closure's run method.
		EventHandler.getInstance().aroundOnCreate(new BusinessAuthUploadImageActivity$AjcClosure1(new Object[]{this, savedInstanceState, point}).linkClosureAndJoinPoint(69648));
	}

	@Override
	protected void initViews() {
		super.initViews();

		// Without a field nothing below runs, so no listeners are set and sampleImage and
		// uploadButton remain unset.
		if (fieldType == null) {
			return;
		}

		//示例图片说明，默认居中显示
		int descTipResId = 0;
		// Example: "business_license" gives the operation-license tip aligned left,
		// "chain_contract" keeps the default tip centred, and both ID-card fields share the
		// in-hand tip aligned left.
		int gravity = Gravity.CENTER_HORIZONTAL;
		switch (fieldType) {
			case "business_license":
				descTipResId = R.string.business_auth_tip_idcard_operation_license;
				gravity = Gravity.LEFT;
				break;
			case "legal_person_idcard":
				descTipResId = R.string.business_auth_tip_idcard_in_hand;
				gravity = Gravity.LEFT;
				break;
			case "contact_person_idcard":
				gravity = Gravity.LEFT;
				descTipResId = R.string.business_auth_tip_idcard_in_hand;
				break;
			case "authorization":
				descTipResId = R.string.business_auth_tip_authorization;
				gravity = Gravity.LEFT;
				break;
			case "company_account":
				descTipResId = R.string.business_auth_tip_company_account;
				gravity = Gravity.LEFT;
				break;
			case "chain_contract":
				descTipResId = R.string.business_auth_tip_default;
				break;
			default:
				gravity = Gravity.NO_GRAVITY;
				break;
		}
		TextView sampleTextView = (TextView) findViewById(R.id.tv_sample_image_desc);
		sampleTextView.setText(getString(descTipResId));
		sampleTextView.setGravity(gravity);


		findViewById(R.id.iv_upload_image_page_back).setOnClickListener(this);

		uploadButton = (Button) findViewById(R.id.btn_click_to_upload);
		uploadButton.setOnClickListener(this);

		sampleImage = (ImageView) findViewById(R.id.iv_sample_image);

		// The callback touches views, so it is moved to the main thread. A stored path counts only
		// if it is non-empty and the file still exists; a deleted photo falls back to the sample
		// image and the first-upload label.
		UserAuthPrefrences.getSharedInstance().getBusinessAuth(fieldType).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
			@Override
			public void call(String filePath) {
				if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
					//已经上传过了,显示上传的图片
					showUploadedImage(filePath);
					uploadButton.setText("重新上传图片");
				} else {
					//显示示例图片
					showSampleImage(fieldType);
					uploadButton.setText("点击上传图片");
				}
			}
		});
	}

	/**
	 * Starts from the in-hand ID-card drawable, which both ID-card fields keep, and from
	 * wrap-content params centred horizontally. Each field then sets its own margins:
	 * "business_license" gets top px_24 and bottom px_30 on a tall screen, or px_100 otherwise.
	 */
	private void showSampleImage(String fieldType) {

		int resId = R.drawable.business_auth_sample_img_idcard_in_hand;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;

		switch (fieldType) {
			case "business_license":
				resId = R.drawable.business_auth_sample_img_operation_license;
				params.topMargin = getResources().getDimensionPixelSize(R.dimen.px_24);
				if(DisplayUtil.isTallScreen()){
					params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_30);
				}else {
					params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_100);
				}

				break;
			case "legal_person_idcard":
				params.topMargin = getResources().getDimensionPixelSize(R.dimen.px_120);
				params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_130);
				break;
			case "contact_person_idcard":
				params.topMargin = getResources().getDimensionPixelSize(R.dimen.px_120);
				params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_130);
				break;
			case "authorization":
				resId = R.drawable.business_auth_sample_img_authorization;
				params.topMargin = getResources().getDimensionPixelSize(R.dimen.px_130);
				params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_166);
				break;
			case "company_account":
				resId = R.drawable.business_auth_sample_img_permit;
				params.topMargin = getResources().getDimensionPixelSize(R.dimen.px_180);
				params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_260);
				break;
			case "chain_contract":
				resId = R.drawable.business_auth_sample_img_chain_shop_contract;
				params.topMargin = getResources().getDimensionPixelSize(R.dimen.px_90);
				params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_125);
				break;
			default:
				// A resource id of 0 makes setImageResource show no image.
				resId = 0;
				break;
		}
		// New params replace any fixed size set earlier by showUploadedImage.
		sampleImage.setLayoutParams(params);
		sampleImage.setImageResource(resId);
	}

	/**
	 * onCreateBody reads the "field" extra into fieldType, so it should be one of the keys the
	 * switches here handle.
	 */
	public static Intent getIntent2me(final String field) {
		final Intent intent = createIntent(BusinessAuthUploadImageActivity.class);
		intent.putExtra("field", field);
		return intent;
	}


	@Override
	public void onClick(View v) {
		// the body runs in dispatchClick, passed through the EventHandler advice
		try {
			// A join point is built for each click from the static part made in the class
			// initializer.
			JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
			EventHandler.getInstance().aroundOnClick(new BusinessAuthUploadImageActivity$AjcClosure5(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any Throwable from the advice, checked or not, leaves unchanged; the throw keyword
			// only tells the compiler that the method ends here.
			throw rethrow(throwable);
		}
	}

	/**
	 * Built once in the static block and reused by every onCreate and onClick call to make that
	 * call's join point.
	 */
	private static final JoinPoint.StaticPart onCreateJoinPoint;
	private static final JoinPoint.StaticPart onClickJoinPoint;

	static {
		Factory factory = new Factory("BusinessAuthUploadImageActivity.java", BusinessAuthUploadImageActivity.class);
		// Each static part describes a public void method with one parameter, matching onCreate
		// and onClick.
		onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.BusinessAuthUploadImageActivity", "android.os.Bundle", "bundle", "", "void"), 54);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.BusinessAuthUploadImageActivity", "android.view.View", "v", "", "void"), 171);
	}

	/**
	 * The parent onCreate must run first, through superOnCreate, before the intent is read and the
	 * layout whose ids initViews looks up is set.
	 */
	static final void onCreateBody(BusinessAuthUploadImageActivity activity, Bundle bundle, JoinPoint point) {
		activity.superOnCreate(bundle);
		activity.fieldType = activity.getIntent().getStringExtra("field");
		activity.setContentView(R.layout.activity_business_auth_upload_image);
	}

	/**
	 * The back arrow logs cancel_upload and finishes with no result set. The upload button logs
	 * take_photo and shows TakePhotoDialog. Any other id is ignored.
	 */
	static final void handleClick(BusinessAuthUploadImageActivity activity, View view, JoinPoint point) {
		switch (view.getId()) {
			case R.id.iv_upload_image_page_back:
				StatServiceUtil.trackEvent("business_auth", "click", "cancel_upload", "", "");
				activity.finish();
				break;
			case R.id.btn_click_to_upload:
				StatServiceUtil.trackEvent("business_auth", "click", "take_photo", "", "");
				TakePhotoDialog.create(activity.getActivity())
						.show();
				break;
			default:
				break;
		}
	}

	static final void dispatchClick(BusinessAuthUploadImageActivity activity, View view, JoinPoint point) {
		// passes the click body through a second EventHandler advice
		EventHandler.getInstance().aroundOnClickBody(new BusinessAuthUploadImageActivity$AjcClosure3(new Object[]{activity, view, point}).linkClosureAndJoinPoint(69648));
	}

	final void showUploadedImage(final String imgPath) {
		// Fixed size: px_622 wide by px_810 high on tall screens, or px_700 high otherwise; the
		// file is then loaded through ImageLoader as a file URI.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.px_622), DisplayUtil.isTallScreen() ?getResources().getDimensionPixelSize(R.dimen.px_810) :getResources().getDimensionPixelSize(R.dimen.px_700));
		sampleImage.setLayoutParams(params);
		ImageLoader.getInstance().displayImage(Uri.fromFile(new File(imgPath)).toString(), sampleImage, new SimpleImageLoadingListener(){
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Gravity and margins are written into the same params object already set on the
				// view, once loading completes; for example, an ID-card field gets top px_40 and
				// bottom px_32.
				params.gravity = Gravity.CENTER_HORIZONTAL;
				params.topMargin = getResources().getDimensionPixelSize(R.dimen.px_40);
				// Fields not listed keep a bottom margin of zero.
				switch (fieldType) {
					case "business_license":
						if(DisplayUtil.isTallScreen()){
							params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_36);
						}else{
							params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_70);
						}
						break;
					case "legal_person_idcard":
					case "contact_person_idcard":
						params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_32);
						break;
					case "authorization":
					case "company_account":
					case "chain_contract":
						params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_120);
						break;
				}
				sampleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				super.onLoadingFailed(imageUri, view, failReason);
				// On a failed load, the sample image and its wrap-content params replace the fixed
				// size.
				showSampleImage(fieldType);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The label is "true" or "false", built by concatenating the boolean with an empty string;
		// it is logged for every result, cancels included.
		StatServiceUtil.trackEvent("business_auth", "take_photo_result", (resultCode == RESULT_OK) + "", "", "");
		if (resultCode == RESULT_OK) {
			// handlerTakePhoto turns the request code and data into a file. A null file, or a
			// button never bound because there was no field, shows the failure toast.
			final File file = TakePhotoManager.getInstance().handlerTakePhoto(requestCode, data, getActivity());
			if(file != null && uploadButton != null) {
				// Making the button unclickable stops a second tap while the result is pending.
				// The path is stored first, so reopening this slot shows the photo.
				uploadButton.setClickable(false);
				UserAuthPrefrences.getSharedInstance().putBusinessAuth(fieldType, file.getAbsolutePath());
				// Setting the result and finishing run 10 ms later from the button's queue, after
				// onActivityResult has returned.
				uploadButton.postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent okIntent = new Intent();
						//返回文件路径
						okIntent.putExtra(UPLOADED_IMG_FILE_KEY, file.getAbsolutePath());
						okIntent.putExtra(UPLOADED_IMG_FIELD_KEY, fieldType);
						setResult(RESULT_OK, okIntent);
						finish();//直接退出本页面
					}
				}, 10);
			} else {
				ToastUtil.show("获取照片失败");
			}
		}
	}

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked at run time because of erasure, so the original throwable
		// propagates unchanged and the method never returns normally.
		throw (T) thrown;
	}

	/**
	 * The static onCreateBody cannot use super, so this instance helper forwards to
	 * UserAuthActivity's onCreate.
	 */
	private void superOnCreate(Bundle bundle) {
		super.onCreate(bundle);
	}
}
