/*
 * Fills a card that shows a shared business-circle post: a share line on top, then a cover image,
 * title, body and source name. Both setUpView overloads run the same steps on their own data type.
 * setShareContent builds the share line. mediaList is then refilled with videos first and images
 * after, and the first entry's preview URL becomes a square cover of imageSize pixels. The
 * constructors run initViews, which binds the child views and reads imageSize; setUpView relies on
 * both, and text fields that are empty hide their views.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商脉圈分享内容的 view
 */
public class BusinessCircleListPublishView extends LinearLayout {

	private Context context;

	private ImageView coverImageView;
	private TextView titleView;
	private TextView contentView;
	private TextView sourceNameView;
	private RelativeLayout publishLayout;
	private ImageView playIconView;
	/**
	 * Rebuilt on each setUpView call; videos go in before images, so a post with both takes its
	 * cover from the first video's preview URL.
	 */
	private List<VideoPicPreviewEntity> mediaList = new ArrayList<>();
	/**
	 * Edge length in pixels of the square cover request, read from px_140 in initViews; it is 0
	 * until then.
	 */
	private int imageSize = 0;
	/**
	 * Public so callers can attach their own click handling to this view from the layout.
	 */
	public View shareClickView;
	private TextView shareContentView;
	private TextView hiddenTextView;
	
	public BusinessCircleListPublishView(Context context) {
		super(context);
		this.context = context;

		initViews();
	}

