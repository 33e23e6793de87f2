/*
 * A comment input bar that inflates its layout, hooks up helper listeners and sends add-comment
 * and add-praise requests. Callers first call showWithInfo, which makes the bar visible and stores
 * the target circle, user and comment ids, the listeners and the forward-box state. A send tap
 * goes through SendClickListener to sendComment, which builds the request from those stored ids,
 * and AddCommentCallback reports the result through addCommentListener and the count label. The
 * helper classes read and change this view's package-private fields directly, so those fields are
 * shared state across all of them.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.internet.StagManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.linstener.onAddCommenSuccessLinstener;
import com.cyrotec.app.mass.user_auth.linstener.onAddCommenSuccessWithForwardLinstener;
import com.cyrotec.app.mass.user_auth.linstener.onAddPraiseSuccessLinstener;
import com.cyrotec.app.mass.user_auth.linstener.onCommentOnClickLinstener;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.util.ToastUtil;

/**
 * 评论输入框
 */
public class BCommentInputView extends LinearLayout {
	/** 外部用于监听评论是否成功的listener */
	onAddCommenSuccessWithForwardLinstener addCommentListener;

	/** 评论输入框,评论button */
	EditText inputEditText;
	/**
	 * CommentTextWatcher enables this button and sets its colour only while the trimmed text is
	 * non-empty.
	 */
	TextView sendButton;
	private RelativeLayout commentLayout;
	/**
	 * Shown only while commentAmount is non-zero; see setCommentAmount.
	 */
	TextView commentCountView;
	/**
	 * Its checked state picks the forward value in the request and is passed to the success
	 * listener.
	 */
	CheckBox forwardCheckBox;
	ImageView praiseView;

	/** 监听输入框的点击事件 */
	onCommentOnClickLinstener commentClickListener;

	/**
	 * This id and the three below are set only by showWithInfo and stay 0 until it is called.
	 */
	private long circleId;
	private long toUserId;
	private long replyCommentId;
	private long parentCommentId;
	private onAddPraiseSuccessLinstener praiseListener;
	/**
	 * Filled in by the first sendComment and then reused for later sends; the praise request
	 * passes it as is, so it may still be null there.
	 */
	private String requestTag;// 评论请求的标签

	private int forwardType;
	private int forwardState;
	/**
	 * Receives a message from CommentTextWatcher when the text is cut to 70 characters.
	 */
	Handler toastHandler;

	/** 评论个数 */
	int commentAmount = 0;


	public BCommentInputView(Context context) {
		super(context);
		initView();
	}

