/*
 * Binds one business-circle post into a list cell. The media area plays the first video muted and
 * looping if there is one; otherwise it shows the first image with a count badge, and otherwise it
 * shows text only. setData also toggles the contract bar and the user row, the view, comment and
 * like counters, the nickname of virtual users and the source label, and it sets a click that
 * opens target_url. Each setData releases the old player and creates a new one; focus and
 * visibility changes pause it, and releaseVideo tears it down. supportCount keeps the shown like
 * count so addPraise can display one more.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 1. 如果有视频，只展示视频
 * 2. 没有视频，如果有图片，展示图片
 * 3. 如果没有视频，没有图片，只展示文字
 * 4. 如果没有视频，有多张图片，展示图片数量（8张及以上展示 多图）
 * 5. 点击cell：有 target_url 时跳转
 */
public class BusinessCircleMiddlePicView extends LinearLayout {
	TextView contentView, browseCountView, commentCountView, praiseCountView, sourceNameView, amountView, nickNameView;
	BusinessCircleListUserInfoView userInfoView;
	UserContractView contractView;
	/**
	 * Recreated by each setData and added to videoContainer only when the post has a video; it is
	 * null after releaseVideo.
	 */
	public AbstractPlayer player;
	ImageView picView, playIconView;
	FrameLayout videoContainer;
	/**
	 * Like count from the last setData, used as the base for addPraise.
	 */
	int supportCount;
	private List<VideoPicPreviewEntity> videoPicList = new ArrayList<>();

	public BusinessCircleMiddlePicView(Context context) {
		super(context);

		initViews();
	}

