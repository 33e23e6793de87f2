/*
 * Drives the business-purchase authorization status panel. onConfigView reads the public fields
 * and switches between the not-yet-submitted block and the submitted block, filling in the icon,
 * status label, hint or warning text and the buttons. Clicks go through separate listener classes,
 * and each of them calls back into one of the static on*Click methods here. Those methods either
 * post the START_AUTH event, or record a tracking event and then jump to help_url or link_url. The
 * listeners keep a reference to this entity and read its URL fields only when clicked, so a field
 * changed after configuration still changes where a click jumps.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.presenter.BusinessAuthPresenter;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.YmtCollegeGuideView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.StatServiceUtil;

/**
 * 企业采购 审核状态 显示相关
 * <p/>
 * 状态（1待提交，2审核中，3已通过，4未通过）
 */
public class BusinessAuthStatusEntity extends BusinessAuthViewEntity {

	/**
	 * Status code. A value of 1 selects the not-submitted block and any other value selects the
	 * submitted block. A value of 4 also swaps the link button for the modify button.
	 */
	public int auth_status;
	/**
	 * When non-empty, this is shown as HTML in the warning view and the hint view is hidden.
	 */
	public String auth_reason;
	public String help_text;
	public String help_url;
	/**
	 * Shown as HTML in the hint view only when auth_reason is empty; if both are empty, the hint
	 * is blank.
	 */
	public String auth_msg;
	/**
	 * Target of both the modify button and the link button.
	 */
	public String link_url;
	/**
	 * Label for whichever of the modify or link button is shown. Outside status 4, an empty value
	 * hides the link button.
	 */
	public String link_text;


	@Override
	public int getLayoutId() {
		return R.layout.view_business_auth_status;
	}

	/**
	 * Used as both the event key and the event payload in onStartAuthClick.
	 */
	public static final String START_AUTH = "start_auth";

