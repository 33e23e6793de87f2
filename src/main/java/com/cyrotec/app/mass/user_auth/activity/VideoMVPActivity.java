/*
 * Shows a full-screen, vertically paged feed of videos with a comment panel over them. Entries
 * come in batches of pageStep from UserInfoUtil.requestUserVideos, or from its cached list. Each
 * entry that has a video and preview URL becomes an MVPVideoFragment. treasureList and fragments
 * are parallel lists indexed by currentPosition. Changing page reports watch progress, binds the
 * new entry's comment data, and fetches the next batch near the end. The comment panel opens from
 * a bus event. It pages comments 20 at a time, sends new comments or replies, and writes updated
 * counts back to the shared cached list.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.MyFragmentStatePagerAdapter;
import com.cyrotec.app.mass.user_auth.adapter.TreasureDetailCommentAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.fragment.MVPVideoFragment;
import com.cyrotec.app.mass.user_auth.view.TreasureSendCommentDialog;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.UserInfoUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.sdk.media.video.fragment.jc.JcVideoFragment;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click, layout, page-change and send-dialog listener, so every callback
 * below reads and writes the same fields.
 */
@PageName("mvp视频频道")
@PageID("page_video_mvp")
public class VideoMVPActivity extends UserAuthActivity implements View.OnClickListener, View.OnLayoutChangeListener, ViewPager.OnPageChangeListener, TreasureSendCommentDialog.OnTextSendListener {
	/**
	 * Result code passed to setResult by setResultForWeex whenever the page is left.
	 */
	private static final int RESULT_CODE_WEEX = 1002;
	/**
	 * These two keys name the video and preview URLs in each MVPVideoFragment's argument bundle.
	 */
	String EXTRA_VIDEO_URL = "v_url";
	String EXTRA_PREVIEW_URL = "p_url";
	/**
	 * Intent extras are read as strings in parseIntent. EXTRA_ITEM_POSITION is later written back
	 * as an int by setResultForWeex.
	 */
	public static String EXTRA_DYNAMIC_ID = "dynamic_id";
	public static String EXTRA_REQUEST_INDEX = "request_index";
	public static String EXTRA_TAG_NAME = "tag_name";
	public static String EXTRA_ITEM_POSITION = "item_position";
	public NBSTraceUnit traceUnit;
	private ImageView praiseHeart;
	/**
	 * A third of the display height, set in initPageViews and used as the jump threshold in
	 * onLayoutChange.
	 */
	int screenThird = 0;
	//评论弹窗区域
	RelativeLayout sendCommentLayout; //发布评论区域
	EditText commentInput;//评论输入框
	RelativeLayout commentsLayout; //评论列表弹窗
	View gradientLine; //渐变线

	ListView commentList; //评论列表
	View commentHeader; //评论列表头部
	View commentFooter; //评论列表底部的loading
	View noMoreView; //评论列表底部的没有更多的视图

	ArrayList<BusinessCircleCommentEntity> comments = new ArrayList<>();
	TreasureDetailCommentAdapter commentAdapter;
	/**
	 * Comments load in pages of this size. A page shorter than this marks the end of the list.
	 */
	private int pageSize = 20;
	/**
	 * Offset of the next comment page. It is reset to 0 on a fresh load and grows by pageSize
	 * after each non-empty page.
	 */
	private int commentOffset;
	boolean hasMoreComments = true;
	/**
	 * Set while a comment request is in flight so scroll events cannot start a second one.
	 */
	boolean isCommentLoading = false;
	/**
	 * firstVisibleItem + visibleItemCount from the last scroll callback. It counts the header row
	 * too.
	 */
	int lastVisibleIndex;
	BusinessCircleCommentEntity replyTarget;//评论的当前对象：发布评论置null，回复评论置当前item


	public static final String ACTION_SHOW_COMMENT = "action_show_comment";
	private static final String ACTION_DISMISS_LOADING = "action_dismiss_loading";
	/**
	 * Id of the video whose comments and details are shown. bindEntity changes it on each page
	 * switch.
	 */
	public long dynamicId;
	/**
	 * Author of the current video. Used as the default reply target and to mark the author's own
	 * comments.
	 */
	public long customerId; //作者的customerId

	TextView commentCountText; //总评论数展示
	int commentCount; //评论数
	public int checkTime; //浏览数
	public String time; //发布时间
	public String content; //文案
	private ImageView closeCommentButton; //关闭评论区域按钮
	private TextView publishButton; //发布评论按钮

	int isBuyout;
	public QuickBuyEntity buyCall; //打电话数据实体

	/**
	 * Guards fetchTreasureDetail so only one detail request runs at a time.
	 */
	boolean isFetchingDetail; //是否正在拉取宝贝详情
	int isBuy; //是否付费
	private VerticalViewPager videoPager;
	private MyFragmentStatePagerAdapter fragmentPagerAdapter;
	/**
	 * fragments[i] shows treasureList[i]. initFragments appends to both lists in the same loop, so
	 * their indexes stay aligned.
	 */
	List<Fragment> fragments = new ArrayList<>();
	List<TreasureListEntity> treasureList = new ArrayList<>();
	private String SOURCE_LIST_KEY = "source_list";
	private String listType = "default_list";
	private String MEDIA_LIST_KEY = "media_list";
	/**
	 * Start index of the next batch. It grows by pageStep after each successful list response,
	 * e.g. 0 then 10 then 20.
	 */
	int requestIndex; //每次获取视频列表的起始位置
	int pageStep = 10; //分页偏移量
	/**
	 * True after a page change, so the next showComment reloads comments for the new video. A
	 * completed comment load clears it.
	 */
	boolean needsRefresh = true;
	private boolean hasMoreData = true;
	/**
	 * Blocks duplicate batch requests while onPageSelected prefetches.
	 */
	private boolean isListLoading = false; //是否正在拉取视频列表
	RelativeLayout treasureLayout; //总布局View
	int currentPosition = 0; //当前视频item
	private boolean isFirstResume = true;
	/**
	 * Entries cached by UserInfoUtil. When this list is not empty, onCreate builds pages from it
	 * instead of calling the network.
	 */
	private List<TreasureListEntity> cachedTreasureList = new ArrayList<>();
	/**
	 * Tag id from the intent, sent with every batch request and put into each fragment's
	 * arguments. A parse failure gives 0.
	 */
	private int tagId = 0;
	private String tagName = "";
	TreasureSendCommentDialog sendCommentDialog; //发表 评论 弹窗
	boolean isPhoneBound; //当前是否已经登录
	private GifView loadingGif; //空白视图的loading
	private GifView slideGifView; //触摸引导
	RelativeLayout slideGifLayout; //触摸引导区域

