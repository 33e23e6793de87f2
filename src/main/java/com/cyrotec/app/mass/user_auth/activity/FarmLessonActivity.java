/*
 * Shows a lesson series page with a video area on top and a RecyclerView list that holds a header,
 * one row per playable lesson, a text introduction row and detail image rows. On creation it reads
 * the lesson id from the intent and builds the views. It uses the Aliyun player when the video
 * plugin is loaded and falls back to the JC player otherwise, then fetches the series detail. The
 * detail response fills the header and the shared lessons list, and requestPlayUrl turns a
 * lesson's source into a play URL for whichever player is active. Playback state is kept in each
 * lesson's state field and in currentIndex; player callbacks, list taps through onPlay and
 * lifecycle methods update them and refresh the adapter, and a progress percentage is sent to the
 * server when a lesson is left, finished or the page is closed.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.cyrotec.app.dynamicload.core.PluginHolder;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.lib.view.JCUserAction;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.lib.view.JCVideoPlayerManager;
import com.cyrotec.app.lib.view.JCVideoPlayerStandard;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.txvideo.view.AliyunScreenMode;
import com.cyrotec.app.mass.txvideo.view.AliyunVodControlPlayerView;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.FarmLessonAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.FarmImageEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FarmLessonDataEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FarmLessonEntity;
import com.cyrotec.app.mass.user_auth.linstener.OnUpdatePlayStateLinstener;
import com.cyrotec.app.mass.user_auth.view.AbstractPlayer;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@PageName(name = "寻宝列表")
@PageID(id = "page_farm_lesson")
public class FarmLessonActivity extends UserAuthActivity implements OnUpdatePlayStateLinstener {
	/**
	 * Intent extra key for the series id; if the extra is missing or empty, lessonId keeps its
	 * default value.
	 */
	public static String intentIdKey = "id";
	/**
	 * Row states written into FarmLessonEntity.state through the lessons list: NORMAL for lessons
	 * that are not current, SELECTED and PLAYING for the current one.
	 */
	public static int STATE_NORMAL = 0;
	public static int STATE_SELECTED = 1;
	public static int STATE_PLAYING = 2;
	public static int STATE_DONE = 3;
    LinearLayoutManager layoutManager;
	FarmLessonAdapter adapter;
	/**
	 * Index into lessons of the current lesson; playable lessons occupy indices 0 to courseCount -
	 * 1 because bindLessonData adds them first.
	 */
	int currentIndex; // 当前下标
	/**
	 * Number of playable lessons at the front of lessons; the text and image rows come after them
	 * and are never played.
	 */
	private int courseCount; // 课程总数量
	View dividerView;
	/**
	 * Either PLAYER_TYPE_ALIYUN or PLAYER_TYPE_JC; every player branch below checks this together
	 * with the matching view being non-null.
	 */
	int playerType;
	TextView playButton;
	String coverUrl;
	String streamType;
	FrameLayout videoContainer;

	public AbstractPlayer player;
    AliyunVodControlPlayerView aliyunPlayerView;
	JCVideoPlayerStandard jcPlayer;
	/**
	 * Set by onPause only when it paused a playing JC video, so onResume restarts playback only in
	 * that case.
	 */
	boolean jcPausedOnPause;
	public RecyclerView lessonList;
	public View headerView;
	public RelativeLayout titleBar;
	public TextView secondTitleView;
	public TextView secondPriceView;
	public TextView lessonNumView;
	public String lessonId = "5";
	/**
	 * The same list instance is handed to the adapter, so later additions show up after
	 * notifyDataSetChanged.
	 */
	ArrayList<FarmLessonEntity> lessons = new ArrayList<>();
	int PLAYER_TYPE_ALIYUN = 0;
	int PLAYER_TYPE_JC = 1;
    /**
     * Static, so its value is shared by all instances; it is written at start-up and by the
     * orientation listener and read by updateScreenMode and onBackPressed.
     */
    private static AliyunScreenMode screenMode;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(!TextUtils.isEmpty(getIntent().getStringExtra(intentIdKey))){
			lessonId = getIntent().getStringExtra(intentIdKey);
		}
		setContentView(R.layout.activity_farm_lesson_layout);
		initLessonViews();
		requestLessonDetail();
	}

	private void initLessonViews(){
		videoContainer = (FrameLayout)findViewById(R.id.fl_video);
		// Reserves a 16:9 area from the screen width, e.g. 1080 px wide gives 1080 * 9 / 16 =
		// 607.5, cast to 607.
		videoContainer.setMinimumHeight((int) (DisplayUtil.getScreenWidth() * 9 / 16f));

		try {
			// The Aliyun view is built only when the video plugin is registered; Class.forName
			// throws if the class cannot be loaded, which the catch below turns into the JC
			// fallback.
			if (PluginHolder.getInstance().loadedPlugins.containsKey("com.cyrotec.app.mass.txvideo")) {
				Class cl = Class.forName("com.cyrotec.app.mass.txvideo.view.AliyunVodControlPlayerView");

				if (cl != null) {
					screenMode = AliyunScreenMode.Small;
					aliyunPlayerView = new AliyunVodControlPlayerView(this);
					aliyunPlayerView.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));
					aliyunPlayerView.setOnCompletionListener(new MyCompletionListener(this));
					aliyunPlayerView.setOnPreparedListener(new MyPrepareListener(this));
					aliyunPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));

					aliyunPlayerView.setAutoPlay(true);
					aliyunPlayerView.setTitleBarCanShow(true);
					videoContainer.addView(aliyunPlayerView);
					// Runs after the player view is added, so the re-added play button is stacked
					// above the player in the container.
					initPlayButton();

					playerType = PLAYER_TYPE_ALIYUN;
				} else {
					playerType = PLAYER_TYPE_JC;
				}
			} else {
				playerType = PLAYER_TYPE_JC;
			}
		}catch (Exception e){
			LocalLog.log(e);
			e.printStackTrace();
			playerType = PLAYER_TYPE_JC;
		}

		lessonList = (RecyclerView)findViewById(R.id.rv_lesson_farm);
		titleBar = (RelativeLayout)findViewById(R.id.rl_title);
		secondTitleView = (TextView)findViewById(R.id.tv_second_title);
		secondPriceView = (TextView)findViewById(R.id.tv_second_price);
		lessonNumView = (TextView)findViewById(R.id.tv_lesson_num);

		layoutManager = new LinearLayoutManager(this);
		lessonList.setLayoutManager(layoutManager);

		// The activity is passed as the play-state listener, so taps on lesson rows come back
		// through onPlay.
		adapter =  new FarmLessonAdapter(this,layoutManager,this);
		lessonList.setAdapter(adapter);
		// The list is still empty here; bindLessonData fills it once the detail request returns.
		adapter.updateData(lessons);

		lessonList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// The compact title bar and divider appear only once the first visible position is
				// 2 or more, and hide again when scrolling back up.
				if(layoutManager.findFirstVisibleItemPosition() > 1){
					titleBar.setVisibility(View.VISIBLE);
					dividerView.setVisibility(View.VISIBLE);
				}else {
					titleBar.setVisibility(View.GONE);
					dividerView.setVisibility(View.GONE);
				}
			}
		});

		// dividerView is read only inside onScrolled, so it must be assigned before the first
		// scroll event.
		dividerView = findViewById(R.id.view_gradient_divider);
	}

	/**
	 * Creates the JC player on demand, sizes it to 16:9 of the screen width and installs a static
	 * user-action handler that keeps the current row's state in step with the player.
	 */
	void initJcPlayer() {
		jcPlayer = new JCVideoPlayerStandard(this);
		videoContainer.addView(jcPlayer);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) jcPlayer.getLayoutParams();
        layoutParams.height = (int) (DisplayUtil.getScreenWidth() * 9 / 16f);
        layoutParams.width =  RelativeLayout.LayoutParams.MATCH_PARENT;
        jcPlayer.setLayoutParams(layoutParams);
		JCVideoPlayerManager.getCurrentJcvd();

		JCVideoPlayer.setJcUserAction(new JCUserAction() {
			@Override
			public void onEvent(int type, String url, int screenState, Object... objects) {

				// Action codes 3 and 4 set the current row to PLAYING and SELECTED, code 6
				// advances to the next lesson; every other code only refreshes the list.
				if(type == 3){
					lessons.get(currentIndex).state = STATE_PLAYING;
				}else if(type == 4){
					lessons.get(currentIndex).state = STATE_SELECTED;
				}else if(type == 6){
					playNextLesson();
				}
				adapter.notifyDataSetChanged();

			}
		});
		// Also set here because the JC player can be created after an Aliyun setup attempt failed.
		playerType = PLAYER_TYPE_JC;
	}

	private void requestLessonDetail(){
		// Integer.parseInt throws NumberFormatException if lessonId is not numeric, and it is not
		// caught here.
		api.fetch(new UserInfoApi.FarmLessonDetailRequest(Integer.parseInt(lessonId)), new APICallback<UserInfoApi.FarmLessonDetailResponse>() {
			@Override
			public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.FarmLessonDetailResponse response) {
				// On an error status or missing data nothing is bound, so the list stays empty and
				// no lesson is requested.
				if(!response.isStatusError()&&response.data != null){
					bindHeader(response.data);
					bindLessonData(response.data);
					coverUrl = response.data.coverImg;

					if(aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN){
						aliyunPlayerView.setCoverUri(coverUrl);
					}else if(playerType == PLAYER_TYPE_JC){
						// The JC player is created here on the first response if it does not exist
						// yet, so the cover can be shown before any URL arrives.
						if(jcPlayer == null){
							initJcPlayer();
						}
						jcPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						ImageLoadManager.loadImage(FarmLessonActivity.this, coverUrl,jcPlayer.thumbImageView);
					}
				}
			}
		});
	}

	private void bindHeader(FarmLessonDataEntity data){
		// The header view is inflated once and reused by later calls.
		if(headerView == null){
			headerView = View.inflate(this,R.layout.header_farm_lesson_layout,null);
		}

		TextView titleView = (TextView)headerView.findViewById(R.id.tv_title);
		titleView.setText(data.title);

		secondTitleView.setText(data.title);

		TextView priceView = (TextView)headerView.findViewById(R.id.tv_sale_price);
		TextView moneyUnit = (TextView)headerView.findViewById(R.id.tv_money_unit);

		// With no sale price, the currency unit label is cleared too, so no stray symbol remains.
		if(!TextUtils.isEmpty(data.salePrice)){
			priceView.setText(data.salePrice);
			secondPriceView.setText("¥"+data.salePrice);
		}else {
			priceView.setText("");
			moneyUnit.setText("");
			secondPriceView.setText("");
		}

		TextView originalPrice = (TextView)headerView.findViewById(R.id.tv_original_price);
		if(!TextUtils.isEmpty(data.originalPrice)){
			originalPrice.setText("原价¥"+data.originalPrice);
			// setFlags replaces the paint's existing flags with the strike-through flag.
			originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}else {
			originalPrice.setText("");
		}

		FirstNameImageView portraitView = (FirstNameImageView)headerView.findViewById(R.id.iv_portrait);

		ImageLoadManager.loadAvatar(this,data.portrait,portraitView);
		portraitView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LocalLog.log(v);
				PluginWorkHelper.showUserCard(data.customerId);
			}
		});

		TextView customer_name = (TextView)headerView.findViewById(R.id.tv_customer_name);
		customer_name.setText(data.customerName);

		TextView customer_desc = (TextView)headerView.findViewById(R.id.tv_customer_intro);
		customer_desc.setText(data.customerIntro);

		TextView lesson_amount = (TextView)headerView.findViewById(R.id.tv_amount);
		// For amount 12 this renders 共12节 with the number in orange.
		lesson_amount.setText(Html.fromHtml("共<font color='#FF7901'>"+String.valueOf(data.amount)+"</font>节"));

		lessonNumView.setText(String.valueOf(data.amount)+"节");

		TextView lesson_duration = (TextView)headerView.findViewById(R.id.tv_duration);
		if(!TextUtils.isEmpty(data.durationStr)){
			lesson_duration.setText("总时长" + data.durationStr);
		}

		adapter.addHeaderView(headerView);
	}

	/**
	 * 绑定视频及文本图片数据
	 */
	void bindLessonData(FarmLessonDataEntity data){
		// 添加所有课程内容
		if(!ListUtil.isEmpty(data.courseDetailDomains)){
			// Lessons are added first, so the first lesson is at index 0 and becomes the current
			// one.
			courseCount = data.courseDetailDomains.size();
			lessons.addAll(data.courseDetailDomains);
			currentIndex = 0;
			lessons.get(0).state = STATE_SELECTED;
			// The first lesson's play URL is requested right away, so playback setup starts
			// without a tap.
			requestPlayUrl(lessons.get(0).courseUrl);
		}

		// The introduction row is always appended, with an empty string when there is no
		// introduction, even if there are no lessons.
		FarmLessonEntity entity = new FarmLessonEntity();
		entity.introduction = TextUtils.isEmpty(data.introduction)?"":data.introduction;
		entity.style = "text";
		lessons.add(entity);

		if(!ListUtil.isEmpty(data.courseDetailDomains)){
			// Points at the introduction row just added, e.g. 3 lessons make the list size 4 and
			// the position 3.
			adapter.setSelectedPosition(lessons.size() - 1);
		}

		// 添加所有商详
		if(!ListUtil.isEmpty(data.detailImg)){
			for(FarmImageEntity image:data.detailImg){
				FarmLessonEntity imageEntity = new FarmLessonEntity();
				imageEntity.style = "image";
				imageEntity.detailImg = image.url;
				imageEntity.width = image.width;
				imageEntity.height = image.height;
				lessons.add(imageEntity);
			}
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The fullscreen window flag is applied on every resume.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN) {
			updateScreenMode();
			aliyunPlayerView.onResume();
		}else if(jcPlayer != null && playerType == PLAYER_TYPE_JC){
			// Resumes the JC video only if this activity paused it; clicking the start button
			// toggles playback.
			if (jcPausedOnPause) {
				jcPausedOnPause = false;
				jcPlayer.startButton.performClick();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN) {
			aliyunPlayerView.onStop();
		}else if(jcPlayer != null && playerType == PLAYER_TYPE_JC){
			// The start button is clicked only while playing, which pauses the video rather than
			// starting it.
			if (jcPlayer.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING) {
				jcPlayer.startButton.performClick();
				jcPausedOnPause = true;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// If the JC player handles the back press, the activity stays open.
		if (JCVideoPlayer.backPress()){
			return;
		}
		// In full-screen Aliyun mode, back returns to the small player instead of leaving the
		// page.
		if (aliyunPlayerView != null && screenMode == AliyunScreenMode.Full && playerType == PLAYER_TYPE_ALIYUN) {
			aliyunPlayerView.changeScreenMode(AliyunScreenMode.Small);
			return;
		}
		// Progress is reported before the activity finishes, while the player still holds the
		// current position.
		reportPlayProgress();
		super.onBackPressed();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN) {
			updateScreenMode();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN) {
			updateScreenMode();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN) {
			aliyunPlayerView.onDestroy();
			aliyunPlayerView = null;
		}else if(jcPlayer != null && playerType == PLAYER_TYPE_JC){
			JCVideoPlayer.releaseAllVideos();
			JCVideoPlayer.setJcUserAction(null);
		}
	}

	/**
	 * Called by the adapter for a tapped lesson row; index is that row's position in lessons and
	 * state is its state when tapped.
	 */
	@Override
	public void onPlay(FarmLessonEntity data, String url, int state,int index)
	{
		// A tap on the current row toggles playback based on its state; a tap on any other row
		// switches lessons.
		if(index == currentIndex){
			if(state == STATE_SELECTED){
				data.state = STATE_PLAYING;
				if (aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN) {
					aliyunPlayerView.onStop();
					playButton.setVisibility(View.VISIBLE);
				}else if(jcPlayer != null && playerType == PLAYER_TYPE_JC){
					jcPlayer.startButton.performClick();
				}
			}else if(state == STATE_PLAYING){
				data.state = STATE_SELECTED;
				if (aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN) {
					aliyunPlayerView.onResume();
					playButton.setVisibility(View.INVISIBLE);
				}else if(jcPlayer != null && playerType == PLAYER_TYPE_JC){
					jcPlayer.startButton.performClick();
				}
			}else if(state == STATE_NORMAL){ // 播放其他集

				data.state = STATE_SELECTED;
				requestPlayUrl(url);
			}
		}else { // 切换课程集
			// The previous lesson's progress is reported and its row reset before the new URL is
			// requested.
			reportPlayProgress();
			lessons.get(currentIndex).state = STATE_NORMAL;
			data.state = STATE_SELECTED;
			requestPlayUrl(url);

			if (aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN) {
				// currentIndex still refers to the previous lesson here, so its Aliyun position is
				// saved for onVideoPrepared to seek to when that lesson is played again.
				lessons.get(currentIndex).progress = aliyunPlayerView.getCurrentPosition();
			}else if(jcPlayer != null && playerType == PLAYER_TYPE_JC){

			}
		}

		// Updated last, so every step above still acts on the previous lesson.
		currentIndex = index;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Resets the finished lesson's saved position to 0 so it restarts from the beginning next
	 * time; the report still uses the finished lesson's index.
	 */
	private void onLessonCompleted() {
		lessons.get(currentIndex).progress = 0;
		reportPlayProgress();
		playNextLesson();
	}

	/**
	 * 顺序播放下一课
	 */
	void playNextLesson(){
		// Wraps around after the last lesson: with courseCount 3, index 2 goes to 0 and index 1
		// goes to 2.
		lessons.get(currentIndex).state = STATE_NORMAL;
		// 播放下一课
		if(currentIndex == courseCount - 1){ // 播放完了
			currentIndex = 0;
		}else if(currentIndex < courseCount - 1){ // 当前集不是是最后一集
			currentIndex ++;
		}
		requestPlayUrl(lessons.get(currentIndex).courseUrl);
		lessons.get(currentIndex).state = STATE_SELECTED;

		adapter.notifyDataSetChanged();
	}

	/**
	 * Keeps the current row and the overlay play button in step with the Aliyun play/pause button;
	 * other states only refresh the list.
	 */
	private void onPlayerStateChanged(IAliyunVodPlayer.PlayerState state) {
		if (state == IAliyunVodPlayer.PlayerState.Started) {
			lessons.get(currentIndex).state = STATE_PLAYING;
			playButton.setVisibility(View.VISIBLE);
		} else if (state == IAliyunVodPlayer.PlayerState.Paused) {
			lessons.get(currentIndex).state = STATE_SELECTED;
			playButton.setVisibility(View.INVISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

	private void onVideoPrepared() {
        // Closes the dialog opened by requestPlayUrl for the Aliyun player.
        dismissProgressDialog();

		// The face view is shown only when the stream type saved by requestPlayUrl is "video".
		if ("video".equals(streamType)) {
			aliyunPlayerView.setfaceViewVisibility(View.VISIBLE);
		} else {
			aliyunPlayerView.setfaceViewVisibility(View.INVISIBLE);
		}

		// Resumes at the position saved when the user switched away from this lesson; 0 means
		// start from the beginning.
		if(lessons.get(currentIndex).progress > 0){
			aliyunPlayerView.seekTo(lessons.get(currentIndex).progress);
		}
	}

	/**
	 * Each listener holds the activity through a WeakReference, so the player does not keep it
	 * reachable; a callback after the activity is collected is ignored.
	 */
	private static class MyPlayStateBtnClickListener implements AliyunVodControlPlayerView.OnPlayStateBtnClickListener {

		WeakReference<FarmLessonActivity> activityRef;

		MyPlayStateBtnClickListener(FarmLessonActivity playerActivity){
			this.activityRef = new WeakReference<>(playerActivity);
		}

		@Override public void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState) {
			FarmLessonActivity playerActivity = activityRef.get();
			if(playerActivity != null){
				playerActivity.onPlayerStateChanged(playerState);
			}
		}
	}

	private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener{
		private WeakReference<FarmLessonActivity> activityRef;

		public MyCompletionListener(FarmLessonActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override public void onCompletion() {
			FarmLessonActivity activity = activityRef.get();
			if (activity != null) {
				activity.onLessonCompleted();
			}
		}
	}

	/**
	 * 准备完成监听
	 */
	private static class MyPrepareListener implements IAliyunVodPlayer.OnPreparedListener {
		private WeakReference<FarmLessonActivity> activityRef;

		public MyPrepareListener(FarmLessonActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override public void onPrepared() {
			FarmLessonActivity activity = activityRef.get();
			if (activity != null) {
				activity.onVideoPrepared();
			}
		}
	}

	/**
	 * 全屏和非全屏切换
	 */
	private static class MyOrientationChangeListener implements AliyunVodControlPlayerView.OnOrientationChangeListener {
		private final WeakReference<FarmLessonActivity> activityRef;

		public MyOrientationChangeListener(FarmLessonActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void orientationChange(boolean isVertical, AliyunScreenMode currentMode) {
			FarmLessonActivity activity = activityRef.get();
			// The new mode is stored in the static field before the layout is re-applied.
			screenMode = currentMode;
			activity.updateScreenMode();
		}
	}

	/**
	 * Small mode restores visible system bars and a 16:9 height; full mode fills the container and
	 * hides the system bars unless isStrangePhone returns true.
	 */
	private void updateScreenMode() {
		if (aliyunPlayerView != null) {
			if (screenMode == AliyunScreenMode.Small) {
				aliyunPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) aliyunPlayerView.getLayoutParams();
                layoutParams.height = (int) (DisplayUtil.getScreenWidth() * 9 / 16f);
                layoutParams.width =  RelativeLayout.LayoutParams.MATCH_PARENT;
			} else if (screenMode == AliyunScreenMode.Full) {
				if (!isStrangePhone()) {
					getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
					aliyunPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_FULLSCREEN);
				}
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) aliyunPlayerView.getLayoutParams();
				layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
				layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
			}
		}
	}

	/**
	 * 初始化播放按钮
	 */
	private void initPlayButton() {
		// The button is re-added to the end of the video container so it is drawn above the player
		// view.
		playButton = (TextView)findViewById(R.id.tv_video_play);
		videoContainer.removeView(playButton);
		videoContainer.addView(playButton);
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LocalLog.log(v);
				// Tapping the overlay starts the Aliyun player, hides the button and marks the
				// current row selected.
				lessons.get(currentIndex).state = STATE_SELECTED;
				aliyunPlayerView.start();
				playButton.setVisibility(View.INVISIBLE);

				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Sends the current lesson's play percentage to the server; the response is ignored.
	 */
	private void reportPlayProgress(){
		// With no lessons there is nothing to report, so no request is sent.
		if(lessons == null || lessons.size() == 0){
			return;
		}

		int percent = 0;
		if (aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN) {
			// Scaling both values by 1000 leaves the ratio unchanged: duration 200 and position 50
			// give 50000 * 100 / 200000 = 25.
			int total = aliyunPlayerView.getDuration() * 1000;
			int current = aliyunPlayerView.getCurrentPosition() * 1000;

			if(total == 0){
				percent = 0;
			}else {
				percent = current * 100/total;
			}
		}else if(jcPlayer != null && playerType == PLAYER_TYPE_JC){
			int current = jcPlayer.getCurrentPositionWhenPlaying();
			int total = jcPlayer.getDuration();

			// A zero JC duration is replaced by 1 to avoid dividing by zero.
			if(total == 0){
				total = 1;
			}

			percent = current * 100/total;
		}

		api.fetch(new UserInfoApi.FarmeLessonPlayCallBackRequest(lessons.get(currentIndex).courseId, lessons.get(currentIndex).id, percent), new APICallback<UserInfoApi.FarmeLessonPlayCallBackResponse>() {
			@Override
			public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.FarmeLessonPlayCallBackResponse response) {

			}
		});
	}

	/**
	 * 切换视频，请求视频播放地址
	 */
	void requestPlayUrl(String url){
		// The progress dialog is shown only for the Aliyun player; onVideoPrepared closes it.
		if (aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN) {
			showProgressDialog();
		}

		API.request(new UserInfoApi.getAliVideoUrlRequest(url), new APICallback<UserInfoApi.getAliVideoUrlResponse>() {
			@Override
			public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.getAliVideoUrlResponse response) {
				if(response != null && !response.isStatusError() && response.data != null){
					// Only the first play info entry is used; an empty list or an empty URL leaves
					// the player unchanged without a message.
					if(!ListUtil.isEmpty(response.data.playInfoList)){
						String url = response.data.playInfoList.get(0).playURL;
						streamType = response.data.playInfoList.get(0).streamType;

						if(!TextUtils.isEmpty(url))
						{
							if(aliyunPlayerView != null && playerType == PLAYER_TYPE_ALIYUN){
								// Playback is prepared asynchronously, and onVideoPrepared
								// continues once the player is ready.
								aliyunPlayerView.prepareAsync(url);
								aliyunPlayerView.setCoverUri(coverUrl);
								playButton.setVisibility(View.INVISIBLE);
							}else if(playerType == PLAYER_TYPE_JC){
								if(jcPlayer == null){
									initJcPlayer();
								}
								// Loads the URL into the JC player, shows the cover as its
								// thumbnail and starts playback at once.
								jcPlayer.setUp(url, 0, "");
								jcPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								ImageLoadManager.loadImage(FarmLessonActivity.this,coverUrl,jcPlayer.thumbImageView);
								jcPlayer.startVideo();
							}
						}

					}
				}else {
					// Shown only for a null or error response or missing data, not when the play
					// list is empty.
					ToastUtil.show("视频地址出错");
				}
			}
		},"");
	}

}
