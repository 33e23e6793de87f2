/*
 * Shows a swipeable full-screen pager of images and videos grouped into albums, with a subtitle
 * naming the current album and position. getIntent2me packs the albums, title and start position
 * into a JSON string extra. performMakeData reads it back, makes one page fragment per item across
 * all albums, and wires page changes to updateSubTitle. The onCreate and makeData bodies live in
 * static perform methods, reached through closures passed to EventHandler's around advice.
 * initViews must set viewPager before makeData runs, and params is the state shared by makeData
 * and updateSubTitle.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.IntroduceEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoPreviewEntity;
import com.cyrotec.app.mass.user_auth.fragment.ImageAndVideoShowFragment;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.plugin.common.adapter.CommonFragmentAdapter;
import com.cyrotec.app.plugin.common.util.RxViewPager;
import com.cyrotec.app.plugin.common.view.TitleBar;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//com.cyrotec.app.mass.user_auth.activity.ImgAndVideoShowActivity
@PageName(value = "图片和视频展示|图片和视频展示页")
@PageID(value = "page_img_video_browser")
public class ImgAndVideoShowActivity extends UserAuthActivity {

    /**
     * Intent extra key that carries the serialized Params JSON from getIntent2me to
     * performMakeData.
     */
    private static final String PARAMS_KEY = "PARAMS";
    /**
     * Join point descriptors built once at class load and reused by every onCreate and makeData
     * call.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private static JoinPoint.StaticPart makeDataStaticPart = null;
    private ViewPager viewPager;
    /**
     * Set in performMakeData and read by updateSubTitle on every page change, so no subtitle
     * update can happen before makeData.
     */
    private Params params;

    static {
        initStaticParts();
    }

    // 初始化切面连接点
    private static void initStaticParts() {
        Factory factory = new Factory("ImgAndVideoShowActivity.java", ImgAndVideoShowActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.ImgAndVideoShowActivity",
                "android.os.Bundle", "bundle", "", "void"), 48);
        makeDataStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "makeData", "com.cyrotec.app.mass.user_auth.activity.ImgAndVideoShowActivity",
                "", "", "", "void"), 65);
    }

    public static Intent getIntent2me(List<IntroduceEntity.PhotoAlbum> photoAlbums, String title, boolean showTitle) {
        return getIntent2me(photoAlbums, title, showTitle, 0, false);
    }

    /**
     * musSplitFlag becomes Params.continuous, which decides how updateSubTitle maps a page index
     * to an album; the three-argument form passes position 0 and false.
     */
    public static Intent getIntent2me(List<IntroduceEntity.PhotoAlbum> photoAlbums, String title, boolean showTitle, int position, boolean musSplitFlag) {
        Intent intent = newIntent(ImgAndVideoShowActivity.class);
        Params params = new Params();
        params.photoAlbums = photoAlbums;
        params.continuous = musSplitFlag;
        params.position = position;
        params.showTitle = showTitle;
        params.title = title;
        // The whole Params object, album list included, travels as one JSON string.
        intent.putExtra(PARAMS_KEY, JsonHelper.toJson(params));
        return intent;
    }

    /**
     * Static so the closure can call it; it reaches super.onCreate through callSuperOnCreate
     * because a static method cannot use super.
     */
    static final void performOnCreate(ImgAndVideoShowActivity activity, Bundle bundle, JoinPoint point) {
        activity.callSuperOnCreate(bundle);
        activity.setContentView(R.layout.activity_img_video_pag);
    }

    /**
     * Packs this, the bundle and a join point into a closure for EventHandler's around advice; the
     * closure's run calls performOnCreate.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // 经 EventHandler 切面包装后执行
        JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = {this, bundle, point};
        handler.aroundExecution(new ImgAndVideoShowOnCreateClosure(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_img_video_page);
        TitleBar titleBar = getTitleBar();
        titleBar.setBackgroundResource(R.color.color_333333);
        titleBar.getBackView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_back_white, 0, 0, 0);
        titleBar.getTitleView().setTextColor(Color.WHITE);
    }

    static final void performMakeData(ImgAndVideoShowActivity activity, JoinPoint point) {
        activity.params = JsonHelper.fromJson(activity.getIntent().getStringExtra(PARAMS_KEY), Params.class);
        if (activity.params.showTitle) {
            activity.getTitleBar().getTitleView().setText(activity.params.title);
            activity.getTitleBar().getTitleView().setVisibility(View.VISIBLE);
        } else {
            activity.getTitleBar().getTitleView().setVisibility(View.GONE);
        }
        List<IntroduceEntity.PhotoAlbum> photoAlbums = activity.params.photoAlbums;
        List<Fragment> list = new ArrayList<>();
        // Pages are flattened in album order, so page k is the k-th item counting through the
        // albums one after another, which is the layout the continuous branch of updateSubTitle
        // walks.
        for (IntroduceEntity.PhotoAlbum photoAlbum : photoAlbums) {
            for (VideoPreviewEntity videoPreviewEntity : photoAlbum.list) {
                list.add(ImageAndVideoShowFragment.getInstance(videoPreviewEntity));
            }
        }
        activity.getTitleBar().getBackView().setTextColor(activity.getResources().getColor(R.color.color_ffffff));
        activity.viewPager.setAdapter(new CommonFragmentAdapter(activity.getSupportFragmentManager(), list));
        activity.viewPager.setCurrentItem(activity.params.position);
        // Every later swipe recomputes the subtitle and tracks the newly shown item.
        RxViewPager.pageChanges(activity.viewPager).subscribe((position) -> {
            activity.updateSubTitle(position);
        });
        // Handles the starting page directly rather than relying on a page-change event.
        activity.updateSubTitle(activity.params.position);
    }

    /**
     * The closure's run calls performMakeData with this and the join point.
     */
    protected void makeData() {
        JoinPoint point = Factory.makeJP(makeDataStaticPart, this, this);
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = {this, point};
        handler.aroundExecution(new ImgAndVideoShowMakeDataClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * 根据当前下标更新副标题，并统计当前展示的图片或视频
     */
    private void updateSubTitle(int currentPosition) {
        String subText = "";
        int pos = currentPosition;
        VideoPreviewEntity currentIntroduceEntity = null;
        // Subtracts each album's size from the index until it falls inside one album: with sizes 3
        // and 2 and index 4, the first album leaves pos 1, which lies in the second album, giving
        // "name 2/2" and its item 1. An index past the total leaves subText empty and tracks
        // nothing.
        if (params.continuous) {
            for (IntroduceEntity.PhotoAlbum photoAlbum : params.photoAlbums) {
                int size = photoAlbum.list.size();
                if (pos < size) {
                    subText = photoAlbum.album_name + " " + (pos + 1) + "/" + size;
                    currentIntroduceEntity = photoAlbum.list.get(pos);
                    break;
                } else {
                    pos -= size;
                }
            }
        } else {
            // Otherwise each page stands for one album: the index is clamped to the last album and
            // the counter is position plus one over the album count, e.g. index 1 of 3 albums
            // gives "second-album-name 2/3".
            int size = params.photoAlbums.size();
            subText = params.photoAlbums.get(pos < size ? pos : size - 1).album_name + " " + (currentPosition + 1) + "/" + size;

            // In this mode an item is tracked only when the chosen album holds exactly one entry.
            if (params.photoAlbums.get(pos < size ? pos : size - 1).list != null
                    && params.photoAlbums.get(pos < size ? pos : size - 1).list.size() == 1) {
                currentIntroduceEntity = params.photoAlbums.get(pos < size ? pos : size - 1).list.get(0);
            }
        }
        // Items with a non-empty video URL are tracked by it as short video; all others are
        // tracked as images by their preview URL.
        if (currentIntroduceEntity != null) {
            if (!TextUtils.isEmpty(currentIntroduceEntity.getV_url())) {
                StatServiceUtil.track("ymt_short_video", "url", currentIntroduceEntity.getV_url());
            } else {
                StatServiceUtil.track("ymt_image", "url", currentIntroduceEntity.getPre_url());
            }
        }
        setSubTitle(subText);
    }

    static class Params {
        List<IntroduceEntity.PhotoAlbum> photoAlbums;
        boolean showTitle;
        String title;
        int position;
        boolean continuous;
    }

    /**
     * Lets the static performOnCreate reach the superclass onCreate.
     */
    private void callSuperOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
