/*
 * Renders one business-circle feed entry as a large 16:9 cover picture with its text, counters,
 * source tag and user rows, filled from a UserBusinessCircleEntity. initView inflates the layout
 * and caches the child views; setData is called afterwards and may be called again on the same
 * view, so each branch sets visibility both ways and the preview list is rebuilt on every call.
 * setData also records the praise count in support, which addPraise later uses to show one more
 * praise without refetching. It also installs a click handler that jumps to the entry's target
 * URL.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleBigPicView extends LinearLayout {
    TextView contentText;
    TextView browseCountText;
    TextView commentCountText;
    TextView praiseCountText;
    TextView sourceNameText;
    ImageView picView;
    ImageView playIcon;
    TextView imageCountText;
    TextView nickNameText;
    BusinessCircleListUserInfoView userInfoView;
    UserContractView contractView;
    /**
     * Reused across setData calls; holds the entry's videos followed by its images, and only its
     * first element is drawn.
     */
    private List<VideoPicPreviewEntity> previewList = new ArrayList<>();

    /**
     * Praise count from the last setData call, read by addPraise.
     */
    int support;

    public BusinessCircleBigPicView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleBigPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_business_circle_big_pic, this);
        contentText = (TextView) findViewById(R.id.tv_normal_content);
        browseCountText = (TextView) findViewById(R.id.tv_browse_amount);
        commentCountText = (TextView) findViewById(R.id.tv_commen_amount);
        praiseCountText = (TextView) findViewById(R.id.tv_praise_amount);
        sourceNameText = (TextView) findViewById(R.id.tv_source_name);
        userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.bv_user_info);
        contractView = (UserContractView) findViewById(R.id.uv_contract);
        imageCountText = (TextView) findViewById(R.id.tv_amount);
        nickNameText = (TextView) findViewById(R.id.tv_nick_name);
        picView = (ImageView) findViewById(R.id.iv_pic);
        playIcon = (ImageView) findViewById(R.id.iv_play);
    }

    public void setData(final UserBusinessCircleEntity entity, final String source) {
        // show_contract_bar and is_virtual are compared with 1; any other value hides the contract
        // bar and shows the user info row.
        if (entity.show_contract_bar == 1) {
            contractView.setVisibility(VISIBLE);
            contractView.setData(entity);
        } else {
            contractView.setVisibility(GONE);
        }
        if (entity.is_virtual == 1) {//设置虚拟用户的信息展现
            userInfoView.setVisibility(GONE);
        } else {//设置真实用户的信息
            userInfoView.setVisibility(VISIBLE);
            userInfoView.setData(entity, source);
        }
        // The source label's background must be a GradientDrawable in the layout, or this cast
        // throws; only its stroke is changed here, to a grey border whose width comes from the
        // px_1 dimension.
        GradientDrawable drawable = ((GradientDrawable) sourceNameText.getBackground());
        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.px_1), Color.parseColor("#999999"));

        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_24);
        int linearPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_18);
        // The picture width is the screen width minus the px_24 and px_18 offsets.
        int picWidth = DisplayUtil.getScreenWidth() - padding - linearPadding;
        // The height keeps a 16:9 ratio using integer division; for example, a width of 1000 gives
        // 9000 / 16 = 562.
        int picHeight = picWidth * 9 / 16;

        // 获取屏幕宽度 - marginleft - marginright
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) picView.getLayoutParams();
        params.width = picWidth;
        params.height = picHeight;

        picView.setLayoutParams(params);
        // The default 16:9 background is set first, so the previous entry's picture is not shown
        // while the new one loads or when the entry has no preview.
        picView.setImageResource(R.drawable.business_circle_default_bg_16_9);
        // The list is cleared rather than replaced so it can be reused; without clearing, previews
        // from a previously bound entry would stay at the front.
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }
        // Videos are added before images, so when the entry has any video, the first preview and
        // the play icon come from a video.
        if (entity.video != null) {
            previewList.addAll(entity.video);
        }
        if (entity.img != null) {
            // Each image URL becomes a preview entity with only pre_url set.
            for (String string : entity.img) {
                VideoPicPreviewEntity videoPicPreviewEntity = new VideoPicPreviewEntity();
                videoPicPreviewEntity.setPre_url(string);
                previewList.add(videoPicPreviewEntity);
            }
        }
        if (previewList != null && previewList.size() > 0) {
            //展示第一张
            picView.setVisibility(VISIBLE);
            String url = previewList.get(0).getPre_url();
            ImageLoadManager.loadImage(getContext(), url, picView);
            // The play icon depends only on whether the first preview carries a non-empty video
            // URL.
            if (!TextUtils.isEmpty(previewList.get(0).getV_url())) {
                playIcon.setVisibility(View.VISIBLE);
            } else {
                playIcon.setVisibility(View.GONE);
            }
            if (previewList.size() > 1) {
                imageCountText.setVisibility(VISIBLE);

                // Counts from 2 to 7 show the number, so 5 previews give "5图"; 8 or more show
                // "多图"; a single preview hides the badge.
                if (previewList.size() < 8) {
                    imageCountText.setText(String.valueOf(previewList.size() + "图"));
                } else {
                    imageCountText.setText("多图");
                }
            } else {
                imageCountText.setVisibility(GONE);
            }
        } else {
            picView.setVisibility(GONE);
            playIcon.setVisibility(View.GONE);
            imageCountText.setVisibility(GONE);
        }

        // The title is parsed as HTML; an empty or null title clears the text and hides the row.
        if (!TextUtils.isEmpty(entity.title)) {
            contentText.setText(Html.fromHtml(entity.title));
            contentText.setVisibility(VISIBLE);
        } else {
            contentText.setText("");
            contentText.setVisibility(GONE);
        }
        // A zero count hides its label instead of showing "0".
        if (entity.check_time != 0) {
            browseCountText.setText(String.valueOf(entity.check_time + "浏览"));
            browseCountText.setVisibility(VISIBLE);
        } else {
            browseCountText.setVisibility(GONE);
        }

        if (entity.comment_num != 0) {
            commentCountText.setText(String.valueOf(entity.comment_num + "评论"));
            commentCountText.setVisibility(VISIBLE);
        } else {
            commentCountText.setVisibility(GONE);
        }

        // Stored so that addPraise can display this count plus one after a successful praise.
        support = entity.support;
        if (entity.support != 0) {
            praiseCountText.setText(String.valueOf(entity.support + "赞"));
            praiseCountText.setVisibility(VISIBLE);
        } else {
            praiseCountText.setVisibility(GONE);
        }
        // The nickname label appears only for virtual entries, which hide the user info row above,
        // and only when a nickname is present.
        if (entity.is_virtual == 1 && !TextUtils.isEmpty(entity.nick_name)) {
            nickNameText.setText(entity.nick_name);
            nickNameText.setVisibility(VISIBLE);
        } else {
            nickNameText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(entity.source_name)) {
            sourceNameText.setVisibility(VISIBLE);
            sourceNameText.setText(entity.source_name);
        } else {
            sourceNameText.setVisibility(GONE);
        }

        // Clearing the listener keeps a reused view from jumping to a previous entry's target.
        if (TextUtils.isEmpty(entity.target_url)) {
            setOnClickListener(null);
        } else {

            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The double-click check is keyed on this listener's hashCode, because the
                    // unqualified call resolves to the anonymous class.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v))
                        return;
                    StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);
                    PluginWorkHelper.jump(entity.target_url, entity.title);
                }
            });
        }
    }

    /**
     * Shows support + 1 and forces the label visible, which also covers a count that was zero and
     * therefore hidden.
     */
    public void addPraise() {
        if (praiseCountText != null) {
            praiseCountText.setText(String.valueOf(support + 1 + "赞"));
            praiseCountText.setVisibility(VISIBLE);
        }
    }

    /**
     * Passes the listener to the user info row; the null check skips this if that child view was
     * not found.
     */
    public void setBuyHotLinstener(BuyHotListener buyHotLinstener) {
        if (userInfoView != null) {
            userInfoView.setBuyHotListener(buyHotLinstener);
        }
    }
}
