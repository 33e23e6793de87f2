/*
 * Renders the photo and video album of one business-circle post as a grid, and a tap opens the
 * full album at the tapped item. Each cell is a square: a large one when the list holds a single
 * item and a small one otherwise. Cells with a video URL also show a play icon. The post comes
 * from setCircleEntity, and that call also supplies the stag. getView reads the post's comment
 * count whenever commentNum is still 0, so setCircleEntity must run before the grid is drawn.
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
public class BusCircleDynamicGridViewAdapter extends YmtBaseAdapter<VideoPicPreviewEntity> {

    private String tag;
    UserBusinessCircleEntity circleEntity;
    private boolean enabled;

    String stag;
    /**
     * Zero means the count is not known yet. The first getView then fills it from circleEntity, so
     * an explicit setCommentNum(0) is treated the same as not set.
     */
    int commentNum;

    public BusCircleDynamicGridViewAdapter(List<VideoPicPreviewEntity> list, Context context) {
        super(list, context);
    }

    public BusCircleDynamicGridViewAdapter(List<VideoPicPreviewEntity> list, Context context, String tag) {
        super(list, context);
        this.tag = tag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Both sizes are resolved on every call, and only one of them is used, depending on the
        // list size.
        final int commonwidth = mContext.getResources().getDimensionPixelSize(R.dimen.px_144);
        final int oneWidth = mContext.getResources().getDimensionPixelSize(R.dimen.px_360);
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_dynamic_gridview_layout, null);
        }
        ImageView iv_pic = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_pic_dynamic_gridview);
        ImageView iv_play = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_play_dynamic_gridview);
        View view_click = ViewHolderUtil.get(convertView, R.id.view_click);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_pic.getLayoutParams();
        // A lone item gets the larger square (px_360 on both sides). Two or more items each get
        // the px_144 square.
        if (getList().size() == 1) {
            layoutParams.width = oneWidth;
            layoutParams.height = oneWidth;
        } else {
            layoutParams.width = commonwidth;
            layoutParams.height = commonwidth;
        }
        iv_pic.setLayoutParams(layoutParams);
        // The click overlay gets the same params object as the image, so its tappable area always
        // matches the picture's bounds.
        view_click.setLayoutParams(layoutParams);
        final VideoPicPreviewEntity entity = getList().get(position);
        if (TextUtils.isEmpty(entity.getV_url())) {
            iv_play.setVisibility(View.GONE);
        } else {
            iv_play.setVisibility(View.VISIBLE);
        }
        // A convertView can be recycled, so the image is reset to the placeholder before the load.
        // Otherwise the previous item's picture could show until the new one arrives.
        iv_pic.setImageResource(R.drawable.default_supply_icon);
        if (!TextUtils.isEmpty(entity.getPre_url())) {
            String url = entity.getPre_url();

            ImageLoadManager.loadImage(getContext(), url, iv_pic
                    , R.drawable.default_supply_icon, R.drawable.default_supply_icon);
        }
        // If circleEntity has not been set yet, this dereference throws.
        if (commentNum == 0) {
            commentNum = circleEntity.comment_num;
        }
        view_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are filtered by XClickUtil, keyed on the listener's own hash code,
                // so a second quick tap does nothing.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                // The item is looked up again at tap time through the captured position. A
                // non-empty video URL marks the item as a video; any other item is tracked as a
                // big picture.
                if (!TextUtils.isEmpty(getList().get(position).getV_url())) {
                    StatServiceUtil.trackEvent("business_circle_album", "function", "video");
                    StatServiceUtil.trackEvent("ymt_short_video", "source", getList().get(position).getV_url());
                } else {
                    StatServiceUtil.trackEvent("business_circle_album", "function", "big_pic");
                    StatServiceUtil.trackEvent("ymt_image", "source", getList().get(position).getPre_url());
                }
                StatServiceUtil.trackEvent("circle_click_photo", "", "", null, null);

                // The whole list and the tapped position are passed, so the album opens on that
                // item and can page through the rest. commentNum is read when the tap happens, not
                // when the cell was bound.
                PluginWorkHelper.goPhotoAlbum(getList(), circleEntity.title, circleEntity.location, String.valueOf(circleEntity.check_time),
                        circleEntity.nick_name, true, position, commentNum, circleEntity.dynamic_id, "business_circle", circleEntity.customer_id, stag);
            }
        });
        return convertView;
    }

    public void setStag(String stag) {
        this.stag = stag;
    }

    public UserBusinessCircleEntity getCircleEntity() {
        return circleEntity;
    }

    /**
     * Also copies the entity's stag over any value set earlier through setStag, so call setStag
     * after this if a different tag is wanted. A null argument throws here.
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

}