	public BusinessCircleMiddlePicView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews();
	}


	private void initViews() {
		inflate(getContext(), R.layout.view_business_circle_middle_pic, this);
		contentView = (TextView) findViewById(R.id.tv_normal_content);
		browseCountView = (TextView) findViewById(R.id.tv_browse_amount);
		commentCountView = (TextView) findViewById(R.id.tv_commen_amount);
		praiseCountView = (TextView) findViewById(R.id.tv_praise_amount);
		sourceNameView = (TextView) findViewById(R.id.tv_source_name);
		userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.bv_user_info);
		contractView = (UserContractView) findViewById(R.id.uv_contract);
		amountView = (TextView) findViewById(R.id.tv_amount);
		nickNameView = (TextView) findViewById(R.id.tv_nick_name);
		picView = (ImageView) findViewById(R.id.iv_pic);
		playIconView = (ImageView) findViewById(R.id.iv_play);
		videoContainer = (FrameLayout) findViewById(R.id.fl_video);
	}

	public void setData(final UserBusinessCircleEntity entity, final String pageName) {
		//show_contract_bar 为 1 时展示合同，否则不展示
		//虚拟用户不展示个人信息
		if (entity.show_contract_bar == 1) {
			contractView.setVisibility(VISIBLE);
			contractView.setData(entity);
		} else {
			contractView.setVisibility(GONE);
		}
		// Virtual users get no user row; their nickname is shown further down instead.
		if (entity.is_virtual == 1) {
			userInfoView.setVisibility(GONE);
		} else {
			userInfoView.setVisibility(VISIBLE);
			userInfoView.setData(entity, pageName);
		}

		GradientDrawable drawable = (GradientDrawable) sourceNameView.getBackground();
		// The cast expects the layout to give sourceNameView a GradientDrawable background; the
		// stroke outlines the label in #999999.
		drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.px_1), Color.parseColor("#999999"));
		int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_64);
		int maxWidth = DisplayUtil.getScreenWidth() - padding;
		// 16:9 box: on a 1080 px wide screen with px_64 at 64 px, maxWidth is 1016 and maxHeight
		// is 9144 / 16 = 571 after integer division.
		int maxHeight = maxWidth * 9 / 16;
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) picView.getLayoutParams();
		layoutParams.width = maxWidth;
		layoutParams.height = maxHeight;
		picView.setLayoutParams(layoutParams);
		picView.setImageResource(R.drawable.business_circle_default_bg_16_9);
		//set cover image
		if (videoPicList == null) {
			videoPicList = new ArrayList<>();
		} else {
			videoPicList.clear();
		}
		// The previous player is paused, detached and destroyed before a new one is made, so a
		// recycled cell does not keep a stale player in its container.
		releaseVideo();
		player = AbstractPlayer.VideoPlayerFactor.createPlayer(getContext());
		// The whole media area is hidden first and the branches below show only what applies, so a
		// text-only post shows none of it.
		playIconView.setVisibility(GONE);
		player.setVisibility(GONE);
		picView.setVisibility(GONE);
		amountView.setVisibility(GONE);
		if (entity.video != null && entity.video.size() > 0) {
			// Only the first video is used; it loops and starts muted, with a preview scaled to
			// the 16:9 box.
			videoContainer.addView(player);
			player.setVideoURI(Uri.parse(entity.video.get(0).getV_url()));
			String preViewUrl = PicUtil.PicUrl4Scale(entity.video.get(0).getPre_url(), maxWidth, maxHeight);
			player.setPreSrc(preViewUrl);
			player.setIsCirclePlay(true);
			player.setSilencePattern(true);
			player.setVisibility(VISIBLE);
			picView.setVisibility(GONE);
		} else if (entity.img != null && entity.img.size() > 0) {
			String picStr = PicUtil.PicUrlParse(entity.img.get(0), maxWidth, maxHeight);
			ImageLoadManager.loadImage(getContext(), picStr, picView);
			player.setVisibility(GONE);
			picView.setVisibility(VISIBLE);
			// The badge appears only for two or more images: 3 images show "3图", and 8 or more
			// show "多图".
			if (entity.img.size() > 1) {
				amountView.setVisibility(VISIBLE);
				if (entity.img.size() < 8) {
					amountView.setText(entity.img.size() + "图");
				} else {
					amountView.setText("多图");
				}
			}
		}


		if (!TextUtils.isEmpty(entity.title)) {
			contentView.setText(Html.fromHtml(entity.title));
			contentView.setVisibility(VISIBLE);
		} else {
			// The text is cleared as well as hidden, so a recycled cell never keeps the previous
			// title.
			contentView.setText("");
			contentView.setVisibility(GONE);
		}

		// A count of 0 hides its label; for example, comment_num 0 removes the comment counter.
		if (entity.check_time != 0) {
			browseCountView.setText(entity.check_time + "浏览");
			browseCountView.setVisibility(VISIBLE);
		} else {
			browseCountView.setVisibility(GONE);
		}

		if (entity.comment_num != 0) {
			commentCountView.setText(entity.comment_num + "评论");
			commentCountView.setVisibility(VISIBLE);
		} else {
			commentCountView.setVisibility(GONE);
		}

		supportCount = entity.support;
		if (entity.support != 0) {
			praiseCountView.setText(entity.support + "赞");
			praiseCountView.setVisibility(VISIBLE);
		} else {
			praiseCountView.setVisibility(GONE);
		}
		if (entity.is_virtual == 1 && !TextUtils.isEmpty(entity.nick_name)) {
			nickNameView.setText(entity.nick_name);
			nickNameView.setVisibility(VISIBLE);
		} else {
			nickNameView.setVisibility(GONE);
		}
		if (TextUtils.isEmpty(entity.source_name)) {
			sourceNameView.setVisibility(GONE);
		} else {
			sourceNameView.setVisibility(VISIBLE);
			sourceNameView.setText(entity.source_name);
		}

		//加跳转
		if (!TextUtils.isEmpty(entity.target_url)) {
			// The listener is replaced on each call, so it captures the current entity; a tap
			// passes the double-click guard, logs the event, then jumps with the title.
			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
						return;
					}
					StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, pageName, null);
					PluginWorkHelper.jump(entity.target_url, entity.title);
				}
			});
		} else {
			// Clearing the listener stops a recycled cell from opening the previous post's URL.
			setOnClickListener(null);
		}
	}

	public void addPraise() {
		if (praiseCountView != null) {
			// Shows the last bound count plus one: support 5 becomes "6赞", and the label appears
			// even if it was hidden at 0; supportCount itself is not changed, so a second call
			// still shows 6.
			praiseCountView.setText(supportCount + 1 + "赞");
			praiseCountView.setVisibility(VISIBLE);
		}
	}

	public void setBuyHotLinstener(BuyHotListener buyHotLinstener) {
		if (userInfoView != null)
			userInfoView.setBuyHotListener(buyHotLinstener);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Losing window focus, for example under a dialog, pauses playback.
		if (!hasWindowFocus && player != null) {
			player.pause();
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// This view or an ancestor becoming hidden pauses the player; any exception from pause is
		// logged instead of being thrown.
		if (visibility != VISIBLE && player != null) {
			try {
				player.pause();
			} catch (Exception e) {
				LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessCircleMiddlePicView");
			}
		}
	}


	/**
	 * Pause, detach, destroy and set to null, in that order; the null makes later focus and
	 * visibility callbacks and repeat calls skip the player.
	 */
	public void releaseVideo() {
		if (player != null) {
			player.pause();
			videoContainer.removeView(player);
			player.onDestroy();
			player = null;
		}
	}
}