	private GestureDetector gestureDetector;
	private View bottomLine;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mvp_video_layout);
		// Intent values must be parsed first, because initPageViews builds the comment adapter
		// from dynamicId and initFragments needs currentPosition.
		parseIntent();
		initPageViews();
		// An empty cache starts the first network batch. Otherwise the cached entries become pages
		// right away, without a request.
		if (cachedTreasureList == null || cachedTreasureList.isEmpty()) {
			getTreasureDetailList();
		} else {
			if (cachedTreasureList != null) {
				initFragments(cachedTreasureList, false);
			}
		}

		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void parseIntent() {
		//读取传入的参数
		String dynamicId = getIntent().getStringExtra(EXTRA_DYNAMIC_ID);
		// A missing id becomes "0" so the parse below does not throw. A non-numeric id or position
		// ends the activity through finish().
		if (TextUtils.isEmpty(dynamicId)) {
			dynamicId = "0";
		}
		String position = getIntent().getStringExtra(EXTRA_ITEM_POSITION);
		if (TextUtils.isEmpty(position)) {
			position = "0";
		}

		try {
			this.dynamicId = Long.parseLong(dynamicId);
			// getStringExtra returns null for an absent extra, so that case replaces the
			// "default_list" value with null.
			listType = getIntent().getStringExtra(SOURCE_LIST_KEY);
			currentPosition = Integer.parseInt(position);
		} catch (Exception e) {
			LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity");
			e.printStackTrace();
			finish();
		}

		try {
			// A tag_id that is not numeric falls back to 0 instead of ending the activity.
			if (getIntent() != null && getIntent().hasExtra("tag_id")){
				this.tagId = Integer.parseInt(getIntent().getStringExtra("tag_id"));
			}
		} catch (Exception e) {
			LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity");
			this.tagId = 0;
			e.printStackTrace();
		}

		try {
			// The request index from the intent lets batching continue where the caller's list
			// left off.
			if (getIntent() != null && getIntent().hasExtra(EXTRA_REQUEST_INDEX)){
				this.requestIndex = Integer.parseInt(getIntent().getStringExtra(EXTRA_REQUEST_INDEX));
			}
		} catch (Exception e) {
			LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity");
			this.requestIndex = 0;
			e.printStackTrace();
		}
		this.tagName = getIntent().getStringExtra(EXTRA_TAG_NAME);
		cachedTreasureList = UserInfoUtil.getInstance().getMvpVideoList();
	}

	private void initPageViews() {

		//评论区域
		commentInput = findViewById(R.id.et_comment);
		commentInput.setOnClickListener(this);
		// Focusing the inline input while the comment panel is visible opens the full-width send
		// dialog instead. Quick repeat focus events within 500 ms are ignored.
		commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (OnSingleClickListenerUtil.isQuickDoubleClick(500)){
					return;
				}
				if (hasFocus && commentsLayout.getVisibility() == View.VISIBLE) {
					showCommentInput();
				}
			}
		});
		sendCommentLayout = findViewById(R.id.rl_send_comment);
		sendCommentLayout.setOnClickListener(this);
		WindowManager windowManager = getWindowManager();
		// For example, a 1920 px tall display gives 640.
		screenThird = windowManager.getDefaultDisplay().getHeight() / 3;
		//点赞动画
		praiseHeart = findViewById(R.id.iv_praise_heart);
		praiseHeart.setVisibility(View.GONE);

		//评论列表
		commentList = findViewById(R.id.list_comment);
		// The loading footer is added before setAdapter. The no-more view is only swapped in later
		// by the comment-loading code.
		commentFooter = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
		commentFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		commentList.addFooterView(commentFooter);
		noMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
		TextView tvNoMore = noMoreView.findViewById(R.id.tv_no_more);
		noMoreView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvNoMore.setOnClickListener(this);
		commentAdapter = new TreasureDetailCommentAdapter(this, comments, String.valueOf(dynamicId));
		commentList.setFastScrollEnabled(false);
		commentList.setVerticalScrollBarEnabled(false);
		commentList.setAdapter(commentAdapter);

		commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page when scrolling settles near the end. For example, with 20
				// comments loaded, a stop once lastVisibleIndex reaches 20 requests the page at
				// offset 20.
				if (commentAdapter.getCount() > 0 && lastVisibleIndex >= commentAdapter.getCount() && hasMoreComments) {
					getDynamicCommentList(true);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				lastVisibleIndex = firstVisibleItem + visibleItemCount;
			}
		});
		commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				if (XClickUtil.isFastDoubleClick()){
					NBSActionInstrumentation.onItemClickExit();
					return;
				}
				SensorsDataAutoTrackHelper.trackListView(parent, view, position);
				OnSingleClickListenerUtil.isQuickDoubleClick(500);

				// With the header row at list position 0, a footer click gives relativePosition ==
				// comments.size() and fails the range check below.
				int relativePosition = position - 1; //因为从listView的position开始算过来的，需要减去listView头部的view
				if (relativePosition <= comments.size() - 1 && relativePosition >= 0) {
					// A comment written by the signed-in user cannot be replied to.
					if (comments.get(relativePosition).from_customer_id == UserInfoManager.getInstance().getCustomerId()) {
						ToastUtil.showInCenter("不能给自己评论哦");
						NBSActionInstrumentation.onItemClickExit();
						return;
					}
					// Later sends go to this comment's author with this comment's id, until a send
					// succeeds or the dialog closes with empty input.
					replyTarget = comments.get(relativePosition);
					commentInput.setHint("回复@" + replyTarget.from_customer_name);
					//点击回复时的ItemClickw
					if (sendCommentDialog != null) {
						sendCommentDialog.setHint("回复@" + replyTarget.from_customer_name);
					}
				}
				NBSActionInstrumentation.onItemClickExit();
			}
		});
		commentCountText = findViewById(R.id.tv_commen_num);
		closeCommentButton = findViewById(R.id.iv_close_commen);
		closeCommentButton.setOnClickListener(this);
		commentsLayout = findViewById(R.id.ll_comments);
		commentsLayout.setOnClickListener(this);
		gradientLine = findViewById(R.id.gradient_line);

		//滑动切换视频
		gestureDetector = new GestureDetector(this, gestureListener);
		videoPager = findViewById(R.id.video_view_pager);
		// Keeps one page on each side of the current page alive, so the neighbouring videos are
		// built before a swipe.
		videoPager.setOffscreenPageLimit(1);
		videoPager.setOnPageChangeListener(this);

		treasureLayout = findViewById(R.id.rl_treasure);
		treasureLayout.setOnClickListener(this);
		observeKeyboard(commentsLayout);

		publishButton = findViewById(R.id.tv_publish);
		publishButton.setOnClickListener(this);

		//发表评论的输入框弹窗
		sendCommentDialog = new TreasureSendCommentDialog(this, R.style.InputDialog);
		sendCommentDialog.setOnTextSendListener(this);

		//空白视图加载动画
		loadingGif = findViewById(R.id.loading_gif);
		loadingGif.setGifResource(R.raw.video_loadding);
		loadingGif.setVisibility(View.GONE);
		//底部的以留黑的线
		bottomLine = findViewById(R.id.line_bottom);
		//触摸引导
		slideGifLayout = findViewById(R.id.rl_gif_view);
		slideGifView = findViewById(R.id.gif_view);
	}

	/**
	 * Sizes the dialog to the full display width and asks for the soft keyboard. The inline input
	 * bar is hidden while the dialog is open, and onDialogDismiss shows it again.
	 */
	final void showCommentInput() {
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = sendCommentDialog.getWindow().getAttributes();
		lp.width = display.getWidth(); //设置宽度
		sendCommentDialog.getWindow().setAttributes(lp);
		sendCommentDialog.setCancelable(true);
		sendCommentDialog.setCanceledOnTouchOutside(true);
		sendCommentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		sendCommentDialog.show();
		gradientLine.setVisibility(View.INVISIBLE);
		sendCommentLayout.setVisibility(View.INVISIBLE);

	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// Taps repeated too quickly on the same view end here, before any logging or tracking.
		if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity");
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
		switch (view.getId()) {
			case R.id.et_comment:
				if (commentsLayout.getVisibility() == View.VISIBLE) {
					showCommentInput();
				}
				break;
			case R.id.iv_back:
				if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// Progress is reported and the result set before finish(), in the same order as
				// onBackPressed.
				reportPlayProgress(); //退出该页面前上报观看视频的进度
				setResultForWeex();
				finish();
				break;
			case R.id.iv_close_commen:
				if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				commentsLayout.setVisibility(View.GONE);
				sendCommentLayout.setVisibility(View.GONE);
				gradientLine.setVisibility(View.GONE);
				break;
			case R.id.tv_publish:
				if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// Blank or whitespace-only input is not sent.
				if (commentInput != null && !TextUtils.isEmpty(commentInput.getText().toString().trim())) {
					sendComment(commentInput.getText().toString().trim());
				}
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	//页面滑动
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	//页面选中
	@Override
	public void onPageSelected(int position) {
		NBSActionInstrumentation.onPageSelectedEnter(position, this);
		// The next showComment reloads comments, because the list shown belongs to the previous
		// video.
		needsRefresh = true;
		// Comparing the old and new index gives the swipe direction used in tracking. A lower new
		// index counts as sliding down.
		int lastPosition = currentPosition;
		if (lastPosition > position) {
			StatServiceUtil.trackEvent("video_channel", "function", "silde_down");
		} else if (lastPosition < position) {
			StatServiceUtil.trackEvent("video_channel", "function", "silde_up");
		}

		// Reported before currentPosition changes, so the progress belongs to the video being
		// left.
		reportPlayProgress(); //滑动上报观看视频的进度
		currentPosition = position;
		// An open comment panel is closed when the video changes.
		if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
			commentsLayout.setVisibility(View.GONE);
			sendCommentLayout.setVisibility(View.GONE);
			gradientLine.setVisibility(View.GONE);
		}
		if (treasureList != null && currentPosition < treasureList.size() && treasureList.get(currentPosition) != null) {
			if (fragments != null && fragments.size() > 0 && fragments.get(currentPosition) != null && fragments.get(currentPosition) instanceof MVPVideoFragment) {
				bindEntity(treasureList.get(currentPosition));
				// The loading GIF stays up until a dismiss-loading event arrives, except when the
				// page's player is a JcVideoFragment.
				if (!(((MVPVideoFragment) fragments.get(position)).playerFragment instanceof JcVideoFragment)) {
					loadingGif.setVisibility(View.VISIBLE);
					bottomLine.setVisibility(View.GONE);
				}
			}
		}

		//滑到倒数第二个时拉取下一页
		if (fragmentPagerAdapter == null || fragmentPagerAdapter.getCount() == 0) {
			NBSActionInstrumentation.onPageSelectedExit();
			return;
		}
		// Prefetches on the second-to-last page. For example, with 10 pages, selecting index 8
		// requests the next batch.
		if (position == fragmentPagerAdapter.getCount() - 2 && hasMoreData && !isListLoading) {
			//拉宝贝详情列表
			getTreasureDetailList();
		}
		NBSActionInstrumentation.onPageSelectedExit();
	}

	/**
	 * Caps an index at the last entry. For example, size 5 and position 7 give 4. A null list
	 * gives 0, and an empty list gives -1.
	 */
	private int clampPosition(int position) {
		if (treasureList == null || position >= treasureList.size()) {
			if (treasureList != null) {
				position = treasureList.size() - 1;
			} else {
				position = 0;
			}
		}
		return position;
	}

	//页面滚动状态改变时
	@Override
	public void onPageScrollStateChanged(int position) {

	}

	//页面上报视频观看进度
	private void reportPlayProgress() {
		// Returns early when there is no page at currentPosition, including after releaseFragments
		// has set the lists to null.
		if (treasureList == null || treasureList.size() == 0 || fragments == null || fragments.size() == 0 || currentPosition >= fragments.size() || currentPosition == -1 || currentPosition >= treasureList.size()) {
			return;
		}
		// A progress of 90 or more is sent as status 1 and anything lower as 2. For example, 95
		// gives 1 and 40 gives 2. The response is ignored.
		int progress = ((MVPVideoFragment) fragments.get(currentPosition)).getPlayProgress();
		int playstatus = 2;
		if (progress >= 90) {
			playstatus = 1;
		}
		api.fetch(new UserInfoApi.TreasureVideoPlayCallBackRequest(Long.parseLong(treasureList.get(currentPosition).getDynamicId()), playstatus), new APICallback<UserInfoApi.TreasureVideoPlayCallBackResponse>() {
			@Override
			public void completedResponse(IAPIRequest request, UserInfoApi.TreasureVideoPlayCallBackResponse response) {

			}
		});
	}

	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// dispatchTouchEvent discards the detector's return value, so returning true here does
			// not block events from reaching child views.
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent event) {
			try {
				try {
					// Uses an 800 ms repeat window, longer than the 500 ms used for the other
					// taps.
					if (!OnSingleClickListenerUtil.isQuickDoubleClick(800)) {
						// With the comment panel open, a single tap only closes it. Otherwise the
						// tap toggles playback of the current video.
						if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
							commentsLayout.setVisibility(View.GONE);
							sendCommentLayout.setVisibility(View.GONE);
							gradientLine.setVisibility(View.GONE);
						} else {
							if (fragments != null && fragments.size() > 0 && fragments.get(currentPosition) != null && fragments.get(currentPosition) instanceof MVPVideoFragment) {
								((MVPVideoFragment) fragments.get(currentPosition)).clickPlay();
							}
						}
					}
				} catch (Exception e) {
					LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity$4");
					e.printStackTrace();
				}
			} catch (Throwable e) {
			}
			return true;
		}

		@Override
		public boolean onDoubleTapEvent(MotionEvent event) {
			// A double tap praises the current video, unless it repeats within 500 ms.
			if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
				if (fragments != null && fragments.size() > 0 && fragments.get(currentPosition) != null && fragments.get(currentPosition) instanceof MVPVideoFragment) {
					StatServiceUtil.trackEvent("video_channel", "function", "do_double_praise");
					((MVPVideoFragment) fragments.get(currentPosition)).praise(); //双击点赞
				}
			}
			return true;
		}
	};

	//瀑布屏监听点击事件
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch passes through the gesture detector first, and then goes on to the normal
		// dispatch unchanged.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	//视频滑动更换时，更改评论区域标题、输入框
	private void bindEntity(TreasureListEntity detail) {
		// Copies the entry's comment data into fields that the header and send code read. If a
		// parse fails, the fields set before it keep their new values and the rest keep the old
		// ones.
		if (detail != null) {
			try {
				// A missing author id parses as "0".
				this.customerId = Long.parseLong(detail.customer_id != null ? detail.customer_id : "0");
				this.dynamicId = Long.parseLong(detail.getDynamicId());
				this.commentCount = detail.comment_num;
				this.checkTime = detail.check_time;
				this.time = detail.time;
				this.content = detail.content;
				commentCountText.setText("全部评论(" + commentCount + ")");
			} catch (Exception e) {
				LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity");
				e.printStackTrace();
			}
		}
	}

	//发布评论
	private void sendComment(String commentText) {
		// The send is counted before the text is checked, so blank attempts are counted too.
		StatServiceUtil.trackEvent("video_channel", "function", "send_comment");
		if (commentText == null || TextUtils.isEmpty(commentText.trim())) {
			return;
		}
		// A customer id of 0 means not logged in and ends the send; an unbound phone also opens
		// SMS verification.
		if (UserInfoManager.getInstance().getCustomerId() == 0) {
			ToastUtil.show("您还未登陆，无法发表评论！");
			if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
				//没有绑定手机号则跳转
				PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this, false);
			}
			return;
		}
		showProgressDialog();
		long replyId = 0;
		// Without a reply target, the comment is addressed to the video's author with reply id 0.
		long targetUserId = customerId; //回复目标customerId，默认为动态作者
		if (replyTarget != null) {
			targetUserId = replyTarget.from_customer_id;
			replyId = replyTarget.id;
		}
		api.fetch(new UserInfoApi.AddBusinessCircleCommentRequest(dynamicId, commentText, UserInfoManager.getInstance().getCustomerId(), targetUserId, customerId, replyId, 0), new APICallback<UserInfoApi.AddBusinessCircleCommentResponse>() {
			@Override
			public void completedResponse(IAPIRequest request, UserInfoApi.AddBusinessCircleCommentResponse response) {
				// Only a non-null response closes the progress dialog. Reaching failedResponse
				// also closes it.
				if (request instanceof UserInfoApi.AddBusinessCircleCommentRequest && response != null) {
					dismissProgressDialog();
					if (!response.isStatusError()) {
						if (commentInput != null) {
							commentInput.setText("");
							commentInput.setHint("我也来说说...");
							hideImm();
						}
						if (sendCommentDialog != null) {
							sendCommentDialog.setText("");
							sendCommentDialog.setHint("我也来说说...");
						}

						//把本次发布的评论添加到列表的头部
						BusinessCircleCommentEntity newDynamicComment = new BusinessCircleCommentEntity();
						newDynamicComment.content = commentText;
						newDynamicComment.msg_time = "刚刚";
						newDynamicComment.from_customer_id = UserInfoManager.getInstance().getCustomerId();
						newDynamicComment.from_customer_name = response.display_name;
						newDynamicComment.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
						newDynamicComment.id = response.comment_id;
						if (UserInfoManager.getInstance().getCustomerId() == customerId) {
							//当前用户是作者
							newDynamicComment.lz = 1;
						}
						if (replyTarget != null) {
							newDynamicComment.to_customer_name = replyTarget.from_customer_name;
							newDynamicComment.to_customer_id = replyTarget.from_customer_id;
						}
						// Inserted at index 0, so it appears right under the header row.
						comments.add(0, newDynamicComment);
						commentAdapter.notifyDataSetChanged();
						commentCount++;
						//评论数加1
						if (treasureList != null && currentPosition < treasureList.size() && treasureList.get(currentPosition) != null) {
							treasureList.get(currentPosition).comment_num = commentCount;
							UserInfoUtil.getInstance().setMvpVideoList(treasureList);
						}
						if (fragments != null && fragments.get(currentPosition) != null && fragments.get(currentPosition) instanceof MVPVideoFragment) {
							((MVPVideoFragment) fragments.get(currentPosition)).setCommentCount(commentCount);
						}
						commentCountText.setText("全部评论(" + commentCount + ")");
						// Later sends become top-level comments again.
						replyTarget = null;
					}
				}
			}

			@Override
			public void failedResponse(int statusCode, String content, Header[] headers) {
				dismissProgressDialog();
			}
		});
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		//设置页面全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		isPhoneBound = PhoneNumberManager.getInstance().hasPhoneNumber();
		if (isFirstResume) {
			// The slide hint appears only while the stored flag is 0. The flag is set to 1 only
			// when the delayed hint actually runs.
			if (UserAuthPrefrences.getSharedInstance().getTreasureDetailHintAlt() == 0) {
				//只出现一次
				slideGifView.postDelayed(new Runnable() {
					@Override
					public void run() {
						showSlideHint();
						UserAuthPrefrences.getSharedInstance().setTreasureDetailHintAlt(1); //存取本地标志位
					}
				}, 500);
			}
			isFirstResume = false;
		} else {
			//fragment恢复时 重新拉宝贝详情更新状态、更新缓存列表
			try {
				// On a later resume, the current page is made visible again and its details are
				// fetched again to pick up changes made elsewhere.
				if (fragments != null && fragments.size() > 0 && treasureList != null && treasureList.size() > 0 && fragments.get(currentPosition) != null) {
					fragments.get(currentPosition).setUserVisibleHint(true);
					// Cleared first so that a request still pending from an earlier resume cannot
					// block this one.
					isFetchingDetail = false;
					fetchTreasureDetail(false);
				}
			} catch (Exception e) {
				LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity");
				e.printStackTrace();
			}
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	/**
	 * 拉宝贝详情（用来更新点赞数点赞状态）
	 * fragment恢复时：重新拉详情更新状态、更新缓存列表
	 */
	private void fetchTreasureDetail(boolean isSelected) {
		// The flag is cleared only in completedResponse.
		if (isFetchingDetail) {
			return;
		}
		isFetchingDetail = true;
		api.fetch(new UserInfoApi.GetTreasureDetailRequestV2(dynamicId, listType), new APICallback<UserInfoApi.GetTreasureDetailResponse>() {

			@Override
			public void completedResponse(IAPIRequest request, UserInfoApi.GetTreasureDetailResponse response) {
				if (request instanceof UserInfoApi.GetTreasureDetailRequestV2 && response != null && !response.isStatusError()) {
					// Callers passing isSelected true get no update, because applyTreasureDetail
					// returns at once in that case.
					applyTreasureDetail(response, isSelected);
				}
				isFetchingDetail = false;
			}
		});
	}

	private void applyTreasureDetail(UserInfoApi.GetTreasureDetailResponse response, boolean isSelected) {
		if (isSelected) {
			return;
		}
		// The response is applied to whichever entry is current when it arrives.
		if (treasureList == null || currentPosition >= treasureList.size() || treasureList.get(currentPosition) == null) {
			return;
		}
		buyCall = response.buy_call;
		isBuyout = response.is_buyout;
		isBuy = response.is_buy;
		// The entry is updated in place, so treasureList and the cache built from it see the new
		// values.
		TreasureListEntity newTreasureList = treasureList.get(currentPosition);
		newTreasureList.is_buyout = isBuyout;
		newTreasureList.is_buy = isBuy;
		newTreasureList.info_user_count = response.info_user_count;
		newTreasureList.support = response.support;
		newTreasureList.comment_num = response.comment_num;//评论个数以最新的为准
		newTreasureList.share_num = response.share_num;
		newTreasureList.collect = response.collect;
		newTreasureList.is_praise = response.is_praise;
		newTreasureList.live_info = response.live_info;
		newTreasureList.shop_level = response.shop_level;
		newTreasureList.shop_marker_tags = response.shop_marker_tags;
		newTreasureList.read_count = response.read_count;
		// info_list is replaced only when the response has items. An empty or missing list keeps
		// the old items.
		if (response.info_list != null && response.info_list.size() > 0) {
			if (newTreasureList.info_list == null) {
				newTreasureList.info_list = new ArrayList<>();
			} else if (newTreasureList.info_list != null) {
				newTreasureList.info_list.clear();
			}
			if (newTreasureList.info_list != null) {
				newTreasureList.info_list.addAll(response.info_list);
			}
		}
		if (treasureList != null && fragments != null && fragments.get(currentPosition) != null) {
			// The cache is saved, then the visible fragment is rebound to the updated entry.
			UserInfoUtil.getInstance().setMvpVideoList(treasureList);
			Fragment fragment = fragments.get(currentPosition);
			if (fragment != null && fragment instanceof MVPVideoFragment) {
				((MVPVideoFragment) fragment).bindTreasure(newTreasureList);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the page lists after super.onDestroy. Later callbacks then find null lists and
		// stop at their null checks.
		releaseFragments();
		if (slideGifView != null) {
			slideGifView = null;
		}
	}

	@Override
	public void onBackPressed() {
		// The player gets the back press first, for example to leave full-screen playback.
		if (JCVideoPlayer.backPress()) {
			return;
		}
		// Back closes the comment panel, then the slide hint, each on its own press, before the
		// page exits.
		if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
			sendCommentLayout.setVisibility(View.GONE);
			commentsLayout.setVisibility(View.GONE);
			gradientLine.setVisibility(View.GONE);
			return;
		}
		if (slideGifLayout.getVisibility() == View.VISIBLE) {
			slideGifLayout.setVisibility(View.GONE);
			return;
		}
		reportPlayProgress(); //退出该页面前上报观看视频的进度
		setResultForWeex();
		super.onBackPressed();

	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	public void setResultForWeex() {
		Intent intent = new Intent();
		// "index" carries requestIndex, which after each loaded batch is the start of the next
		// one.
		intent.putExtra(EXTRA_ITEM_POSITION, currentPosition);
		intent.putExtra("index", requestIndex);
		setResult(RESULT_CODE_WEEX, intent);
	}

	//视频暂停也就是退出了页面，上报进度
	@Override
	protected void onPause() {
		try {
			// Exceptions are caught and logged so that super.onPause always runs.
			reportPlayProgress(); //退出该页面前上报观看视频的进度
			if (fragments != null && fragments.size() > 0) {
				// Hides the current page before all players are released.
				fragments.get(currentPosition).setUserVisibleHint(false);
			}
			JCVideoPlayer.releaseAllVideos();
		} catch (Exception e) {
			LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity");
			e.printStackTrace();
		}
		super.onPause();
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Hides the input bar when the view's bottom grows by more than a third of the screen. For
		// example, with screenThird 640, growing from 1000 to 1700 hides it. A zero old or new
		// bottom is ignored.
		if (oldBottom != 0 && bottom !=0 && ((bottom - oldBottom) > screenThird)){
			sendCommentLayout.setVisibility(View.GONE);
		}
	}

	//观察键盘弹起和收缩的方法
	private void observeKeyboard(final View view) {
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				view.getWindowVisibleDisplayFrame(r);
				view.getRootView().getHeight();
			}
		});
	}

	//页面销毁时释放fragment和数据
	private void releaseFragments() {
		try {
			// Runs only when pages exist. The lists are set to null as well as cleared, so the
			// null checks elsewhere stop further use.
			if (fragments != null && fragments.size() > 0) {
				fragments.clear();
				fragments = null;
				if (treasureList != null) {
					treasureList.clear();
				}
				treasureList = null;
				videoPager = null;
			}
		} catch (Exception e) {
			LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity");
			e.printStackTrace();
		}
	}

	//发布评论弹窗消失回调
	@Override
	public void onDialogDismiss() {
		if (sendCommentLayout != null) {
			// Closing the dialog with empty input resets the hint and drops the reply target.
			// Closing it with text keeps both, so the reply can continue.
			if (commentInput != null && TextUtils.isEmpty(commentInput.getText())) {
				commentInput.setHint("我也来说说...");
				sendCommentDialog.setHint("我也来说说...");
				replyTarget = null; //发布评论不应该产生回复对象
			}
			// Shows the inline bar again, which showCommentInput had hidden.
			gradientLine.setVisibility(View.VISIBLE);
			sendCommentLayout.setVisibility(View.VISIBLE);

		}
	}

	//评论区域隐藏
	@Override
	public void onCommentAreaDismiss() {
		if (commentsLayout.getVisibility() == View.VISIBLE) {
			commentsLayout.setVisibility(View.GONE);
			sendCommentLayout.setVisibility(View.GONE);
			gradientLine.setVisibility(View.GONE);
			hideImm();
		}
	}

	//缓冲完成，去掉loading效果, 在滑动后画面比loading出现的慢时出现
	public void dismissLoading(String msg) {
		// Called through the bus event. It hides the GIF and shows the bottom line only when the
		// GIF is visible.
		if (loadingGif != null && loadingGif.getVisibility() == View.VISIBLE) {
			loadingGif.setVisibility(View.GONE);
			bottomLine.setVisibility(View.VISIBLE);
		}
	}

	//获取评论列表
	public void getDynamicCommentList(final boolean isLoadMore) {
		// Without a network, the request is skipped and the loading flag is cleared.
		if (NetUtil.getNetworkType(this) == 0) {
			isCommentLoading = false;
			ToastUtil.show("当前无网络链接请检查");
			return;
		}
		if (isCommentLoading) {
			return;
		}
		// A fresh load restarts at offset 0 and allows more pages again.
		if (!isLoadMore) {
			commentOffset = 0;
			hasMoreComments = true;
		}
		isCommentLoading = true;
		api.fetch(new UserInfoApi.BusinessCirlceDynamicListRequest(dynamicId, commentOffset, pageSize, "desc"), new APICallback<UserInfoApi.BusinessCircleDynamicListResponse>() {
			@Override
			public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicListResponse response) {
				if (request instanceof UserInfoApi.BusinessCirlceDynamicListRequest && response != null) {
					if (!isLoadMore) {
						comments.clear();
						// On a fresh load, the header is removed, refilled for the current video
						// and added back. Both footers are removed, and applyCommentList adds the
						// right one.
						if (commentList.getHeaderViewsCount() > 0 && commentHeader != null) {
							commentList.removeHeaderView(commentHeader);
						}
						initCommentHeader();
						if (commentHeader != null) {
							commentList.addHeaderView(commentHeader);
						}
						if (commentList.getFooterViewsCount() > 0) {
							commentList.removeFooterView(commentFooter);
							commentList.removeFooterView(noMoreView);
						}
					}
					applyCommentList(response, false);
				}
				isCommentLoading = false;
				// Cleared only when a request completes, so a failed load still reloads on the
				// next showComment.
				needsRefresh = false;
			}

			@Override
			public void failedResponse(int statusCode, String content, Header[] headers) {
				isCommentLoading = false;
			}
		});
	}

	public void initCommentHeader() {
		// The header is inflated once and reused. Only its texts change for each video.
		if (commentHeader == null) {
			commentHeader = LayoutInflater.from(this).inflate(R.layout.view_header_comment_list_layout, null);
		}
		if (commentHeader != null) {
			TextView tvContent = commentHeader.findViewById(R.id.tv_content);
			tvContent.setText(content == null ? "" : content);
			TextView tvTime = commentHeader.findViewById(R.id.tv_time);
			tvTime.setText(time == null ? "" : time);
			TextView tvCheckNum = commentHeader.findViewById(R.id.tv_check_num);
			tvCheckNum.setText(checkTime + "浏览");
		}
	}

	//加载评论列表
	private void applyCommentList(UserInfoApi.BusinessCircleDynamicListResponse response, boolean isOnRefresh) {
		if (response != null && !response.isStatusError() && response.getResult() != null && response.getResult().size() > 0) {
			int loadCommentsSize = response.getResult().size();
			comments.addAll(response.getResult());
			//已加载的动态评论数量小于单次加载的最大评论数：判定没有更多评论，隐藏footer视图, addFooter更多评论
			if (loadCommentsSize < pageSize) {
				if (commentFooter != null) {
					commentFooter.setVisibility(View.GONE);
					noMoreView.setVisibility(View.VISIBLE);
					commentList.removeFooterView(commentFooter);
					commentList.addFooterView(noMoreView);
				}
				hasMoreComments = false;
			}

			if (comments.size() == 0) {
				commentFooter.setVisibility(View.GONE);
				commentList.removeFooterView(commentFooter);
				noMoreView.setVisibility(View.VISIBLE);
				commentList.addFooterView(noMoreView);
			}
			if (commentAdapter != null) {
				// At offset 0 this is the first page, and the list is invalidated so it redraws
				// fully.
				if (commentOffset == 0) {
					//第一次加载notifyDataSetInvalidated可强制listview重绘，防止出现错乱问题
					commentAdapter.notifyDataSetInvalidated();
				} else {
					commentAdapter.notifyDataSetChanged();
				}
			}
			// The next request starts after this page. For example, offset 0 becomes 20.
			commentOffset += pageSize;
		} else {
			// An empty or failed page also ends paging and shows the no-more footer.
			if (commentList.getFooterViewsCount() > 0) {
				commentList.removeFooterView(commentFooter);
				commentList.removeFooterView(noMoreView);
			}
			if (commentFooter != null) {
				commentFooter.setVisibility(View.GONE);
			}
			noMoreView.setVisibility(View.VISIBLE);
			commentList.addFooterView(noMoreView);
			hasMoreComments = false;
		}
	}

	/**
	 * 该方法用来拉取宝贝详情列表
	 */
	public void getTreasureDetailList() {
		if (NetUtil.getNetworkType(this) == 0) {
			ToastUtil.show("当前无网络链接请检查");
			return;
		}
		// The progress dialog appears only for the first batch. Later batches load while a video
		// plays.
		if (fragments == null || fragments.size() == 0) {
			showProgressDialog();
		}
		isListLoading = true;
		UserInfoUtil.getInstance().requestUserVideos(requestIndex, tagId, new UserInfoUtil.CallBack() {
			@Override
			public void requestResponse(List<TreasureListEntity> treasureList) {
				isListLoading = false;
				// Pages are built before requestIndex grows, so initFragments still sees 0 during
				// the first batch.
				initFragments(treasureList, false);
				requestIndex += pageStep;
			}

			@Override
			public void requestFailed() {
				// A failure leaves requestIndex unchanged, so the next attempt asks for the same
				// batch.
				isListLoading = false;
				dismissProgressDialog();
			}

			@Override
			public void requestSucceed() {

			}
		});
	}


	//拉取到宝贝数据列表后，初始化MVPFragment

	public void initFragments(List<TreasureListEntity> treasureList, boolean isWeex) {
		if (treasureList == null || treasureList.size() == 0) {
			// An empty batch stops prefetching for the rest of this activity's life.
			hasMoreData = false;//有错误了，没拉到数据时暂时不再重试
			dismissProgressDialog();//关闭数据请求的加载条
			return;
		}
		if (videoPager == null) {
			return;
		}
		List<TreasureListEntity> pagedList = new ArrayList<>();
		for (int i = 0; i < treasureList.size(); i++) {
			TreasureListEntity treasure = treasureList.get(i);
			// Entries without a first video or without both its URLs get no page and are not added
			// to treasureList.
			if (treasure == null || treasure.video == null || ListUtil.isEmpty(treasure.video)) {
				continue;
			}
			VideoPicUploadEntity videoPicUploadEntity = treasure.video.get(0);
			if (videoPicUploadEntity == null) {
				continue;
			}
			String v_url = videoPicUploadEntity.getV_url();
			String pURL = videoPicUploadEntity.getPre_url();
			if (pURL == null || v_url == null || TextUtils.isEmpty(v_url) || TextUtils.isEmpty(pURL)) {
				continue;
			}
			Fragment fragment = new MVPVideoFragment();
			Bundle bundle = new Bundle();
			bundle.putString(EXTRA_VIDEO_URL, v_url);
			bundle.putString(EXTRA_PREVIEW_URL, pURL);
			bundle.putSerializable("detail", treasure);
			// "index" is the entry's place in treasureList, where a praise is written back.
			bundle.putString("index", String.valueOf(this.treasureList.size() + pagedList.size()));
			bundle.putInt("tag_id",this.tagId);
			bundle.putString("tag_name",this.tagName);
			fragment.setArguments(bundle);
			if (fragments != null) {
				fragments.add(fragment);
			}
			pagedList.add(treasure);
		}
		// Only entries that got a page are appended to treasureList, so both lists share indexes.
		if (this.treasureList != null) {
			this.treasureList.addAll(pagedList);
		}
		// The adapter is created once and then notified. Passing isWeex as true always builds a
		// new adapter.
		if (fragmentPagerAdapter != null && !isWeex) {
			fragmentPagerAdapter.notifyDataSetChanged();
		} else if (fragments != null) {
			this.fragmentPagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
			videoPager.setAdapter(this.fragmentPagerAdapter);
		}
		// The header data for the comment panel is bound to the entry at currentPosition.
		if (this.treasureList != null && currentPosition < this.treasureList.size() && this.treasureList.get(currentPosition) != null) {
			bindEntity(this.treasureList.get(currentPosition));
		}
		// On the first batch, this jumps to the position from the intent.
		videoPager.setCurrentItem(currentPosition); //跳转到选中的位置

		if (this.fragments != null && this.fragments.get(currentPosition) != null) {
			this.fragments.get(currentPosition).setUserVisibleHint(true);
			// The loading GIF is shown only while requestIndex is 0, as in the first network batch
			// when the intent gave no start index.
			if (requestIndex == 0) {
				if (!(((MVPVideoFragment) this.fragments.get(currentPosition)).playerFragment instanceof JcVideoFragment)) {
					loadingGif.setVisibility(View.VISIBLE);
					bottomLine.setVisibility(View.GONE);
				}
			}
		}
		dismissProgressDialog();//关闭数据请求的加载条
	}

	/**
	 * 显示评论区域
	 */
	public void showComment(String info) {
		// Repeat events within 500 ms do nothing.
		if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
			return;
		}
		// Comments reload only after a page change or before the first successful load. Otherwise
		// the panel reopens with the list it already had.
		if (needsRefresh) {
			getDynamicCommentList(false);
			if (commentInput != null && TextUtils.isEmpty(commentInput.getText())) {
				commentInput.setHint("我也来说说...");
				sendCommentDialog.setHint("我也来说说...");
				replyTarget = null;
			}
		}
		commentsLayout.setVisibility(View.VISIBLE);
		sendCommentLayout.setVisibility(View.VISIBLE);
		gradientLine.setVisibility(View.VISIBLE);
	}

	/**
	 * position is a treasureList index, such as the "index" value in each fragment's arguments.
	 * The updated list is saved to the shared cache.
	 */
	public void updateDetail(int position, int support, int isPraise) {
		if (treasureList != null && treasureList.size() > position) {
			treasureList.get(position).support = support;
			treasureList.get(position).is_praise = isPraise;
			UserInfoUtil.getInstance().setMvpVideoList(treasureList);
		}
	}

	/**
	 * The hint is shown by onResume at most once. It can be closed by a tap here or by the back
	 * key.
	 */
	final void showSlideHint() {
		if (slideGifView != null) {
			slideGifView.setGifResource(R.raw.gif_up_silde);
		}
		slideGifLayout.setVisibility(View.VISIBLE);
		slideGifLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/VideoMVPActivity$11");
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				slideGifLayout.setVisibility(View.GONE);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	//发表评论
	@Override
	public void onTextSend(String text) {
		// Text sent from the dialog goes through the same path as the inline publish button.
		sendComment(text);
	}

	//评论
	@Override
	public void onTextChanged(String text) {
		// Copies the dialog's text into the inline input, so onDialogDismiss and tv_publish see
		// what was typed.
		if (commentInput != null) {
			commentInput.setText(text);
		}
	}

}