	public BusinessCircleListPublishView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initViews();
	}
	

	private void initViews() {
		// Inflating with this as the parent makes the layout's views children of this
		// LinearLayout, so the findViewById calls below resolve inside it.
		inflate(getContext(), R.layout.business_circle_publish_view_layout, this);
		
		coverImageView = (ImageView) findViewById(R.id.iv_publish_view);
		titleView = (TextView) findViewById(R.id.tv_publish_view_title);
		contentView = (TextView) findViewById(R.id.tv_publish_view_content);
		sourceNameView = (TextView) findViewById(R.id.tv_publish_view_sourse);
		publishLayout = (RelativeLayout) findViewById(R.id.rl_publish_layout);
		playIconView = (ImageView) findViewById(R.id.iv_play);
		shareClickView = findViewById(R.id.view_click);
		shareContentView = findViewById(R.id.tv_dynamic_view_content);

		imageSize = context.getResources().getDimensionPixelSize(R.dimen.px_140);
	}

	public void setUpView(UserBusinessCircleEntity data, String pageName) {
		// Runs before the media steps, so the share line is set whatever the rest of the data
		// holds.
		setShareContent(data.type, data.share_content, pageName);
		//set cover image
		if (mediaList == null) {
			mediaList = new ArrayList<>();
		} else {
			mediaList.clear();
		}

		if(data.video != null && data.video.size() > 0){
			mediaList.addAll(data.video);
			// The play icon marks the card as video whenever at least one video exists; the cover
			// then comes from that video's preview.
			playIconView.setVisibility(VISIBLE);
		}else{
			playIconView.setVisibility(GONE);
		}
		if(data.img != null && data.img.size() > 0){
			for (String item:data.img) {
				VideoPicPreviewEntity entity = new VideoPicPreviewEntity();
				entity.setPre_url(item);
				mediaList.add(entity);
			}
		}

		// The placeholder goes in first, so a recycled view drops the previous cover while
		// loading, or when the first entry has no preview URL.
		coverImageView.setImageResource(R.drawable.default_supply_icon);
		if (mediaList != null && mediaList.size() > 0
				&& !TextUtils.isEmpty(mediaList.get(0).getPre_url())) {
			// The same size is passed for width and height, so with px_140 at, for example, 140
			// px, a 140 by 140 image is requested.
			String picStr = PicUtil.PicUrlParse(mediaList.get(0).getPre_url(), imageSize,
					imageSize);
			ImageLoadManager
					.loadImage(getContext(), picStr, coverImageView);
		}

		//set title
		if(!TextUtils.isEmpty(data.title)){
			// Title and content go through Html.fromHtml, so markup in them renders as styled
			// text; the source name below is set as plain text.
			titleView.setText(Html.fromHtml(data.title));
			titleView.setVisibility(VISIBLE);
		}else{
			titleView.setVisibility(GONE);
		}

		//set content
		if(!TextUtils.isEmpty(data.content)){
			contentView.setText(Html.fromHtml(data.content));
			contentView.setVisibility(VISIBLE);
		}else{
			contentView.setVisibility(GONE);
		}

		//set sourse name
		if(!TextUtils.isEmpty(data.source_name)){
			sourceNameView.setText(data.source_name);
			sourceNameView.setVisibility(VISIBLE);
		}else{
			sourceNameView.setVisibility(GONE);
		}
	}

	/**
	 * Same steps as the entity overload, reading the same fields from the detail response.
	 */
	public void setUpView(UserInfoApi.BusinessCircleDynamicDetailResponse data, String pageName) {
		setShareContent(data.type,data.share_content, pageName);
		//set cover image
		if (mediaList == null) {
			mediaList = new ArrayList<>();
		} else {
			mediaList.clear();
		}

		if(data.video != null && data.video.size() > 0){
			mediaList.addAll(data.video);
			playIconView.setVisibility(VISIBLE);
		}else{
			playIconView.setVisibility(GONE);
		}
		if(data.img != null && data.img.size() > 0){
			for (String item:data.img) {
				VideoPicPreviewEntity entity = new VideoPicPreviewEntity();
				entity.setPre_url(item);
				mediaList.add(entity);
			}
		}
		coverImageView.setImageResource(R.drawable.default_supply_icon);
		if (mediaList != null && mediaList.size() > 0
				&& !TextUtils.isEmpty(mediaList.get(0).getPre_url())) {
			String picStr = PicUtil.PicUrlParse(mediaList.get(0).getPre_url(), imageSize,
					imageSize);
			ImageLoadManager
					.loadImage(getContext(), picStr, coverImageView);
		}

		//set title
		if(!TextUtils.isEmpty(data.title)){
			titleView.setText(Html.fromHtml(data.title));
			titleView.setVisibility(VISIBLE);
		}else{
			titleView.setVisibility(GONE);
		}

		//set content
		if(!TextUtils.isEmpty(data.content)){
			contentView.setText(Html.fromHtml(data.content));
			contentView.setVisibility(VISIBLE);
		}else{
			contentView.setVisibility(GONE);
		}

		//set sourse name
		if(!TextUtils.isEmpty(data.source_name)){
			sourceNameView.setText(data.source_name);
			sourceNameView.setVisibility(VISIBLE);
		}else{
			sourceNameView.setVisibility(GONE);
		}
	}

	/**
	 * Puts shareContent into shareContentView and hides the view when the text is null or empty;
	 * when the text ends with "查看全文", those last four characters get a clickable span.
	 */
	private void setShareContent(String type,String shareContent, String pageName) {

		if (!TextUtils.isEmpty(type)) {
			YmtTagsConfigManager.getInstance().getDynamicTagByType(type);
		}

		SpannableStringBuilder builder = new SpannableStringBuilder() ;

		if(!TextUtils.isEmpty(shareContent)){
			builder.append(shareContent);
		}



		// The SpannableString is the object that carries the span set below; the builder only
		// supplies the text.
		SpannableString content = new SpannableString(builder);

		if (!TextUtils.isEmpty(builder.toString())) {
			shareContentView.setVisibility(View.VISIBLE);
			if (content.toString().endsWith("查看全文")) {
				// The span covers length minus 4 up to length; for a 20-character text that is
				// characters 16 to 20, exactly the trailing marker.
				content.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View view) {
						// Rapid repeat taps on this span return early.
						if(XClickUtil.isFastDoubleClick(this.hashCode(), view)){
							return;
						}

					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						// Draws the marker in the opaque colour 0xFF5E729A with no underline, in
						// place of the default link style.
						ds.setColor(0xFF5E729A);
						ds.setUnderlineText(false);
					}
				}, content.length() - 4, content.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			shareContentView.setText(content);
			// ClickableSpan only gets taps through LinkMovementMethod; without it the span is
			// drawn but clicks do nothing.
			shareContentView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			shareContentView.setVisibility(View.GONE);
		}
	}

	/**
	 * Lets callers reach the share text view after setUpView has filled it.
	 */
	public TextView getShareContentView() {
		return shareContentView;
	}
}
