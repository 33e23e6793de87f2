/*
 * Shows two TreasureListFragment pages in a ViewPager, each given a different JSON path as its
 * arguments, with two radio buttons acting as tabs kept in step with the pager. A checked button
 * moves the pager, and a selected page re-checks its button and records currentPage, which the
 * fling listener reads so that a rightward swipe on page 0 closes the screen. Every touch passes
 * through dispatchTouchEvent to the gesture detector before normal handling. The publish button
 * opens a video picker, and hideButton and showButton slide it out of and into view.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.fragment.TreasureListFragment;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

@PageName("我的寻宝列表")
@PageID("page_my_treasure")
@NBSInstrumented
public class MyTreasureListActivity extends UserAuthActivity implements View.OnClickListener{
    private ImageView backButton;
    @Nullable
    ViewPager viewPager;
    /**
     * Index 0 and 1 match pager positions 0 and 1; onPageSelected indexes this array by position,
     * so the pager can have at most two pages.
     */
    RadioButton[] radioButtons = new RadioButton[2];
    @Nullable
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Last page reported by onPageSelected; starts at 0, matching the first page shown, and
     * onFling reads it to decide whether a swipe may close the screen.
     */
    int currentPage;
    private ImageView publishButton;
    /**
     * Tab and page shown first; read only once, during initView.
     */
    private int selectedIndex = 0;
    @Nullable
    private GestureDetector gestureDetector;
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so that the whole creation, including initView,
		// falls inside it; activityCreateEndIns closes it once the views exist.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_treasure_list_layout);
        initView();
		NBSAppInstrumentation.activityCreateEndIns();
	}

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Taps that XClickUtil judges too quick are dropped; the exit call still runs before
        // returning, so each enter call stays paired with an exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view);
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_publish_dynamic:
                StatServiceUtil.trackEvent("find_treasure", "function", "publish_treasure");
                // Opens the picker for one video only: pictures off, gallery allowed, record time
                // between 10 and 30, a byte cap of Integer.MAX_VALUE, and target publish_treasure.
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder()
                        .setSource("xunbao")
                        .setAllow_gallery(true).setHas_pic(false).setHas_video(true).setMax_file_byte(Integer.MAX_VALUE)
                        .setMin_record_time(10).setMax_record_time(30).setLimit_size(1).setAdd_bgm(true).setTarget_url("publish_treasure").setAdd_gif(true).setLeft_size(1));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void initView() {
        backButton = (ImageView) this.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        viewPager = (ViewPager) this.findViewById(R.id.vp_treasure);
        radioButtons[0] = (RadioButton) this.findViewById(R.id.rb_my_buy);
        radioButtons[1] = (RadioButton) this.findViewById(R.id.rb_my_publish);


        radioButtons[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked event acts; the unchecked events fired while clearing are
                // ignored. CompoundButton does not re-notify a button from inside its own
                // listener, so re-checking it here does not loop, and it ends as the only checked
                // button.
                if (isChecked) {
                    uncheckAllButtons();
                    buttonView.setChecked(true);
                    viewPager.setCurrentItem(0);
                }

            }
        });
        radioButtons[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    uncheckAllButtons();
                    buttonView.setChecked(true);
                    viewPager.setCurrentItem(1);
                }
            }
        });
        // The fragment built with the buy-list path lands at position 1 and the my-list one at
        // position 0, because fragment2 is added first.
        TreasureListFragment  fragment1 = new TreasureListFragment();
        fragment1.setArguments(TreasureListFragment.getBundle("xunbao/api/app_buy_list.json"));
        TreasureListFragment  fragment2 = new TreasureListFragment();
        fragment2.setArguments(TreasureListFragment.getBundle("xunbao/api/app_my_list.json"));
        fragments.add(fragment2);
        fragments.add(fragment1);
        // The adapter reads the shared fragments list by position and reports a fixed count of 2,
        // so the list must hold two entries before the pager asks for pages.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public CharSequence getPageTitle(int position) {
                String title = "";
                switch (position) {
                    case 0:
                        title = "我发布的";
                        break;
                    case 1:
                        title = "我翻牌的";
                        break;
                }
                return title;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Runs before the page listener is set, so setCurrentItem here does not update
        // currentPage; both stay at 0 while selectedIndex is 0.
        uncheckAllButtons();
        radioButtons[selectedIndex].setChecked(true);
        viewPager.setCurrentItem(selectedIndex);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // position is 0 or 1, since getCount returns 2, so it is always a valid index into
                // radioButtons.
                uncheckAllButtons();
                currentPage = position;
                radioButtons[position].setChecked(true);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        gestureDetector = new GestureDetector(this, gestureListener);
        publishButton = (ImageView)findViewById(R.id.iv_publish_dynamic);
        publishButton.setOnClickListener(this);
    }

    /**
     * Assigned when the activity is constructed, so it already exists when initView passes it to
     * the GestureDetector.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Without a start event there is no distance to measure, so the fling is consumed
            // without closing anything.
            if (e1 == null || e2 == null) {
                return true;
            }
            // Horizontal travel in pixels, positive for a rightward swipe; e.g. down at x=100 and
            // up at x=450 gives 350, which exceeds 300 and closes the screen only when currentPage
            // is 0. Vertical travel is ignored.
            float x = e2.getX() - e1.getX();
            if (currentPage == 0 && x > 300) {
                finish();
            }
            return true;
        }
    };

    /**
     * 将触摸事件交给手势识别，在第一页右滑时关闭页面
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector's result is discarded, so every event still reaches super and the pager
        // keeps receiving touches; gestureDetector is set in initView, which onCreate runs before
        // any touch arrives.
        if (gestureDetector.onTouchEvent(event)) {
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Needs both radioButtons slots filled, as initView does before any listener can call this.
     * Each setChecked(false) on a checked button fires its listener with false, which the
     * listeners ignore.
     */
    final void uncheckAllButtons() {
        for(RadioButton button : radioButtons){
            button.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The pager and fragment list are released after super.onDestroy; the adapter and page
        // listener read them, so they must not run after this point.
        super.onDestroy();
        viewPager = null;
        if(fragments!=null){
            fragments.clear();
            fragments = null;
        }
    }

    public void hideButton(){
        // The visibility check makes repeated calls do nothing once the button is hidden; the
        // button slides 200 pixels down over 300 ms and is then GONE.
        if(publishButton!=null&&publishButton.getVisibility() == View.VISIBLE){
            TranslateAnimation translate = new TranslateAnimation(0.0f, 0.0f, 0.0f, 200.0f);
            translate.setDuration(300);
            publishButton.setAnimation(translate);
            translate.startNow();
            publishButton.setVisibility(View.GONE);
        }
    }
    public void showButton(){
        // Mirror of hideButton: acts only when the button is GONE, sliding it up from 200 pixels
        // below into place over 300 ms.
        if(publishButton!=null&&publishButton.getVisibility() == View.GONE){
            TranslateAnimation translate = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
            translate.setDuration(300);
            publishButton.setAnimation(translate);
            translate.startNow();
            publishButton.setVisibility(View.VISIBLE);
        }
    }

	//按键按下
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to instrumentation and leaves all handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


	//生命周期
    @Override
    protected void onRestart() {
		// Each lifecycle override brackets the superclass call with begin and end instrumentation
		// calls so that the measured span covers it; onStop reports only the stop.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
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

}