	public void onConfigView(View view) {
		// Replaces any existing layout params, giving the root the full screen width and a height
		// that matches its parent.
		view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT));

		View llUnup = ViewHolderUtil.get(view, R.id.ll_business_auth_status_unup);
		View llUped = ViewHolderUtil.get(view, R.id.ll_business_auth_status_uped);
		View btStart = ViewHolderUtil.get(view, R.id.bt_business_auth_start);
		View forBusinessAuthProtocol = ViewHolderUtil.get(view, R.id.tv_business_auth_protocol);
		// Only status 1 gets the start button and the protocol link. Their listeners are attached
		// only on this branch.
		if (auth_status == 1) {
            YmtCollegeGuideView collegeGuideView = ViewHolderUtil.get(view, R.id.ymt_college_guide_unup);
            collegeGuideView.setStyle(YmtCollegeGuideView.Style.STYLE_BUSINESS_AUTH);
			llUnup.setVisibility(View.VISIBLE);
			llUped.setVisibility(View.GONE);
			btStart.setOnClickListener(StartAuthClickListener.create());
			forBusinessAuthProtocol.setOnClickListener(new ProtocolClickListener(this));
		} else {
			llUnup.setVisibility(View.GONE);
			llUped.setVisibility(View.VISIBLE);
			ImageView ivStatus = ViewHolderUtil.get(view, R.id.iv_business_auth_status);
			TextView tvStatus = ViewHolderUtil.get(view, R.id.tv_business_auth_status);
			TextView tvHint = ViewHolderUtil.get(view, R.id.tv_business_auth_hint);
			TextView tvWaring = ViewHolderUtil.get(view, R.id.tv_business_auth_warning);
			Button btLink = ViewHolderUtil.get(view, R.id.bt_business_auth_link);
			Button btModify = ViewHolderUtil.get(view, R.id.bt_business_auth_modify);
			TextView tvHelp = ViewHolderUtil.get(view, R.id.tv_business_auth_help);

			// Codes outside the presenter's three constants give icon 0 and an empty label.
			ivStatus.setImageResource(status2icon(auth_status));
			tvStatus.setText(status2string(auth_status));

			// When help_text is empty, the help view's text and click listener are left as they
			// were.
			if (!TextUtils.isEmpty(help_text)) {
				tvHelp.setText(Html.fromHtml(help_text));
				tvHelp.setOnClickListener(HelpClickListener.create(this));
			}

			// A non-empty reason takes priority. For example, with reason "x" and message "y",
			// only the warning showing "x" is visible.
			if (TextUtils.isEmpty(auth_reason)) {
				tvHint.setText(TextUtils.isEmpty(auth_msg) ? "" : Html.fromHtml(auth_msg));
				tvWaring.setVisibility(View.GONE);
				tvHint.setVisibility(View.VISIBLE);
			} else {
				tvHint.setVisibility(View.GONE);
				tvWaring.setVisibility(View.VISIBLE);
				tvWaring.setText(Html.fromHtml(auth_reason));
			}

			// Status 4 shows the modify button labelled with link_text, hides the help view and
			// shows the guide view.
			if (auth_status == 4) {
				btLink.setVisibility(View.GONE);
				btModify.setVisibility(View.VISIBLE);
				btModify.setText(link_text);
				btModify.setOnClickListener(ModifyClickListener.create(this));
				tvHelp.setVisibility(View.GONE);
				YmtCollegeGuideView guideView = ViewHolderUtil.get(view, R.id.ymt_college_guide_uned);
				guideView.setVisibility(View.VISIBLE);
                guideView.setStyle(YmtCollegeGuideView.Style.STYLE_BUSINESS_AUTH);
			} else {
				tvHelp.setVisibility(View.VISIBLE);
				YmtCollegeGuideView guideView = ViewHolderUtil.get(view, R.id.ymt_college_guide_uned);
				guideView.setVisibility(View.GONE);
				btModify.setVisibility(View.GONE);
				// Outside status 4, the link button appears only when link_text is non-empty.
				if (!TextUtils.isEmpty(link_text)) {
					btLink.setVisibility(View.VISIBLE);
					btLink.setText(link_text);
					btLink.setOnClickListener(LinkClickListener.create(this));
				} else {
					btLink.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 开始认证
	 */
	static void onStartAuthClick(View view) {
		// The clicked view is ignored; subscribers receive START_AUTH under the START_AUTH key.
		RxEvents.getInstance().post(START_AUTH, START_AUTH);
	}

	/**
	 * 帮助
	 */
	static void onHelpClick(BusinessAuthStatusEntity entity, View view) {
		StatServiceUtil.trackEvent("business_auth", "function", "auth_help");
		// The jump target is read from the entity at click time, not at configuration time.
		PluginWorkHelper.jump(entity.help_url);
	}

	/**
	 * 修改
	 */
	static void onModifyClick(BusinessAuthStatusEntity entity, View view) {
		StatServiceUtil.trackEvent("business_auth", "function", "go_modify");
		PluginWorkHelper.jump(entity.link_url);
	}

	/**
	 * 认证跳转
	 */
	static void onAuthLinkClick(BusinessAuthStatusEntity entity, View view) {
		StatServiceUtil.trackEvent("business_auth", "function", "start_auth");
		PluginWorkHelper.jump(entity.link_url);
	}


	/**
	 * Maps only the presenter's reviewing, passed and rejected constants; any other code,
	 * including 1, returns an empty string.
	 */
	private String status2string(int authStatus) {
		switch (authStatus) {
			case BusinessAuthPresenter.AUTH_STATUS_REVIEWING:
				return "审核中";
			case BusinessAuthPresenter.AUTH_STATUS_PASSED:
				return "已通过";
			case BusinessAuthPresenter.AUTH_STATUS_REJECTED:
				return "未通过";
		}

		return "";
	}

	/**
	 * Returns 0 for codes not matched, which is then passed straight to setImageResource.
	 */
	private int status2icon(int authStatus) {
		switch (authStatus) {
			case BusinessAuthPresenter.AUTH_STATUS_REVIEWING:
				return R.drawable.icon_authing;
			case BusinessAuthPresenter.AUTH_STATUS_PASSED:
				return R.drawable.icon_authed;
			case BusinessAuthPresenter.AUTH_STATUS_REJECTED:
				return R.drawable.icon_auth_fail;
		}

		return 0;
	}
}
