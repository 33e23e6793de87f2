/*
 * Shows a supply's images as a horizontal strip and makes the whole view a single tap target. Each
 * image URL from the SupplyEntity becomes its own one-photo album, which HorizontalImgListAdapter
 * lays into the inflated LinearLayout. The constructor runs initViews before setData because
 * setData writes into imgContainer. A tap anywhere logs a tracking event when the host is
 * UserCardActivity, then calls PluginWorkHelper.goShop with the supplyId given at construction.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserCardActivity;
import com.cyrotec.app.mass.user_auth.adapter.HorizontalImgListAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.IntroduceEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.SupplyEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoPreviewEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import java.util.ArrayList;
import java.util.List;

//用户供应
public class UserSupplyView extends FrameLayout {
    private LinearLayout imgContainer;
    private HorizontalImgListAdapter imgAdapter;
    private List<IntroduceEntity.PhotoAlbum> albums = new ArrayList<>();
    final long supplyId;

    public UserSupplyView(Context context, SupplyEntity supplyEntity, long supplyId) {
        super(context);
        this.supplyId=supplyId;
        initViews();
        setData(supplyEntity);
    }

    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true keeps every touch from reaching the image children, so taps land on this
        // view's own click listener and not on anything inside the strip.
        return true;
    }

    public void setData(SupplyEntity supplyEntity) {
        // A null entity or a null image list leaves the earlier albums and the filled container as
        // they were.
        if (supplyEntity != null && supplyEntity.getImg() != null) {
            albums.clear();
            List<VideoPreviewEntity> item = null;
            for (String s : supplyEntity.getImg()) {
                item = new ArrayList<>();
                item.add(new VideoPreviewEntity(s, "供应图片"));
                IntroduceEntity.PhotoAlbum photoAlbum = new IntroduceEntity.PhotoAlbum();
                photoAlbum.list = item;
                albums.add(photoAlbum);
            }
            // The adapter is built on the first data and then reused; later calls refill the
            // container from the rebuilt albums list.
            if (imgAdapter == null) {
                imgAdapter = new HorizontalImgListAdapter(albums, getContext());
            }
            imgAdapter.fillViews(imgContainer, albums);
        }
    }


    private void initViews() {
        inflate(getContext(), R.layout.view_user_supply, this);
        imgContainer= (LinearLayout) findViewById(R.id.rv_auth_info_img);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getContext() instanceof UserCardActivity){
                    ((UserCardActivity)getContext()).onTrackEvent("click", "go_shop");
                }
                PluginWorkHelper.goShop(supplyId);
            }
        });
    }

}
