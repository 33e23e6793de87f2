/*
 * Binds one ordinary dynamic entity to a card with a text body, a media area, browse, comment and
 * praise counters, and an optional nickname. setData rebuilds pictureList from the entity's videos
 * followed by its images, then picks a layout by count. Zero entries show no media, one shows a
 * fixed-size picture with a play icon when it has a video URL, and two or more use a two- or
 * three-column grid sized from the screen width. Grid taps open target_url or the dynamic details.
 * praiseCount keeps the entity's support count so addPraise can show one more like without a
 * rebind.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.BusCircleItemGridViewAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.ExpandableHeightGridView;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通的动态+商圈的自定义view
 *
 */

public class BusinessCircleNormalView extends LinearLayout {


    /**
     * Used when there are two or more media entries; its LinearLayout params are cached in
     * gridLayoutParams so the width can change on each bind.
     */
    ExpandableHeightGridView gridView;
    TextView contentText;
    TextView browseAmountView;
    TextView commentAmountView;
    TextView praiseAmountView;
    ImageView picView;
    ImageView playIcon;
    TextView nickNameView;
    private FrameLayout picContainer;
    private LinearLayout.LayoutParams gridLayoutParams;
    private BusCircleItemGridViewAdapter adapter;
    /**
     * Rebuilt on each setData from videos then images; this is the list handed to the grid adapter
     * when the adapter is first created.
     */
    private List<VideoPicPreviewEntity> pictureList = new ArrayList<>();
    /**
     * The support count from the last setData, used by addPraise as the base for its +1.
     */
    private int praiseCount;

