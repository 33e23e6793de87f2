/*
 * Displays an advert entry. initView inflates the advert layout, caches its child views and reads
 * three pixel sizes from dimension resources; setUpView binds a UserBusinessCircleEntity to those
 * views. Binding loads the avatar, nickname, text, first image and promotion tag. It also attaches
 * click handlers that record a statistics event and open a user card, or that jump to the tag's
 * URL. The avatar handler is replaced or cleared on every bind, and the tag handler is whenever
 * the tag is shown.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.util.StatServiceUtil;

/**
 * 广告View
 */
public class BusinessCircleAdvertView extends LinearLayout {
    private FirstNameImageView avatarView;
    private TextView titleView;
    private TextView contentView;
    private TextView promoteView;
    private TextView browseTimesView;
    private TextView sourceView;
    private ImageView advertPicView;

    private int avatarSize;
    private int maxWidth;
    private int maxHeight;
    /**
     * Stored from the constructor because initView reads dimensions through it; both constructors
     * assign it before calling initView.
     */
    private Context context;

    public BusinessCircleAdvertView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BusinessCircleAdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Each constructor calls this once; calling it again would inflate a second copy of the layout
     * into this view.
     */
    public void initView() {
        inflate(getContext(), R.layout.view_business_circle_advert, this);
        avatarView = (FirstNameImageView) findViewById(R.id.item_advert_avatar);
        titleView = (TextView) findViewById(R.id.tv_advert_title);
        contentView = (TextView) findViewById(R.id.tv_advert_content);
        advertPicView = (ImageView) findViewById(R.id.iv_advert_pic);
        promoteView = (TextView) findViewById(R.id.tv_advert_promote);
        browseTimesView = (TextView) findViewById(R.id.tv_browse_times);
        sourceView = (TextView) findViewById(R.id.tv_source);

        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.px_96);
        maxWidth = context.getResources().getDimensionPixelSize(R.dimen.px_452);
        maxHeight = context.getResources().getDimensionPixelSize(R.dimen.px_298);
    }

    /**
     * stat_page labels the avatar-click statistics event.
     */
    public void setUpView(final UserBusinessCircleEntity entity, boolean isFamousPage, final String stat_page) {
        // Avatar, nickname and content are set only when non-empty, so an empty value leaves
        // whatever the view already showed.
        if (!TextUtils.isEmpty(entity.avatar_url)) {
            ImageLoadManager.loadAvatar(getContext(), entity.avatar_url, avatarView);
        }
        if (!TextUtils.isEmpty(entity.customer_id)) {
            avatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which isFastDoubleClick returns true are dropped before tracking.
                    // Only emptiness of customer_id was checked, so it has to be a decimal long,
                    // or parseLong throws NumberFormatException.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                    StatServiceUtil.trackEvent("circle_click_avatar", "", "", stat_page, null);
                    PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id), BaseYMTApp.getApp().getCurrentPageName(), entity.dynamic_id, entity.getStag());
                }
            });
        } else {
            avatarView.setOnClickListener(null);
        }
        if (!TextUtils.isEmpty(entity.nick_name)) {
            titleView.setText(entity.nick_name);
        }
        if (!TextUtils.isEmpty(entity.content)) {
            contentView.setText(entity.content);
        }
        // Only the first image is used. The default icon serves as both placeholder and error
        // image, and it fills the view when there are no images.
        if(entity.img != null && entity.img.size() > 0){
            String url = entity.img.get(0);
            ImageLoadManager.loadImage(getContext(), url, advertPicView, R.drawable.default_supply_icon, R.drawable.default_supply_icon);
        } else {
            advertPicView.setImageResource(R.drawable.default_supply_icon);
        }

        // The tag shows only when it has text, and it becomes clickable only when tag_url is also
        // present.
        if (!TextUtils.isEmpty(entity.tag_text)) {
            promoteView.setText(entity.tag_text);
            promoteView.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(entity.tag_url)) {
                promoteView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                        PluginWorkHelper.jump(entity.tag_url);
                    }
                });
            } else {
                promoteView.setOnClickListener(null);
            }
        } else {
            promoteView.setVisibility(GONE);
        }
        // Source and view count are set on every bind; check_time is concatenated as-is, so 0
        // shows as "0次浏览".
        sourceView.setText(entity.source_name);
        browseTimesView.setText(entity.check_time + "次浏览");
    }

}
