/*
 * Lays out the media of one business-circle post as a grid. A single item is drawn as a px_410 by
 * px_303 rectangle, and several items as squares of itemSize. A cell with a preview URL shows its
 * image, and a tap records stats and hands the list, the post and the position to the
 * OnImageVideoClickListener. A cell without a preview hides the image, and a tap there opens the
 * post's target URL. circleEntity must be set before getView, because both the comment-count
 * fallback and the link taps read it.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.OnImageVideoClickListener;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.List;

/**
 * 动态相册adapter
 */
public class BusCircleNormalGridViewAdapter extends YmtBaseAdapter<VideoPicPreviewEntity> {

    private String tag;
    UserBusinessCircleEntity circleEntity;
    private boolean enabled;

    private String stag;
    /**
     * Zero means the count is not known yet. The next getView then fills it from
     * circleEntity.comment_num.
     */
    private int commentNum;
    private int itemWidth;
    private int itemHeight;
    private int itemSize;
    /**
     * This listener is optional. When it is null, a tap on an image or video still records the
     * stats events but opens nothing.
     */
    OnImageVideoClickListener clickListener;

    /**
     * Only this constructor sets itemSize. With the tag constructor, itemSize stays 0, so cells in
     * a multi-item grid get zero size.
     */
    public BusCircleNormalGridViewAdapter(List<VideoPicPreviewEntity> list, Context context, int itemSize) {
        super(list, context);
        this.itemSize = itemSize;
    }

    public BusCircleNormalGridViewAdapter(List<VideoPicPreviewEntity> list, Context context, String tag) {
        super(list, context);
        this.tag = tag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Both fields are overwritten on every call, so they always hold the resolved px_410 and
        // px_303 values.
        itemWidth = mContext.getResources().getDimensionPixelSize(R.dimen.px_410);
        itemHeight = mContext.getResources().getDimensionPixelSize(R.dimen.px_303);

        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_dynamic_gridview_layout, null);
        }
        ImageView iv_pic = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_pic_dynamic_gridview);
        ImageView iv_play = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_play_dynamic_gridview);
        View view_click = ViewHolderUtil.get(convertView, R.id.view_click);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_pic.getLayoutParams();
        if (getList().size() == 1) {
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
        } else {
            // A chained assignment: the value of itemSize is written to both width and height, so
            // each cell is square.
            layoutParams.height = layoutParams.width = itemSize;
        }
        iv_pic.setLayoutParams(layoutParams);
        view_click.setLayoutParams(layoutParams);
        final VideoPicPreviewEntity entity = getList().get(position);
        if (TextUtils.isEmpty(entity.getV_url())) {
            iv_play.setVisibility(View.GONE);
        } else {
            iv_play.setVisibility(View.VISIBLE);
        }
        iv_pic.setImageResource(R.drawable.default_supply_icon);
        // The image is shown again here because a recycled view may have been hidden by the
        // no-preview branch below.
        iv_pic.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(entity.getPre_url())) {
            String picUrl = entity.getPre_url();
            ImageLoadManager.loadImage(getContext(), picUrl, iv_pic
                    , R.drawable.default_supply_icon, R.drawable.default_supply_icon);
            // Both branches set the background and the click listener, so a recycled cell never
            // keeps the other branch's settings.
            view_click.setBackgroundResource(R.drawable.background_black_15);
            view_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    // A video URL takes priority over the image URL, and both cases forward the
                    // same arguments to the listener.
                    if (!TextUtils.isEmpty(getList().get(position).getV_url())) {
                        StatServiceUtil.trackEvent("business_circle_album", "function", "video");
                        StatServiceUtil.trackEvent("ymt_short_video", "source", getList().get(position).getV_url());
                        if (null != clickListener) {
                            clickListener.onImageVideoClick(getList(), circleEntity, position);
                        }
                    } else if (!TextUtils.isEmpty(getList().get(position).getPre_url())) {
                        StatServiceUtil.trackEvent("business_circle_album", "function", "big_pic");
                        StatServiceUtil.trackEvent("ymt_image", "source", getList().get(position).getPre_url());
                        if (null != clickListener) {
                            clickListener.onImageVideoClick(getList(), circleEntity, position);
                        }
                    }
                    // Recorded on every tap that passes the double-tap filter, in either case.
                    StatServiceUtil.trackEvent("circle_click_photo", "", "", null, null);
                }
            });
        } else {
            iv_pic.setVisibility(View.GONE);
            view_click.setBackgroundResource(R.color.transparent);
            view_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    // The source_info link is tried first, then the post's own target_url. If
                    // neither is set, the tap does nothing.
                    if (circleEntity.source_info != null && !TextUtils.isEmpty(circleEntity.source_info.target_url)) {
                        PluginWorkHelper.jump(circleEntity.source_info.target_url);
                    } else if (!TextUtils.isEmpty(circleEntity.target_url)) {
                        PluginWorkHelper.jump(circleEntity.target_url);
                    }
                }
            });
        }

        if (commentNum == 0) {
            commentNum = circleEntity.comment_num;
        }

        return convertView;
    }

    public void setStag(String stag) {
        this.stag = stag;
    }

    public UserBusinessCircleEntity getCircleEntity() {
        return circleEntity;
    }

    /**
     * Also takes the stag from the entity. A null argument throws.
     */
    public void setCircleEntity(UserBusinessCircleEntity circleEntity) {
        this.circleEntity = circleEntity;
        setStag(circleEntity.getStag());
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setClickListener(OnImageVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