	public BCommentInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initView() {
		// Inflating with this view as the root attaches the layout's children here, so the
		// findViewById calls below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.layout_bc_comment_input, this);
		sendButton = (TextView) findViewById(R.id.tv_business_circle_comment_send);
		sendButton.setOnClickListener(new SendClickListener(this));


		inputEditText = (EditText) findViewById(R.id.et_business_circle_comment);
		inputEditText.addTextChangedListener(new CommentTextWatcher(this));
		// Created before the user can type, so the watcher added above always finds it set.
		toastHandler = new ToastHandler(this);
		inputEditText.setOnClickListener(new InputClickListener(this));
		inputEditText.requestFocus();
		commentCountView = (TextView) findViewById(R.id.tv_comment);
		forwardCheckBox = (CheckBox) findViewById(R.id.cb_forward);
		// The forward box starts hidden and unchecked until showWithInfo decides from forwardType.
		forwardCheckBox.setVisibility(View.GONE);
		forwardCheckBox.setChecked(false);
		commentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
		commentLayout.setOnClickListener(new LayoutClickListener(this));
		praiseView = (ImageView) findViewById(R.id.iv_input_praise);
		praiseView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The post's add-praise request, as the video post page sends it; a non-error answer
				// marks the box praised, and the listener hears whether it was added.
				API.fetch(new UserInfoApi.BusinessCircleDynamicPraiserRequest(circleId), new APICallback<UserInfoApi.BusinessCircleAddPraiseResponse>() {
					@Override
					public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleAddPraiseResponse response) {
						boolean added = response != null && !response.isStatusError();
						if (added) {
							// Only the icon changes; on a failed answer the icon is left as it
							// was.
							setPraiseStatus(true);
						}
						if (praiseListener != null) {
							praiseListener.onAddPraiseSuccess(added);
						}
					}
				}, requestTag);
			}
		});

	}

	/**
	 * 触发评论控件显示；并传递相关参数
	 * 
	 * @param replyName
	 *            回复对方时，传递的回复人的昵称，用于EditText的hint
	 * @param circleId
	 *            被评论的商圈的ID
	 * @param toUserId
	 *            被评论人的ID
	 * @param replyCommentId
	 *            被回复的评论ID
	 * @param parentCommentId
	 *            最顶层的评论ID
	 */
	public void showWithInfo(String replyName, long circleId, long toUserId, long replyCommentId, long parentCommentId, boolean showSoftInputFromWindow, int forwardType, int forwardState,
							 final onAddCommenSuccessLinstener addCommentListener, onAddPraiseSuccessLinstener praiseListener, onCommentOnClickLinstener commentClickListener) {
		// Wraps the older listener, which has no forward flag, and drops the transmit value; a
		// null listener stays null so AddCommentCallback skips the callback.
		showWithInfo(replyName, circleId, toUserId, replyCommentId, parentCommentId, showSoftInputFromWindow, forwardType, forwardState, addCommentListener == null ? null : new onAddCommenSuccessWithForwardLinstener() {
			@Override
			public void onAddCommenSuccess(String content, long id, boolean transmit) {
				addCommentListener.onAddCommentSuccess(content, id);
			}
		}, praiseListener, commentClickListener);
	}

	public void showWithInfo(String replyName, long circleId, long toUserId, long replyCommentId, long parentCommentId, boolean showSoftInputFromWindow, int forwardType, int forwardState, onAddCommenSuccessWithForwardLinstener addCommentListener) {
		// This form keeps the praise and click listeners already stored from an earlier call.
		showWithInfo(replyName, circleId, toUserId, replyCommentId, parentCommentId, showSoftInputFromWindow, forwardType, forwardState, addCommentListener, this.praiseListener, this.commentClickListener);
	}

	private void showWithInfo(String replyName, long circleId, long toUserId, long replyCommentId, long parentCommentId, boolean showSoftInputFromWindow, int forwardType, int forwardState, onAddCommenSuccessWithForwardLinstener addCommentListener,
							  onAddPraiseSuccessLinstener praiseListener, onCommentOnClickLinstener commentClickListener) {
		// Every call replaces all ids and listeners, so passing a null listener clears the one set
		// before.
		setVisibility(View.VISIBLE);
		this.circleId = circleId;
		this.toUserId = toUserId;
		this.replyCommentId = replyCommentId;
		this.parentCommentId = parentCommentId;
		this.addCommentListener = addCommentListener;
		this.praiseListener = praiseListener;
		this.commentClickListener = commentClickListener;
		this.forwardType = forwardType;
		this.forwardState = forwardState;

		// An empty replyName leaves the previous hint in place, for example an earlier "回复@" hint
		// stays.
		if (!TextUtils.isEmpty(replyName)) {
			inputEditText.setHint("回复@" + replyName);
		}
		if (showSoftInputFromWindow) {
			inputEditText.requestFocus();
			// ShowKeyboardRunnable runs 200 ms later on the view's thread; it shows the keyboard
			// and then calls commentClickListener.
			inputEditText.postDelayed(new ShowKeyboardRunnable(this), 200);
		}
		//商圈评论转发按钮
		if (forwardType != 0) {
			forwardCheckBox.setVisibility(View.VISIBLE);
			// forwardState 1 checks the box and any other value leaves it unchecked; forwardType 0
			// hides and unchecks it.
			if (forwardState == 1) {
			forwardCheckBox.setChecked(true);
			} else {
				forwardCheckBox.setChecked(false);
			}
		} else {
			forwardCheckBox.setVisibility(View.GONE);
			forwardCheckBox.setChecked(false);
		}
	}

	final void sendComment(String comment) {
		// Null or whitespace-only text such as "   " is dropped before the login check; non-blank
		// text is sent untrimmed.
		if (comment == null || TextUtils.isEmpty(comment.trim())) {
			return;
		}
		// When UserInfoManager.getInstance().getUid() is 0 a toast is shown and nothing is sent. If
		// PhoneNumberManager.getInstance().isPhoneBound() is also false, SMS verification opens.
		if (UserInfoManager.getInstance().getUid() == 0) {
			ToastUtil.show("您还未登陆，无法发表评论！");
			if (!PhoneNumberManager.getInstance().isPhoneBound()) {
				PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
				return;
			}
			return;
		}

		((YmtPluginActivity) getContext()).showProgressDialog();
		// The tag is taken once from StagManager and kept for every later send.
		if (TextUtils.isEmpty(requestTag)) {
			requestTag = StagManager.getCurrentStag();
		}
		// The forward argument is 10 when the box is checked and 0 otherwise; the sender uid is
		// read again at send time.
		API.fetch(new UserInfoApi.AddBusinessCircleCommentRequest(circleId, comment, UserInfoManager.getInstance().getUid(), toUserId, replyCommentId,
						parentCommentId, 1, forwardCheckBox.isChecked() ? 10 : 0),
				new AddCommentCallback(this, comment), requestTag);
	}

	/**
	 * 设置输入框的提示语
	 * 
	 * @param hint
	 *            要提示的语句
	 */
	public void setHint(String hint) {
		// A null hint becomes an empty hint, which clears the text shown.
		if (inputEditText != null) {
			String hintStr = "";
			if (hint != null) {
				hintStr = hint;
			}
			inputEditText.setHint(hintStr);
		}
	}

	public EditText getInputEditText() {
		return inputEditText;
	}

	public String getEditTextContent() {
		// Returns null only when the box or its editable text is missing; an empty box gives "".
		return inputEditText != null && inputEditText.getEditableText() != null ? inputEditText.getEditableText()
				.toString() : null;
	}

	/**
	 * 设置评论控件上的评论个数
	 * 
	 * @param commentAmount
	 *            评论个数
	 */
	public void setCommentAmount(int commentAmount) {
		// A count of 0 hides the label but is still stored, so the next successful comment shows
		// 1.
		if (commentCountView != null && commentAmount != 0) {
			commentCountView.setText(commentAmount+"");
			commentCountView.setVisibility(View.VISIBLE);
		} else {
			commentCountView.setVisibility(View.GONE);
		}
		this.commentAmount = commentAmount;
	}

	public void setShowPraise(boolean showPraise) {
		praiseView.setVisibility(showPraise ? View.VISIBLE : View.GONE);
	}

	public void setPraiseStatus(boolean praised) {
		// Switches between the praised and unpraised icons; it sends no request.
		praiseView.setImageResource(praised ? R.drawable.icon_input_praised : R.drawable.icon_input_praise);
	}

}
