/*
 * Renders a business-circle post that forwards other content. Each setUpView overload takes a
 * response object and hides the whole view when it has no forward_info. Otherwise it fills the
 * forwarded image, the forwarded HTML text, the reply count and the post's own text. Both
 * constructors call initView, which must run first: it finds the child views and caches the pixel
 * sizes that setUpView reads. The list overload also feeds the header, comment-browse and
 * comment-list children and sets margins and a click listener on the whole view, while the detail
 * overload hides those children. Inline images in the forwarded HTML load asynchronously and are
 * filled into placeholder drawables once ready.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;

/**
 * 商圈转发视图
 */
public class BusinessCircleForwardView extends LinearLayout {

	BusinessCircleListUserInfoView userInfoView;//顶部用户信息
	ImageView forwardImage;//转发内容图片
	TextView forwardContent;//转发信息
	TextView replyCountText;//回复数量
	TextView contentText;
    BusinessCircleCommentBrowseView commentBrowseView;//浏览评论
    BusinessCircleListCommentView commentListView;//评论列表
	/**
	 * Pixel sizes read once from dimension resources in initView. imageSize is the requested width
	 * and height of the forwarded picture, the margins place forwardLayout and contentText, and
	 * emojiSize is the square drawn for each inline HTML image.
	 */
	int imageSize;
	int sideMargin;
	int verticalMargin;

	int contentTopMargin;
	int emojiSize;
	RelativeLayout forwardLayout;

	public BusinessCircleForwardView(Context context) {
		super(context);
		initView();
	}

	public BusinessCircleForwardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView() {
		// Inflates the layout into this LinearLayout itself, so every findViewById below searches
		// the inflated children; the lookups must follow this call.
		inflate(getContext(), R.layout.view_business_circle_forward,this);
		userInfoView = findViewById(R.id.user_info);
		forwardImage = findViewById(R.id.iv_forward);
		forwardContent = findViewById(R.id.tv_forward_content);
		replyCountText  = findViewById(R.id.tv_relpy_count);
		contentText = findViewById(R.id.tv_content);
        commentBrowseView = findViewById(R.id.bc_comment_browse);
        commentListView = findViewById(R.id.bc_comment);
		forwardLayout = findViewById(R.id.rl_forward);

		imageSize  = getResources().getDimensionPixelSize(R.dimen.px_144);
		sideMargin  = getResources().getDimensionPixelSize(R.dimen.px_132);
		verticalMargin  = getResources().getDimensionPixelSize(R.dimen.px_24);
		contentTopMargin  = getResources().getDimensionPixelSize(R.dimen.px_16);
		emojiSize  = getResources().getDimensionPixelSize(R.dimen.px_30);
	}


