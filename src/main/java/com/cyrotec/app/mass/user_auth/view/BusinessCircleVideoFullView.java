/*
 * Custom LinearLayout that shows one business-circle video entry. It holds a 16:9 cover image, the
 * author's name and avatar, the text content, a play count, praise and comment counters, and up to
 * two recent comments. initView inflates the layout and caches the child views once per
 * construction. setUpView runs afterwards for each entry and rebinds the views and click
 * listeners, so one view can be reused for another entry. The listener classes read the public
 * child fields and praiseCount, and the praise callback calls addPraise after a successful
 * request.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleVideoFullView extends LinearLayout {
    public LinearLayout usernameLayout;
    public FirstNameImageView avatarView;
    public TextView usernameView;
    public TextView contentView;
    public FrameLayout videoFrame;
    public ImageView videoPicView;
    public ImageView playIconView;
    public TextView praiseCountView;
    public TextView commentCountView;
    public LinearLayout commentsLayout;
    public ImageView praiseIconView;
    public LinearLayout commentLayout;
    public LinearLayout praiseLayout;
    public TextView playCountView;
    /**
     * 视频封面图地址
     */
    private List<VideoPicPreviewEntity> videoPicList = new ArrayList<VideoPicPreviewEntity>();
    /**
     * The praise count from the last setUpView call. The praise callback and addPraise both show
     * praiseCount + 1, so this is the baseline for one successful praise.
     */
    int praiseCount;

    public BusinessCircleVideoFullView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleVideoFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // findViewById calls below search those children.
        inflate(getContext(), R.layout.view_business_circle_video_full_layout, this);

        avatarView = (FirstNameImageView) findViewById(R.id.iv_avatar);
        usernameView = (TextView) findViewById(R.id.tv_username);

        contentView = (TextView) findViewById(R.id.tv_content);
        commentCountView = (TextView) findViewById(R.id.tv_comment);
        praiseCountView = (TextView) findViewById(R.id.tv_praise);
        playCountView = (TextView) findViewById(R.id.tv_play_count);
        contentView = (TextView) findViewById(R.id.tv_content);
        playIconView = (ImageView) findViewById(R.id.iv_play);
        videoPicView = (ImageView) findViewById(R.id.iv_video_pic);
        videoFrame = (FrameLayout) findViewById(R.id.rl_video);
        praiseLayout = (LinearLayout) findViewById(R.id.ll_praise);
        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        usernameLayout = (LinearLayout) findViewById(R.id.ll_username);
        commentsLayout = (LinearLayout) findViewById(R.id.ll_comments);
        praiseIconView = (ImageView) findViewById(R.id.iv_praise);
    }

    /**
     * praisePage goes only to the praise listener. Every other listener and event receives
     * sourcePage.
     */
    public void setUpView(final UserBusinessCircleEntity entity, String sourcePage, String praisePage) {
        // The cover list is rebuilt on each call: video entries first, then one preview entity per
        // image URL. The cover therefore uses the first video's preview before any image.
        if (videoPicList == null) {
            videoPicList = new ArrayList<VideoPicPreviewEntity>();
        } else {
            videoPicList.clear();
        }
        if (entity.video != null && entity.video.size() > 0) {
            videoPicList.addAll(entity.video);
        }

        if (entity.img != null && entity.img.size() > 0) {
            for (String img : entity.img) {
                VideoPicPreviewEntity videoPic = new VideoPicPreviewEntity();
                videoPic.setPre_url(img);
                videoPicList.add(videoPic);
            }
        }

        praiseCount = entity.support;
        // Zero shows a placeholder word instead of the number. For example, support 0 shows 点赞 and
        // support 12 shows 12; comments work the same way.
        praiseCountView.setText(entity.support == 0 ? "点赞" : String.valueOf(entity.support));
        commentCountView.setText(entity.comment_num == 0 ? "评论" : String.valueOf(entity.comment_num));

        final int width = DisplayUtil.getScreenWidth();
        // Integer arithmetic truncates. A 1080-pixel screen gives 1080 * 9 / 16 = 607.
        int height = width * 9 / 16;

        ViewGroup.LayoutParams params = videoFrame.getLayoutParams();
        params.width = width;
        params.height = height;
        videoFrame.setLayoutParams(params);

        // The cast requires the cover image to sit directly inside a FrameLayout in the inflated
        // layout.
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) videoPicView.getLayoutParams();
        imgParams.width = width;
        imgParams.height = height;
        videoPicView.setLayoutParams(imgParams);

        // The default background is set first, so a reused view drops the previous entry's cover
        // even when this entry has no preview URL.
        videoPicView.setImageResource(R.drawable.business_circle_default_bg_16_9);
        String videoPreUrl;
        if (videoPicList != null && videoPicList.size() > 0 && !TextUtils.isEmpty(videoPicList.get(0).getPre_url())) {
            // The first entry's preview URL is passed to PicUtil with the frame's width and height
            // before loading.
            videoPreUrl = PicUtil.PicUrlParse(videoPicList.get(0).getPre_url(), width, height);

            ImageLoadManager.loadImage(getContext(), videoPreUrl, videoPicView);
        }

        usernameView.setText(entity.nick_name);
        // Without an avatar URL the nickname is handed to setFirstName. Otherwise a placeholder is
        // shown and then replaced by the loaded avatar.
        if (TextUtils.isEmpty(entity.avatar_url)) {
            avatarView.setFirstName(entity.nick_name);
        } else {
            avatarView.setImageResource(R.drawable.avatar_img);
            ImageLoadManager.loadAvatar(getContext(), entity.avatar_url, avatarView);
        }

        // Without a customer_id the row is made non-clickable, which also keeps
        // BusinessCircleVideoFullView$1 from parsing an empty ID.
        if (!TextUtils.isEmpty(entity.customer_id)) {
            usernameLayout.setOnClickListener(new BusinessCircleVideoFullView$1(this, sourcePage, entity));
        } else {
            usernameLayout.setOnClickListener(null);
            usernameLayout.setClickable(false);
        }
        playCountView.setText(entity.check_time + "次浏览");

        if (!TextUtils.isEmpty(entity.content)) {
            contentView.setText(entity.content);
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setVisibility(GONE);
        }

        // Only is_praise 0 gets the grey style. Any other value is shown as praised, which matches
        // the early return in the praise listener.
        if (entity.is_praise == 0) {
            praiseIconView.setImageResource(R.drawable.icon_video_not_praise);
            praiseLayout.setBackgroundResource(R.drawable.bg_grey_stroke_with_corners_px_18);
            praiseCountView.setTextColor(getResources().getColor(R.color.color_666666));
        } else {
            praiseIconView.setImageResource(R.drawable.icon_video_praise);
            praiseLayout.setBackgroundResource(R.drawable.bg_green_stroke_with_corners_px_18);
            praiseCountView.setTextColor(getResources().getColor(R.color.color_00ac8b));
        }

        commentLayout.setOnClickListener(new BusinessCircleVideoFullView$2(this, entity, sourcePage));

        // Clearing the listener when target_url is empty means BusinessCircleVideoFullView$5 only
        // ever sees a non-empty URL.
        if (TextUtils.isEmpty(entity.target_url)) {
            setOnClickListener(null);
        } else {
            setOnClickListener(new BusinessCircleVideoFullView$5(this, entity, sourcePage));
        }

        praiseLayout.setOnClickListener(new BusinessCircleVideoFullView$3(this, entity, praisePage));

        videoPicView.setOnClickListener(new BusinessCircleVideoFullView$4(this, entity, sourcePage));

        // The comment rows are rebuilt on every call, so rows from a previous entry do not remain.
        addComments(commentsLayout, entity.comment);
    }

    /**
     * Shows praiseCount + 1 and does not change praiseCount. For example, 0 becomes 1 and replaces
     * the placeholder word.
     */
    public void addPraise() {
        if (praiseCountView != null) {
            praiseCountView.setText(String.valueOf(praiseCount + 1));
            praiseCountView.setVisibility(View.VISIBLE);
        }
    }

    private void addComments(LinearLayout infoContainer, ArrayList<BusinessCircleCommentEntity> infoList) {
        if (infoContainer != null) {
            infoContainer.removeAllViews();
        }
        // A null or empty list leaves the container with no rows.
        if (infoList == null || infoList.size() == 0) {
            return;
        }
        // only the last two comments are shown
        for (int i = (infoList.size() > 2) ? (infoList.size() - 2) : 0; i < infoList.size(); i++) {
            // With five comments the start index is 3, so indices 3 and 4 appear. With one or two
            // comments the loop starts at 0.
            BusinessCircleCommentEntity info = infoList.get(i);
            // Inflating with a null parent ignores the XML root's layout params. addView then
            // gives the row the container's default params.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.video_full_commen_textview, null);

            StringBuilder sb = new StringBuilder();

            // Comments without a sender name are skipped, so fewer than two rows can appear even
            // when the list holds more.
            if (TextUtils.isEmpty(info.from_customer_name)) {
                continue;
            }

            // Names are wrapped in font tags so that Html.fromHtml colours them. A row reads as
            // sender, then an optional 回复 and recipient, then ':' and the text.
            sb.append("<font color='#5e729a'>").append(info.from_customer_name).append("</font>");

            if (!TextUtils.isEmpty(info.to_customer_name)) {
                sb.append("回复").append("<font color='#5e729a'>").append(info.to_customer_name).append("</font>");
            }
            if (!TextUtils.isEmpty(info.content)) {
                sb.append(":").append(info.content);
            }

            view.setText(Html.fromHtml(sb.toString()));

            infoContainer.addView(view);
        }
    }
}
