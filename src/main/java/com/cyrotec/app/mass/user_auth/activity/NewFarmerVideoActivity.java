/*
 * Hosts a full-screen NewFarmerGroupFragment. The entity, item_position and type extras are read
 * from the launching intent and forwarded to the fragment as arguments. The back button is placed
 * below the status bar. Both the back button and the system back key return result code 1002 with
 * the fragment's current index and a start value from AgricultureNearBuyUtil. Lifecycle and click
 * methods are wrapped in tracing and analytics calls.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.fragment.NewFarmerGroupFragment;
import com.cyrotec.app.plugin.common.util.AgricultureNearBuyUtil;
import com.cyrotec.app.plugin.common.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 新农视频频道
 *
 */
@PageName("新农视频频道")
@PageID("page_video_newfarmer")
public class NewFarmerVideoActivity extends UserAuthActivity implements View.OnClickListener {

	public NBSTraceUnit traceUnit;
	private NewFarmerGroupFragment groupFragment;
	private LinearLayout backLayout;
	/**
	 * These defaults (empty string and 0) stay in place when an extra is missing or cannot be
	 * parsed.
	 */
	private String entity = "";
	private int itemPosition = 0;
	private int type = 0 ;
	/**
	 * Passed to setResult instead of RESULT_OK, so callers must look for 1002.
	 */
	private static final int RESULT_CODE = 1002 ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and is closed at the end of this method, so the
		// measured span covers all of the setup.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent), 0);
		StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
		setContentView(R.layout.activity_new_farmer);
		// Parsing runs before the bundle is built, so the parsed values can overwrite the raw
		// string extras under the same keys; item_position and type are written back as ints.
		parseIntentExtras(getIntent());
		initBackButton();
		groupFragment = new NewFarmerGroupFragment();
		Bundle bundle = getIntent().getExtras();
		// When the intent has no extras, the bundle is null and the fragment gets no arguments, so
		// none of the parsed values reach it.
		if(bundle != null){
			bundle.putString("entity", entity);
			bundle.putInt("item_position", itemPosition);
			bundle.putInt("type", type);
		}
		groupFragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, groupFragment).commit();
		groupFragment.setUserVisibleHint(true);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The guard is keyed by this activity's hash. A rapid repeat click returns early, and it
		// must still call onClickEventExit to balance the enter call above.
		if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/NewFarmerVideoActivity");
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		// The result is set before finish so that the caller receives it.
		setResultForWeex();
		finish();
		NBSActionInstrumentation.onClickEventExit();
	}

	private void initBackButton() {
		backLayout = (LinearLayout) findViewById(R.id.ll_back);

		int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) backLayout.getLayoutParams();
		// If the status bar is taller than px_40, only px_8 is added below it; otherwise px_48 is
		// added. For example, a 50 px bar with px_40 = 40 gives a top margin of 50 + px_8.
		if(statusBarHeight > getResources().getDimensionPixelSize(R.dimen.px_40)) { //状态栏较高时只再加上8px大小
			lp.setMargins(0, statusBarHeight + getResources().getDimensionPixelSize(R.dimen.px_8), 0, 0);
		} else {
			lp.setMargins(0, statusBarHeight + getResources().getDimensionPixelSize(R.dimen.px_48), 0, 0);
		}
		backLayout.setLayoutParams(lp);
		backLayout.setOnClickListener(this);
	}

	/**
	 * Each extra is parsed in its own try block, so a bad value leaves only that field at its
	 * default. The numeric extras are expected as strings: text such as "abc" fails parseInt, and
	 * an extra stored as an int reads back as null from getStringExtra, so it also fails and
	 * leaves 0.
	 */
	private void parseIntentExtras(Intent intent) {
		try {
			if(intent.hasExtra("entity"))
				entity = intent.getStringExtra("entity");
		} catch (Exception e) {
			LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/NewFarmerVideoActivity");
			e.printStackTrace();
		}

		try {
			if(intent.hasExtra("item_position"))
				itemPosition = Integer.parseInt(intent.getStringExtra("item_position"));
		} catch (Exception e) {
			LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/NewFarmerVideoActivity");
			e.printStackTrace();
		}

		try {
			if(intent.hasExtra("type"))
				type = Integer.parseInt(intent.getStringExtra("type"));
		} catch (Exception e) {
			LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/NewFarmerVideoActivity");
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity. The fragment's own
		// back handling runs after that.
		setResultForWeex();
		super.onBackPressed();
		groupFragment.handleBackPress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The fragment's onDestroy is called directly here, after the activity's own.
		groupFragment.onDestroy();
	}

	/**
	 * Sends back the fragment's current index as item_position and AgricultureNearBuyUtil's start
	 * value as index.
	 */
	public void setResultForWeex() {
		Intent intent = new Intent();
		intent.putExtra("item_position", groupFragment.getCurrentIndex());
		intent.putExtra("index", AgricultureNearBuyUtil.getInstance().getStart());
		setResult(RESULT_CODE, intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