	/**
	 * Binds one list entity; sourceName and pageName go to the child views, and pageName also goes
	 * to the click tracking event. Each call replaces the click listeners and resets the image and
	 * the forwarded text, so the same view can be bound again to another entity.
	 */
	public void setUpView(final UserBusinessCircleEntity homeEntityAppResponse,final String sourceName, final String pageName){
		// With no forwarded item there is nothing to show, so the view collapses and all later
		// binding is skipped.
		if (homeEntityAppResponse.forward_info == null) {
			setVisibility(View.GONE);
			return;
		}
		setVisibility(View.VISIBLE);

		LayoutParams layoutParams = (LayoutParams) forwardLayout.getLayoutParams();
		// The left margin is sideMargin, top and right are verticalMargin, and the bottom is 0;
		// setLayoutParams is called again so the layout picks up the change.
		layoutParams.setMargins(sideMargin, verticalMargin, verticalMargin, 0);
		forwardLayout.setLayoutParams(layoutParams);

		userInfoView.setData(homeEntityAppResponse,pageName);
        commentBrowseView.setData(homeEntityAppResponse,pageName,sourceName);
		commentListView.setUpView(homeEntityAppResponse,pageName);
		// Clears text from an earlier binding, since the HTML below only sets text when content is
		// non-empty.
		forwardContent.setText("");
		//转发图片
		forwardImage.setImageResource(R.drawable.default_supply_icon);
		if (!TextUtils.isEmpty(homeEntityAppResponse.forward_info.imag)){
			forwardImage.setVisibility(View.VISIBLE);
			String imageUrl = PicUtil.PicUrlParse(homeEntityAppResponse.forward_info.imag,imageSize,imageSize);
			ImageLoadManager.loadImage(getContext(),imageUrl,forwardImage);
		} else {
			forwardImage.setVisibility(View.GONE);
		}
		//转发的内容
		int lineOffset = (forwardContent.getLineHeight() - (int) forwardContent.getTextSize()) / 2;
		if (!TextUtils.isEmpty(homeEntityAppResponse.forward_info.content)) {
			//回调
			Html.ImageGetter imageGetter = new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String s) {
					URLDrawable urlDrawable = new URLDrawable();
					final LevelListDrawable levelDrawable = new LevelListDrawable();
					// The bitmap is requested with a 50 by 50 ImageSize target, but the drawable
					// bounds below use emojiSize.
					ImageLoader.getInstance().loadImage(s, new ImageSize(50, 50), new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
							Drawable drawable = new BitmapDrawable(loadedImage);
							levelDrawable.addLevel(1, 1, drawable);
							levelDrawable.setBounds(0, 0, emojiSize, emojiSize);
							levelDrawable.setLevel(1);
							urlDrawable.innerDrawable = levelDrawable;

							// The bounds are emojiSize plus lineOffset tall, and the drawing moves
							// up by lineOffset; with emojiSize 30 and lineOffset 6 the bounds are
							// 0,0,30,36 and the offset is -6.
							Rect rect = new Rect(0, 0, emojiSize, emojiSize);
							rect.bottom = rect.bottom + lineOffset;
							urlDrawable.setBounds(rect);
							urlDrawable.setOffsetY(-lineOffset);
							// Setting the same text again makes the TextView lay out its spans
							// anew, so the new drawable bounds take effect and the loaded image
							// appears.
							CharSequence text = forwardContent.getText();
							forwardContent.setText(text);
							forwardContent.refreshDrawableState();
						}

						@Override
						public void onLoadingFailed(String uri, View view, FailReason failReason) {
						}
					});
					return urlDrawable;
				}
			};
			Spanned spannableString = Html.fromHtml(homeEntityAppResponse.forward_info.content,imageGetter,null);
			forwardContent.setText(spannableString);
		}
		// A count of zero or below shows an empty label instead of a number.
		if (homeEntityAppResponse.forward_info.reply_count > 0) {
			replyCountText.setText(homeEntityAppResponse.forward_info.reply_count + "回复");
		} else {
			replyCountText.setText("");
		}

        //底部文字内容
        if (!TextUtils.isEmpty(homeEntityAppResponse.content)) {
            contentText.setText(homeEntityAppResponse.content);
            LayoutParams layoutParams2 = (LayoutParams) contentText.getLayoutParams();
            // The bottom text gets the same sideMargin inset on the left as the forwarded block,
            // with contentTopMargin above it.
            layoutParams2.setMargins(sideMargin, contentTopMargin, verticalMargin, 0);
            contentText.setLayoutParams(layoutParams2);
            contentText.setVisibility(VISIBLE);
        } else {
            contentText.setVisibility(GONE);
        }

		//点击事件
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inside the anonymous listener, hashCode() is the listener's own, so the
				// fast-double-click check is keyed per listener and a repeated tap within its
				// window is dropped.
				if (XClickUtil.isFastDoubleClick(hashCode(), v)){
					return;
				}
				// Without a target URL the tap does nothing and no event is tracked.
				if (!TextUtils.isEmpty(homeEntityAppResponse.target_url)) {
                    StatServiceUtil.trackEvent("dynamic_go_click","click", homeEntityAppResponse.style,pageName,null);
					PluginWorkHelper.jump(homeEntityAppResponse.target_url);
				}

			}
		});
		//点击跳转转发内容
		forwardLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (XClickUtil.isFastDoubleClick(hashCode(), v)){
					return;
				}
				if (!TextUtils.isEmpty(homeEntityAppResponse.forward_info.target_url)) {
					PluginWorkHelper.jump(homeEntityAppResponse.forward_info.target_url);
				}

			}
		});
	}

    /**
     * 根据动态详情数据显示转发内容
     */
	public void setUpView(final UserInfoApi.BusinessCircleDynamicDetailResponse homeEntityAppResponse){
		if (homeEntityAppResponse.forward_info == null) {
			setVisibility(View.GONE);
			return;
		}
        userInfoView.setVisibility(View.GONE);
		commentBrowseView.setVisibility(View.GONE);
		commentListView.setVisibility(View.GONE);
		//转发图片
		forwardImage.setImageResource(R.drawable.default_supply_icon);
		if (!TextUtils.isEmpty(homeEntityAppResponse.forward_info.imag)){
			forwardImage.setVisibility(View.VISIBLE);
			String imageUrl = PicUtil.PicUrlParse(homeEntityAppResponse.forward_info.imag,imageSize,imageSize);
			ImageLoadManager.loadImage(getContext(),imageUrl,forwardImage);
		} else {
			forwardImage.setVisibility(View.GONE);
		}
		//转发的内容
		int lineOffset = (forwardContent.getLineHeight() - (int) forwardContent.getTextSize()) / 2;
		if (!TextUtils.isEmpty(homeEntityAppResponse.forward_info.content)) {

			//回调
			Html.ImageGetter imageGetter = new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String s) {
					URLDrawable urlDrawable = new URLDrawable();
					final LevelListDrawable levelDrawable = new LevelListDrawable();
					ImageLoader.getInstance().loadImage(s, new ImageSize(50, 50), new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
							Drawable drawable = new BitmapDrawable(loadedImage);
							levelDrawable.addLevel(1, 1, drawable);
							levelDrawable.setBounds(0, 0, emojiSize, emojiSize);
							levelDrawable.setLevel(1);
							urlDrawable.innerDrawable = levelDrawable;

							Rect rect = new Rect(0, 0, emojiSize, emojiSize);
							rect.bottom = rect.bottom + lineOffset;
							urlDrawable.setBounds(rect);
							urlDrawable.setOffsetY(-lineOffset);
							CharSequence text = forwardContent.getText();
							forwardContent.setText(text);
							forwardContent.refreshDrawableState();
						}

						@Override
						public void onLoadingFailed(String uri, View view, FailReason failReason) {
						}
					});
					return urlDrawable;
				}
			};
			Spanned spannableString = Html.fromHtml(homeEntityAppResponse.forward_info.content,imageGetter,null);
			forwardContent.setText(spannableString);
		}
		if (homeEntityAppResponse.forward_info.reply_count > 0) {
			replyCountText.setText(homeEntityAppResponse.forward_info.reply_count + "回复");
		} else {
			replyCountText.setText("");
		}

        //底部文字内容
        if (!TextUtils.isEmpty(homeEntityAppResponse.content)) {
            contentText.setText(homeEntityAppResponse.content);
            contentText.setVisibility(VISIBLE);
        } else {
            contentText.setVisibility(GONE);
        }

		//点击跳转转发内容
		forwardLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (XClickUtil.isFastDoubleClick(hashCode(), v)){
					return;
				}
				if (!TextUtils.isEmpty(homeEntityAppResponse.forward_info.target_url)) {
					PluginWorkHelper.jump(homeEntityAppResponse.forward_info.target_url);
				}

			}
		});
	}

	/**
	 * findViewById returns null when the id is absent from the layout, which is why userInfoView
	 * is checked before the listener is passed on.
	 */
	public void setBuyHotLinstener(BuyHotListener hotLinstener) {
		if(userInfoView!=null){
			userInfoView.setBuyHotListener(hotLinstener);
		}
	}

}