    public BusinessCircleNormalView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_business_circle_normal, this);
        gridView = (ExpandableHeightGridView) findViewById(R.id.gv_dynamic_view);
        contentText = (TextView) findViewById(R.id.tv_normal_content);
        browseAmountView = (TextView) findViewById(R.id.tv_browse_amount);
        commentAmountView = (TextView) findViewById(R.id.tv_commen_amount);
        praiseAmountView = (TextView) findViewById(R.id.tv_praise_amount);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        picView = (ImageView) findViewById(R.id.iv_pic);
        playIcon = (ImageView) findViewById(R.id.iv_play);
        picContainer = (FrameLayout)findViewById(R.id.fl_pic);
        // The cast requires the grid's parent in the layout to be a LinearLayout.
        gridLayoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();

    }


    /**
     * Binds one entity; a null entity hides the whole view and returns before any child view is
     * changed.
     */
    public void setData(final UserBusinessCircleEntity entity, int type, String source) {
        int imgPadding = getContext().getResources().getDimensionPixelSize(R.dimen.px_36);
        int imgGap = getContext().getResources().getDimensionPixelSize(R.dimen.px_10);
        int imgWidth;
        // Three equal cells fit between the two side paddings with two gaps; with a 1080-pixel
        // screen, 36-pixel padding and 10-pixel gap, (1080 - 72 - 20) / 3 = 329 pixels per cell,
        // rounded down.
        imgWidth = ((DisplayUtil.getScreenWidth() - imgPadding * 2) - imgGap * 2) / 3;

        int singleImgWidth = getContext().getResources().getDimensionPixelSize(R.dimen.px_216);
        int singleImgHeight = getContext().getResources().getDimensionPixelSize(R.dimen.px_162);

        if (entity == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The list is cleared in place rather than replaced, so the instance passed to the adapter
        // on creation stays the one this method refills.
        if (pictureList == null) {
            pictureList = new ArrayList<>();
        } else {
            pictureList.clear();
        }

        // Reset to the 4:3 placeholder before loading so a reused view does not show the last
        // entity's picture.
        picView.setImageResource(R.drawable.business_circle_default_bg_4_3);
        if (entity.video != null) {
            pictureList.addAll(entity.video);
        }

        if (entity.img != null) {
            for (String image : entity.img) {
                VideoPicPreviewEntity imageEntity = new VideoPicPreviewEntity();
                imageEntity.setPre_url(image);
                pictureList.add(imageEntity);
            }
        }

        gridView.setVisibility(View.VISIBLE);

        // The tapped position is ignored: any cell opens target_url when it is set, otherwise the
        // dynamic details for dynamic_id.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                                // A true result from the repeat-tap check drops the
                                                                // tap.
                                                                if (XClickUtil.isFastDoubleClick())
                                                                    return;

                                                                if (!TextUtils.isEmpty(entity.target_url)){
                                                                    PluginWorkHelper.jump(entity.target_url);
                                                                }else {
                                                                    PluginWorkHelper.goDynamicDetails(entity.dynamic_id);
                                                                }

                                                            }
                                                        });

        // Zero entries hide both media areas, one uses picContainer, and two or more use the grid.
        if (this.pictureList == null || this.pictureList.size() == 0) {
            gridView.setVisibility(View.GONE);
            picContainer.setVisibility(View.GONE);

        } else if (this.pictureList.size() == 1) {
            gridView.setVisibility(View.GONE);
            picContainer.setVisibility(View.VISIBLE);

            // The single picture is requested at the fixed px_216 by px_162 size rather than at
            // the grid cell width.
            String url = PicUtil.PicUrlParse(this.pictureList.get(0).getPre_url(), singleImgWidth, singleImgHeight);
            ImageLoadManager.loadImage(getContext(), url, picView);
            // Only the single-picture layout shows a play icon, and only when that entry carries a
            // video URL.
            if (!TextUtils.isEmpty(this.pictureList.get(0).getV_url())){
                playIcon.setVisibility(View.VISIBLE);
            }else {
                playIcon.setVisibility(View.GONE);
            }


        } else {
            gridView.setVisibility(View.VISIBLE);
            picContainer.setVisibility(View.GONE);
            //调整宽度
            if (this.pictureList.size() == 2) {
                // Two cells plus one gap, which in the 329-pixel example is 329 * 2 + 10 = 668
                // pixels, so the grid does not span an empty third column.
                gridLayoutParams.width = imgWidth * 2 + imgGap;
                gridView.setLayoutParams(gridLayoutParams);
                gridView.setNumColumns(this.pictureList.size());
            } else {
                // Three or more entries use three columns at full width, 329 * 3 + 20 = 1007
                // pixels in the example; entries beyond three wrap onto further rows.
                gridLayoutParams.width = imgWidth * 3 + imgGap * 2;
                gridView.setLayoutParams(gridLayoutParams);
                gridView.setNumColumns(3);
            }
            // The adapter is created once per view; later binds only set its label and call
            // notifyDataSetChanged.
            if (adapter == null) {
                adapter = new BusCircleItemGridViewAdapter(pictureList, getContext());
                gridView.setAdapter(adapter);
            }
            adapter.setLabel(entity.getStag());
            adapter.notifyDataSetChanged();
        }

        //1.浏览
        if (entity.check_time != 0) {
            // Each counter is shown only when non-zero, as its number followed by its label.
            browseAmountView.setText(entity.check_time + "浏览");
            browseAmountView.setVisibility(VISIBLE);
        } else {
            browseAmountView.setVisibility(View.GONE);
        }
        //2.评论
        if (entity.comment_num != 0) {
            commentAmountView.setText(entity.comment_num + "评论");
            commentAmountView.setVisibility(View.VISIBLE);
        } else {
            commentAmountView.setVisibility(View.GONE);
        }
        //3.点赞
        praiseCount = entity.support;

        if (entity.support != 0) {
            praiseAmountView.setText(entity.support + "赞");
            praiseAmountView.setVisibility(View.VISIBLE);
        } else {
            praiseAmountView.setVisibility(View.GONE);
        }
        //4.昵称
        if (entity.is_virtual == 1) {
            // The nickname appears only when is_virtual is 1 and nick_name is non-empty; every
            // other case hides it.
            if (!TextUtils.isEmpty(entity.nick_name)) {
                nickNameView.setText(entity.nick_name);
                nickNameView.setVisibility(View.VISIBLE);
            } else {
                nickNameView.setVisibility(View.GONE);
            }
        } else {
            nickNameView.setVisibility(View.GONE);
        }


        //加载文本
        if (!TextUtils.isEmpty(entity.title)) {
            // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
            contentText.setText(Html.fromHtml(entity.title));
            contentText.setVisibility(VISIBLE);

        }else {
            // The text is cleared as well as hidden, so a reused view keeps no old title.
            contentText.setText("");
            contentText.setVisibility(View.GONE);
        }




    }




    /**
     * Shows praiseCount + 1 without changing praiseCount, so repeated calls show the same number,
     * and a later setData replaces it with the entity's support value.
     */
    public void addPraise() {
        if (praiseAmountView != null) {
            praiseAmountView.setText((praiseCount + 1) + "赞");
            praiseAmountView.setVisibility(View.VISIBLE);
        }
    }
}
