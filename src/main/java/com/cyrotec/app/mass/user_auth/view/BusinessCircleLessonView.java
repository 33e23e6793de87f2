/*
 * Fills a full-width lesson card: an optional contract bar, a user-info header that is hidden for
 * virtual entries, a 16:9 cover with play icon and picture count, an HTML title, view, comment and
 * like counts, and a source tag. setData stores the like count so that addPraise can later show it
 * plus one. setBuyHotLinstener passes a listener on to the user-info header. A click handler is
 * installed only when target_url is non-empty and is cleared otherwise.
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

public class BusinessCircleLessonView extends LinearLayout {

    BusinessCircleListUserInfoView userInfoView;
    UserContractView contractView;
    TextView amountView;
    TextView contentView;
    TextView browseAmountView;
    TextView commentAmountView;
    TextView praiseAmountView;
    TextView sourceNameView;
    TextView nickNameView;
    ImageView picView;
    ImageView playView;
    /**
     * Like count from the most recent setData; addPraise reads it, and it is 0 before the first
     * bind.
     */
    int support;
    private List<VideoPicPreviewEntity> previewList = new ArrayList<>();

    public BusinessCircleLessonView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleLessonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout into this view and binds every child that setData and addPraise use.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_business_circle_lesson, this);
        contentView = (TextView) findViewById(R.id.tv_normal_content);
        browseAmountView = (TextView) findViewById(R.id.tv_browse_amount);
        commentAmountView = (TextView) findViewById(R.id.tv_commen_amount);
        praiseAmountView = (TextView) findViewById(R.id.tv_praise_amount);
        sourceNameView = (TextView) findViewById(R.id.tv_source_name);
        userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.bv_user_info);
        contractView = (UserContractView) findViewById(R.id.uv_contract);
        amountView = (TextView) findViewById(R.id.tv_amount);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        picView = (ImageView) findViewById(R.id.iv_pic);
        playView = (ImageView) findViewById(R.id.iv_play);
    }


    public void setData(final UserBusinessCircleEntity entity, final String source) {
        // Only the exact value 1 shows the contract bar; any other value hides it.
        if (entity.show_contract_bar == 1) {
            contractView.setVisibility(VISIBLE);
            contractView.setData(entity);
        } else {
            contractView.setVisibility(GONE);
        }

        // A virtual entry drops the user-info header and shows a plain nickname instead, further
        // below.
        if (entity.is_virtual == 1) {
            userInfoView.setVisibility(GONE);
        } else {
            userInfoView.setVisibility(VISIBLE);
            userInfoView.setData(entity, source);
        }

        // The source tag's GradientDrawable background gets a px_1 grey outline.
        GradientDrawable drawable = (GradientDrawable) sourceNameView.getBackground();
        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.px_1),
                Color.parseColor("#999999"));

        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_24);
        int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_18);
        // If the two dimens resolve to 24 and 18 px on a 1080 px screen, then picWidth = 1038 and
        // picHeight = 1038 * 9 / 16 = 583 with integer division.
        int picWidth = DisplayUtil.getScreenWidth() - padding - margin;

        int picHeight = picWidth * 9 / 16;

        // The cast requires picView's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) picView.getLayoutParams();
        lp.width = picWidth;
        lp.height = picHeight;
        picView.setLayoutParams(lp);

        picView.setImageResource(R.drawable.business_circle_default_bg_16_9);
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }
        // Videos go first, so a video's preview becomes the cover whenever one exists.
        if (entity.video != null) {
            previewList.addAll(entity.video);
        }
        if (entity.img != null) {
            for (String url : entity.img) {
                VideoPicPreviewEntity previewEntity = new VideoPicPreviewEntity();
                previewEntity.setPre_url(url);
                previewList.add(previewEntity);
            }
        }
        if (previewList != null && previewList.size() > 0) {
            picView.setVisibility(VISIBLE);
            String url = previewList.get(0).getPre_url();
            ImageLoadManager.loadImage(getContext(), url, picView);
            // Only entries with a non-empty v_url show the play icon; the image entries built
            // above have none, so an image-only cover never shows it.
            if (!TextUtils.isEmpty(previewList.get(0).getV_url())) {
                playView.setVisibility(VISIBLE);
            } else {
                playView.setVisibility(GONE);
            }
            // One preview hides the count, two to seven show "N图", and eight or more show "多图".
            if (previewList.size() > 1) {
                amountView.setVisibility(VISIBLE);
                if (previewList.size() < 8) {
                    amountView.setText(previewList.size() + "图");
                } else {
                    amountView.setText("多图");
                }
            } else {
                amountView.setVisibility(GONE);
            }
        } else {
            picView.setVisibility(GONE);
            playView.setVisibility(GONE);
            amountView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(entity.title)) {
            contentView.setText(Html.fromHtml(entity.title));
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setText("");
            contentView.setVisibility(GONE);
        }

        // Zero hides the view count, just as zero hides the comment and like counts below.
        if (entity.check_time != 0) {
            browseAmountView.setText(entity.check_time + "浏览");
            browseAmountView.setVisibility(VISIBLE);
        } else {
            browseAmountView.setVisibility(GONE);
        }

        if (entity.comment_num != 0) {
            commentAmountView.setText(entity.comment_num + "评论");
            commentAmountView.setVisibility(VISIBLE);
        } else {
            commentAmountView.setVisibility(GONE);
        }

        // The count is stored before the zero check, so with support 0 a later addPraise shows
        // "1赞" and unhides the view.
        support = entity.support;
        if (entity.support != 0) {
            praiseAmountView.setText(entity.support + "赞");
            praiseAmountView.setVisibility(VISIBLE);
        } else {
            praiseAmountView.setVisibility(GONE);
        }

        // The nickname appears only for virtual entries that have a non-empty name.
        if (entity.is_virtual == 1 && !TextUtils.isEmpty(entity.nick_name)) {
            nickNameView.setText(entity.nick_name);
            nickNameView.setVisibility(VISIBLE);
        } else {
            nickNameView.setVisibility(GONE);
        }

        if (TextUtils.isEmpty(entity.source_name)) {
            sourceNameView.setVisibility(GONE);
        } else {
            sourceNameView.setVisibility(VISIBLE);
            sourceNameView.setText(entity.source_name);
        }

        if (TextUtils.isEmpty(entity.target_url)) {
            // Clearing the listener stops a reused view from keeping the click target of an
            // earlier entity.
            setOnClickListener(null);
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
                        return;
                    }
                    StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);
                    // Both the target url and the title are passed to jump.
                    PluginWorkHelper.jump(entity.target_url, entity.title);
                }
            });
        }
    }

    /**
     * Shows the stored count plus one, but support itself is not changed, so calling this twice
     * still shows support + 1.
     */
    public void addPraise() {
        if (praiseAmountView != null) {
            praiseAmountView.setText((support + 1) + "赞");
            praiseAmountView.setVisibility(VISIBLE);
        }
    }

    /**
     * Passes the listener on to the user-info header; the null check covers use before the header
     * is bound.
     */
    public void setBuyHotLinstener(BuyHotListener linstener) {
        if (userInfoView != null) {
            userInfoView.setBuyHotListener(linstener);
        }
    }
}
