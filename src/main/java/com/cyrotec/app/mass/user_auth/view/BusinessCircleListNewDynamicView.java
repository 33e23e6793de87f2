/*
 * Renders one business-circle feed item from either a detail response or a list entity, and sends
 * taps to the dynamic detail screen, a jump link or a tag category list. The item is made of a
 * user header, title text, media grid, source label and comment widgets. All three setUpView
 * overloads follow one path: clear and refill mediaList (videos first, then image URLs wrapped as
 * preview entities), size the grid by item count, push entity data into the grid adapter, then set
 * label visibility and click listeners. initViews runs in each constructor and must finish before
 * any setUpView call, because every overload uses the cached child views, gridLayoutParams and
 * adapter. The response overload shows the type tag and, for one publish type, a jump link. The
 * entity overloads hide both and instead fill the user header and comment views and wire
 * navigation to the detail screen.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserClassifyDynamicActivity;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicDetailActivity;
import com.cyrotec.app.mass.user_auth.adapter.BusCircleDynamicGridViewAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.ExpandableHeightGridView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleListNewDynamicView extends LinearLayout {

	private TextView contentView;
	private TextView sourceView;
	private TextView targetView;
	/**
	 * Its column count and width are rewritten on every bind from the number of media items.
	 */
	private ExpandableHeightGridView gridView;
	private LinearLayout dynamicContainer;
	private BusinessCircleListUserInfoView userInfoView;
	private BusCircleDynamicGridViewAdapter adapter;
	/**
	 * Taken once from the inflated grid. Each bind overwrites its width and reapplies it with
	 * setLayoutParams, and the cast in initViews needs the grid's parent to be a LinearLayout.
	 */
	private LinearLayout.LayoutParams gridLayoutParams;
	private boolean pendingFlag;
	/**
	 * Enabled value last handed to the adapter by the five-argument setUpView. It starts false,
	 * and the response overload's setEnabled(true) does not update it.
	 */
	private boolean displayMode;
	/**
	 * Response type that makes the response overload show targetView with its jump link.
	 */
	private static String publishType = "hangqing_publish";
	private TextView dynamicTagView;
	/**
	 * Grid items for the current bind. Each overload clears and refills this same instance rather
	 * than assigning a new list, and it is the instance handed to the adapter in initViews.
	 */
	private List<VideoPicPreviewEntity> mediaList = new ArrayList<>();
	private BusinessCircleCommentBrowseView commentBrowseView;
	private BusinessCircleListCommentView commentView;
	/**
	 * Kept from the constructor for dimension lookups and for starting activities from the click
	 * handlers.
	 */
	Context context;

	public BusinessCircleListNewDynamicView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public BusinessCircleListNewDynamicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * Inflates the layout into this view and caches its children. Each cast assumes the id holds
	 * that view type; a mismatch throws ClassCastException here, at construction.
	 */
	private void initViews() {
		inflate(getContext(), R.layout.new_business_circle_dynamic_view_layout, this);
		contentView = (TextView) findViewById(R.id.tv_dynamic_view);
		gridView = (ExpandableHeightGridView) findViewById(R.id.gv_dynamic_view);
		dynamicContainer = (LinearLayout) findViewById(R.id.ll_dynamic_view);
		sourceView = (TextView) findViewById(R.id.tv_sourse);
		targetView = (TextView) findViewById(R.id.tv_target);
		dynamicTagView = (TextView) findViewById(R.id.tv_dynamic_tag);
		gridLayoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();

		// Built around the still-empty mediaList, so later binds refill that list and call
		// notifyDataSetChanged.
		adapter = new BusCircleDynamicGridViewAdapter(mediaList, context);
		gridView.setAdapter(adapter);

		userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.user_info);
		commentBrowseView = (BusinessCircleCommentBrowseView) findViewById(R.id.bc_comment_browse);
		commentView = (BusinessCircleListCommentView) findViewById(R.id.bc_comment);
	}

	/**
	 * Binds a detail response: shows the type tag, the source, the title and, for the publish
	 * type, a jump link. It does not touch the user header or the comment views.
	 */
	public void setUpView(final UserInfoApi.BusinessCircleDynamicDetailResponse response, String tag) {
		//更新动态标签显示
		updateDynamicTag(response.type,tag);
		// Drops listeners left by an entity bind, so tapping the item or its title no longer opens
		// a detail screen.
		setOnClickListener(null);
		contentView.setOnClickListener(null);
		if(mediaList == null){
			mediaList = new ArrayList<>();
		}else{
			mediaList.clear();
		}

		// Videos go first, then each image URL wrapped in a preview entity with only pre_url set.
		// For example, 1 video and 3 images give 4 items in that order.
		if(response.video != null){
			mediaList.addAll(response.video);
		}
		if(response.img != null){
			for(String imgUrl : response.img){
				VideoPicPreviewEntity videoPicPreviewEntity = new VideoPicPreviewEntity();
				videoPicPreviewEntity.setPre_url(imgUrl);
				mediaList.add(videoPicPreviewEntity);
			}
		}

		gridView.setVisibility(View.VISIBLE);
		// Layout by count: 1 item gives one column at px_360 width, exactly 4 give a 2×2 grid at
		// px_298, and any other count (2, 3, 5 or more) gives three columns at px_452. For
		// example, 5 items fill a row of three and then a row of two.
		if(mediaList!=null && mediaList.size()!=0){
			if(mediaList.size()==1){
				gridView.setNumColumns(1);
				gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_360);
			}else if(mediaList.size()==4){
				gridView.setNumColumns(2);
				gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_298);
			}else{
				gridView.setNumColumns(3);
				gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_452);
			}
			gridView.setLayoutParams(gridLayoutParams);
			if (adapter == null) {
				adapter = new BusCircleDynamicGridViewAdapter(mediaList, context);
				gridView.setAdapter(adapter);
			}
		}else{
			//没有图片
			gridView.setVisibility(View.GONE);
		}
		// Only these seven fields are copied into a fresh entity for the adapter, and this runs
		// even when the grid is hidden.
		UserBusinessCircleEntity entity = new UserBusinessCircleEntity();
		entity.title = response.title;
		entity.location = response.location;
		entity.check_time = response.check_time;
		entity.nick_name = response.nick_name;
		entity.comment_num = response.comment_num;
		entity.dynamic_id = response.dynamic_id;
		entity.customer_id = response.customer_id;
		adapter.setCircleEntity(entity);
		// The adapter is always enabled here, whatever displayMode holds.
		adapter.setEnabled(true);
		adapter.notifyDataSetChanged();

		//填充来源部分
		if (!TextUtils.isEmpty(response.source_name)) {
			sourceView.setVisibility(VISIBLE);
			sourceView.setText(response.source_name);
		} else {
			sourceView.setVisibility(GONE);
		}

		// Only a type equal to publishType shows the link; any other type, or no type, hides it.
		if (!TextUtils.isEmpty(response.type) && publishType.equals(response.type)) {
			//行情发布时显示跳转入口
			targetView.setVisibility(View.VISIBLE);
			targetView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					// A rapid repeat tap returns early but still calls the exit hook, so the enter
					// and exit calls stay paired.
					if(XClickUtil.isFastDoubleClick(hashCode(), v) ){
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewDynamicView$1");
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					// With an empty target_url the tap is only logged and tracked.
					if (!TextUtils.isEmpty(response.target_url)) {
						PluginWorkHelper.jump(response.target_url);
					}
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		} else {
			targetView.setVisibility(GONE);
		}

		//判断title 显示 处理
		if(!TextUtils.isEmpty(response.title)){
			contentView.setText(response.title);
			contentView.setVisibility(View.VISIBLE);
		}else{
			contentView.setVisibility(View.GONE);
		}
	}


	//设置动态内容
	public void setUpView(final UserBusinessCircleEntity entity, String tag, String stag) {
		//头像名字相关设置
		userInfoView.setData(entity, stag);
		// The header and both comment views get the entity first. tag reaches only
		// commentBrowseView and updateContent, while stag goes to all three views and to click
		// tracking.
		commentBrowseView.setData(entity,stag,tag);
		commentView.setUpView(entity, stag);
		// The title goes through updateContent, which styles a trailing 查看全文 as a span.
		updateContent(entity.type, entity.title, tag);

		if(mediaList == null){
			mediaList = new ArrayList<>();
		}else{
			mediaList.clear();
		}

		if(entity.video != null){
			mediaList.addAll(entity.video);
		}
		if(entity.img != null){
			for(String imgUrl : entity.img){
				VideoPicPreviewEntity videoPicPreviewEntity = new VideoPicPreviewEntity();
				videoPicPreviewEntity.setPre_url(imgUrl);
				mediaList.add(videoPicPreviewEntity);
			}
		}

		gridView.setVisibility(View.VISIBLE);
		if(mediaList!=null && mediaList.size()!=0){
			if(mediaList.size()==1){
				gridView.setNumColumns(1);
				gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_360);
			}else if(mediaList.size()==4){
				gridView.setNumColumns(2);
				gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_298);
			}else{
				gridView.setNumColumns(3);
				gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_452);
			}
			gridView.setLayoutParams(gridLayoutParams);
			if (adapter == null) {
				adapter = new BusCircleDynamicGridViewAdapter(mediaList, context);
				gridView.setAdapter(adapter);
			}
			// Entity data and the comment count reach the adapter only when there is media. With
			// an empty list the adapter keeps whatever the previous bind gave it.
			adapter.setCircleEntity(entity);
			setAdapterCommentNum(entity.comment_num);
			adapter.notifyDataSetChanged();
		}else{
			//没有图片
			gridView.setVisibility(View.GONE);
		}

		//填充来源部分
		if (!TextUtils.isEmpty(entity.source_name)) {
			sourceView.setVisibility(VISIBLE);
			sourceView.setText(entity.source_name);
		} else {
			sourceView.setVisibility(GONE);
		}

		// Entity binds always hide the jump link and the tag label.
		targetView.setVisibility(GONE);

		dynamicTagView.setVisibility(GONE);

		// The whole item and its title both track dynamic_go_click with the entity's style and the
		// stag argument. They then open the detail screen for dynamic_id, and the intent's stag
		// extra comes from entity.getStag(), not from the stag argument.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if(XClickUtil.isFastDoubleClick(hashCode(), v) ){
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewDynamicView$2");
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, stag,null);
				Intent intent2Me = UserDynamicDetailActivity.getIntent2Me(entity.dynamic_id);
				intent2Me.putExtra("stag", entity.getStag());
				context.startActivity(intent2Me);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		// Same target as the item listener, so taps on the title text open the same detail screen.
		contentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if(XClickUtil.isFastDoubleClick(hashCode(), v) ){
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewDynamicView$3");
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, stag,null);
				Intent intent2Me = UserDynamicDetailActivity.getIntent2Me(entity.dynamic_id);
				intent2Me.putExtra("stag", entity.getStag());
				context.startActivity(intent2Me);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

	}

	//设置动态内容
	public void setUpView(final UserBusinessCircleEntity entity,boolean displayMode,boolean needGrid, String tag, String stag) {

		//头像名字相关设置
		userInfoView.setData(entity,stag);
		// Works like the three-argument overload, but sets the source label before the grid and
		// lets displayMode and needGrid decide whether the adapter's enabled state is rewritten.
		commentBrowseView.setData(entity,stag,tag);
		commentView.setUpView(entity, stag);
		updateContent(entity.type, entity.title,tag);

		//填充来源部分
		if (!TextUtils.isEmpty(entity.source_name)) {
			sourceView.setVisibility(VISIBLE);
			sourceView.setText(entity.source_name);
		} else {
			sourceView.setVisibility(GONE);
		}

		//初始化grid view
		if(mediaList == null){
			mediaList = new ArrayList<>();
		}else{
			mediaList.clear();
		}

		if(entity.video != null){
			mediaList.addAll(entity.video);
		}
		if(entity.img != null){
			for(String imgUrl : entity.img){
				VideoPicPreviewEntity videoPicPreviewEntity = new VideoPicPreviewEntity();
				videoPicPreviewEntity.setPre_url(imgUrl);
				mediaList.add(videoPicPreviewEntity);
			}
		}

		//动态grid view
		gridView.setVisibility(View.VISIBLE);
		if(mediaList!=null && mediaList.size()!=0){
			if(mediaList.size()==1){
				gridView.setNumColumns(1);
				gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_360);
			}else if(mediaList.size()==4){
				gridView.setNumColumns(2);
				gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_298);
			}else{
				gridView.setNumColumns(3);
				gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_452);
			}
			gridView.setLayoutParams(gridLayoutParams);
			if (adapter == null) {
				adapter = new BusCircleDynamicGridViewAdapter(mediaList, context);
				gridView.setAdapter(adapter);
			}
			adapter.setCircleEntity(entity);
			setAdapterCommentNum(entity.comment_num);
			// The enabled state is updated only when the mode flips or needGrid is false. The
			// grid is notified on every bind because mediaList was refilled.
			if(this.displayMode!=displayMode || !needGrid){
				// For example, with stored false and a call passing true, the adapter is enabled.
				// A second call with true and needGrid true leaves it alone.
				this.displayMode = displayMode;
				adapter.setEnabled(displayMode);
			}
			adapter.notifyDataSetChanged();
		}else{
			//没有图片
			gridView.setVisibility(View.GONE);
		}

		targetView.setVisibility(GONE);

		dynamicTagView.setVisibility(GONE);

		// Listeners are rebuilt on each bind, so they capture this bind's entity and stag.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if(XClickUtil.isFastDoubleClick(hashCode(), v) ){
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewDynamicView$4");
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, stag,null);
				Intent intent2Me = UserDynamicDetailActivity.getIntent2Me(entity.dynamic_id);
				intent2Me.putExtra("stag", entity.getStag());
				context.startActivity(intent2Me);
				NBSActionInstrumentation.onClickEventExit();
			}
		});


		contentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if(XClickUtil.isFastDoubleClick(hashCode(), v) ){
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewDynamicView$5");
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, stag,null);
				Intent intent2Me = UserDynamicDetailActivity.getIntent2Me(entity.dynamic_id);
				intent2Me.putExtra("stag", entity.getStag());
				context.startActivity(intent2Me);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

	}

	/**
	 * Forwards to the adapter; the call is ignored when there is no adapter.
	 */
	public void setAdapterCommentNum(int oldNum){
		if(adapter != null){
			adapter.setCommentNum(oldNum);
		}
	}

	/**
	 * Returns 0 when there is no adapter, which callers cannot tell apart from a real count of
	 * zero.
	 */
	public int getAdapterCommentNum(){
		if(adapter != null){
			return adapter.getCommentNum();
		}else{
			return 0;
		}
	}

	/**
	 * Builds "#" plus name_full from the configured tag for type. When there is no type, no config
	 * entry or an empty name, the label is hidden and its old listener stays attached.
	 */
	private void updateDynamicTag(final String type, final String stag){
		YmtTagEntity ymtTagEntity = null;
		if (!TextUtils.isEmpty(type)) {
			ymtTagEntity = YmtTagsConfigManager.getInstance().getDynamicTagByType(type);
		}
		StringBuilder str = new StringBuilder();
		String color = null;
		if(ymtTagEntity != null && !TextUtils.isEmpty(ymtTagEntity.name_full)){
			str.append("#" + ymtTagEntity.name_full);
			color = ymtTagEntity.color;
		}
		if(str.length() > 0){
			dynamicTagView.setVisibility(VISIBLE);
			dynamicTagView.setText(str);
			if (!TextUtils.isEmpty(color)) {
				// Color.parseColor throws IllegalArgumentException for an unrecognized color
				// string. An empty color leaves the label's current text color in place.
				dynamicTagView.setTextColor(Color.parseColor(color));
			}
			dynamicTagView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					if(XClickUtil.isFastDoubleClick(hashCode(), v) ){
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewDynamicView$6");
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					// Opens the category list for this type with the stag argument, after tracking
					// a topic_click event.
					if (!TextUtils.isEmpty(type)) {
						//跳转分类列表
						StatServiceUtil.trackEvent("topic_click", "function",type);
						context.startActivity(UserClassifyDynamicActivity.getIntent2Me(type, stag));
					}
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}else{
			dynamicTagView.setVisibility(GONE);
		}
	}

	/**
	 * Shows content in contentView, and when it ends with 查看全文 its last four characters become a
	 * styled clickable span. Null or empty content hides the view.
	 */
	private void updateContent(String type, String content, String stag) {
		if (!TextUtils.isEmpty(type)) {
			YmtTagsConfigManager.getInstance().getDynamicTagByType(type);
		}
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

		if (!TextUtils.isEmpty(content)) {
			spannableStringBuilder.append(content);
		}

		//"查看全文"加点击事件
		SpannableString spannableString = new SpannableString(spannableStringBuilder);
		ClickableSpan clickableSpan = null;
		if (!TextUtils.isEmpty(spannableStringBuilder.toString())) {
			String contents = spannableString.toString();
			if (contents.endsWith("查看全文")) {
				clickableSpan = new ClickableSpan() {
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(0xFF5E729A);
						ds.setUnderlineText(false);
					}
					@Override
					public void onClick(View widget) {
						NBSActionInstrumentation.onClickEventEnter(widget, this);
						if(XClickUtil.isFastDoubleClick(hashCode(), widget) ){
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						LocalLog.log(widget, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewDynamicView$7");
						SensorsDataAutoTrackHelper.trackViewOnClick(widget);
						NBSActionInstrumentation.onClickEventExit();
					}
				};
				// For example, content "abc查看全文" has length 7, so the span covers indices 3 to 7,
				// exactly the four trailing characters.
				spannableString.setSpan(clickableSpan, spannableString.length() - 4, spannableString.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(spannableString);
			// LinkMovementMethod routes touches on the text to ClickableSpan.onClick. It is set
			// even when no span was added.
			contentView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			contentView.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the cached title view. Its text and visibility are rewritten by the next setUpView.
	 */
	public TextView getContentView() {
		return contentView;
	}

	/**
	 * Forwards to the user header when initViews found one. setUpView never reapplies the
	 * listener.
	 */
	public void setBuyHotLinstener(BuyHotListener buyHotLinstener) {
		if(userInfoView != null){
			userInfoView.setBuyHotListener(buyHotLinstener);
		}
	}
}
