/*
 * Binds one business-circle feed post into a reusable row: body text with its forward chain, an
 * optional grey block quoting the forwarded source post, and a 16:9 cover for the first video or
 * picture. The constructors inflate the layout and cache the child views, and setUpView must then
 * run for each post. Because a row can be rebound, setUpView first strips old listeners and
 * restores visibility before attaching new ones. Taps go to PluginWorkHelper.jump, a user card or
 * the image/video listener, and the listener setters hand their listeners to the child views.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.BCForwardEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.mass.user_auth.linstener.OnImageVideoClickListener;
import com.cyrotec.app.mass.user_auth.linstener.OnShowShieldFollowPopLinstener;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class BCVideoView extends LinearLayout {
    public ImageView videoImage, playButton;
    public ForwardTextView contentText;
    public ForwardTextView forwardContentText;
    private FrameLayout videoContainer;
    private BusinessCircleListUserInfoView userInfoView;
    private BCForwardCommentPraiseView commentPraiseView;
    private LinearLayout forwardLayout;
    private Context context;
    OnImageVideoClickListener imageVideoClickListener;
    /**
     * Media for the cover and the preview screen. Video entries come first, then one entry per
     * image URL, so index 0 is a video whenever one exists. setUpView clears it in place, and the
     * click handler reads this field when tapped.
     */
    List<VideoPicPreviewEntity> previewList = new ArrayList();

    public BCVideoView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Both constructors call this. The child references are null if the layout lacks an id.
     */
    public void initView() {
        inflate(getContext(), R.layout.bc_video_view_layout, this);
        videoImage = (ImageView) findViewById(R.id.iv_video);
        playButton = (ImageView) findViewById(R.id.iv_play);
        contentText = (ForwardTextView) findViewById(R.id.tv_content);
        forwardContentText = (ForwardTextView) findViewById(R.id.tv_forward_content);
        videoContainer = (FrameLayout) findViewById(R.id.fl_video);
        userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.user_info);
        commentPraiseView = (BCForwardCommentPraiseView) findViewById(R.id.bc_comment_praise_share);
        forwardLayout = (LinearLayout) findViewById(R.id.ll_forward);
    }

    public void setUpView(final UserBusinessCircleEntity entity, final String sourceTag, final String groupName) {
        userInfoView.setData(entity, sourceTag);
        // A rebound row still holds the previous post's handlers. Each is cleared here before the
        // branches below attach only the ones this post needs.
        contentText.setOnClickListener(null);
        contentText.setOnItemClickListener(null);
        forwardContentText.setOnClickListener(null);
        forwardContentText.setOnItemClickListener(null);
        // An earlier bind with no source post may have hidden this view.
        forwardContentText.setVisibility(View.VISIBLE);
        setOnClickListener(null);
        forwardLayout.setOnClickListener(null);
        videoContainer.setOnClickListener(null);
        // Setting a listener to null leaves the view clickable, so clickability is turned off too.
        // With no media the container then stops consuming taps.
        videoContainer.setClickable(false);
        commentPraiseView.setUpData(entity, sourceTag, groupName);

        StringBuffer contentTxt = new StringBuffer();
        contentTxt.append(entity.content);

        // Each forward with a display name adds "//@name：" and then its content. If the name would
        // push the text past 170 chars, "..." is added and the loop stops. For example, at length
        // 165 the name "//@Li：" (6 chars) gives 171, so it is cut there.
        if (entity.forward_list != null && entity.forward_list.size() > 0) {
            for (BCForwardEntity forwardEntity : entity.forward_list) {
                if (!TextUtils.isEmpty(forwardEntity.display_name)) {
                    String name = "//@" + forwardEntity.display_name + "：";
                    if (contentTxt.toString().length() + name.length() > 170) {
                        contentTxt.append("...");
                        break;
                    }
                    contentTxt.append(name);
                }

                contentTxt.append(forwardEntity.content);
            }
            // The forward contents are added without a length check, so the result is cut again.
            // 200 chars become the first 170 plus "...".
            contentText.setText(contentTxt.toString().length() > 170 ? (contentTxt.toString().substring(0, 170) + "...") : contentTxt.toString());
            contentText.setOnItemClickListener(new ForwardTextView.OnItemClickListener() {
                @Override
                public void onItemClick(String name) {
                    BCForwardEntity forwardEntity = new BCForwardEntity();
                    // Drops the first and last char of the tapped name, so "@Li：" becomes "Li".
                    // The lookup uses indexOf and therefore depends on BCForwardEntity's equals.
                    // On a miss (-1) no card opens.
                    forwardEntity.display_name = name.substring(1, name.length() - 1);
                    int index = entity.forward_list.indexOf(forwardEntity);
                    if (index != -1) {
                        PluginWorkHelper.showUserCard(entity.forward_list.get(index).customer_id, YmtPluginApp.getInstance().getCurrentPage(), entity.dynamic_id, entity.getStag());
                    }
                }
            });
        } else {
            // Without forwards the limit is 140 chars instead of 170.
            contentText.setText(contentTxt.toString().length() > 140 ? (contentTxt.toString().substring(0, 140) + "...") : contentTxt.toString());
        }
        contentText.setVisibility(View.VISIBLE);

        // An empty body hides the text view entirely.
        if (!TextUtils.isEmpty(contentTxt.toString())) {
            contentText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    if (!TextUtils.isEmpty(entity.target_url)) {
                        PluginWorkHelper.jump(entity.target_url);
                    }
                }
            });
        } else {
            contentText.setVisibility(View.GONE);
        }


        // The field starts non-null, so this usually clears the list and reuses it.
        if (previewList == null) {
            previewList = new ArrayList();
        } else {
            previewList.clear();
        }

        StringBuffer forwardTxt = new StringBuffer();
        // The source post is shown as "@nick：content", cut to 140 chars on a grey background. Its
        // media replaces the post's own.
        if (entity.source_info != null) {
            forwardLayout.setBackgroundResource(R.color.color_f5f5f5);
            forwardTxt.append("@" + entity.source_info.nick_name + "：");
            forwardTxt.append(entity.source_info.content);
            forwardContentText.setText(forwardTxt.toString().length() > 140 ? (forwardTxt.toString().substring(0, 140) + "...") : forwardTxt.toString());
            forwardContentText.setOnItemClickListener(new ForwardTextView.OnItemClickListener() {
                @Override
                public void onItemClick(String name) {
                    // Long.parseLong throws NumberFormatException if customer_id is null or not
                    // numeric.
                    PluginWorkHelper.showUserCard(Long.parseLong(entity.source_info.customer_id), YmtPluginApp.getInstance().getCurrentPage(), entity.dynamic_id, entity.getStag());
                }
            });

            forwardContentText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    if (!TextUtils.isEmpty(entity.source_info.target_url)) {
                        PluginWorkHelper.jump(entity.source_info.target_url);
                    }
                }
            });

            if (entity.source_info.video != null) {
                previewList.addAll(entity.source_info.video);
            }

            if (entity.source_info.img != null) {
                for (String url : entity.source_info.img) {
                    VideoPicPreviewEntity videoEntity = new VideoPicPreviewEntity();
                    videoEntity.setPre_url(url);
                    previewList.add(videoEntity);
                }
            }

            forwardLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    if (!TextUtils.isEmpty(entity.source_info.target_url)) {
                        PluginWorkHelper.jump(entity.source_info.target_url);
                    }
                }
            });
        } else {
            // This is an original post, so the quote text is hidden and the block gets a white
            // background. Its media comes from the entity itself.
            forwardContentText.setVisibility(View.GONE);
            forwardLayout.setBackgroundResource(R.color.white);
            if (entity.video != null) {
                previewList.addAll(entity.video);
            }

            if (entity.img != null) {
                for (String url : entity.img) {
                    VideoPicPreviewEntity videoEntity = new VideoPicPreviewEntity();
                    videoEntity.setPre_url(url);
                    previewList.add(videoEntity);
                }
            }

            forwardLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    // Jumps to the post's own target_url.
                    PluginWorkHelper.jump(entity.target_url);
                }
            });
        }

        // Shown again here because a previous bind may have hidden it further down.
        forwardLayout.setVisibility(View.VISIBLE);

        // The width is the screen width minus the px_64 dimension, and the height is 9/16 of it
        // using integer division. For example, 1016 px wide gives 9144/16 = 571 px high.
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_64);
        final int width = DisplayUtil.getScreenWidth() - padding;
        int height = width * 9 / 16;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoImage.getLayoutParams();
        params.width = width;
        params.height = height;
        videoImage.setLayoutParams(params);
        // The placeholder goes in first, so a rebound row never shows the previous post's cover
        // while loading or when there is no media.
        videoImage.setImageResource(R.drawable.business_circle_default_bg_16_9);
        if (previewList != null && previewList.size() > 0) {
            // Only the first entry's pre_url is used, resized through PicUtil to the computed box.
            // If that URL is empty, nothing loads and the container stays non-clickable.
            if (!TextUtils.isEmpty(previewList.get(0).getPre_url())) {
                String imgUrl = PicUtil.PicUrlParse(previewList.get(0).getPre_url(), width, height);
                ImageLoadManager.loadImage(getContext(), imgUrl, videoImage);
                videoContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LocalLog.log(v);
                        StatServiceUtil.trackEvent("business_circle_album", "function", "video");
                        if (imageVideoClickListener != null) {
                            // A forwarded post passes source_info as the owner of the media, and
                            // the preview always opens at index 0.
                            if (entity.source_info != null) {
                                imageVideoClickListener.onImageVideoClick(previewList, entity.source_info, 0);
                            } else {
                                imageVideoClickListener.onImageVideoClick(previewList, entity, 0);
                            }
                        }
                    }
                });
            }
        } else {
            // forwardTxt is empty only when there is no source post. With no media either, the
            // whole block collapses.
            if (TextUtils.isEmpty(forwardTxt.toString())) {
                forwardLayout.setVisibility(GONE);
            }
        }

        // This replaces any listener set on contentText earlier in this method. A tap always logs
        // a click event and jumps only when target_url is present.
        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalLog.log(v);
                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, sourceTag, null);
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
            }
        });
        // The whole row is tappable only when the post has a target_url, which keeps rows without
        // a destination inert.
        if (TextUtils.isEmpty(entity.target_url)) {
            setOnClickListener(null);
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, sourceTag, null);
                    PluginWorkHelper.jump(entity.target_url);
                }
            });
        }
    }

    public TextView getContentView() {
        return contentText;
    }

    /**
     * This hands the listener to the user-info header. It does nothing if that child was not
     * found.
     */
    public void setBuyHotLinstener(BuyHotListener buyHotLinstener) {
        if (userInfoView != null) {
            userInfoView.setBuyHotListener(buyHotLinstener);
        }
    }

    /**
     * This hands the listener to the comment/praise/share bar.
     */
    public void setHandleShieldForwardLinstener(OnShowShieldFollowPopLinstener onShowShieldFollowPopLinstener) {
        if (commentPraiseView != null) {
            commentPraiseView.setHandleShieldForwardLinstener(onShowShieldFollowPopLinstener);
        }
    }

    /**
     * The listener is read when the cover is tapped, so it may be set before or after setUpView.
     */
    public void setOnImageVideoClickListener(OnImageVideoClickListener linstener) {
        this.imageVideoClickListener = linstener;
    }
}
