/*
 * Renders one business-circle topic as a row. An inflated layout holds an avatar, a title, the
 * content, an optional source label and a picture, and setUpView copies the fields of a
 * UserBusinessCircleEntity into those children. Either constructor stores the context and then
 * runs initView, which looks up the child views and reads three pixel dimensions. setUpView must
 * come after that, because it writes to those children. The three-argument setUpView also installs
 * a click listener that sends an analytics event and then jumps to the entity's target_url.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class BusinessCircleTopicView extends LinearLayout {
    private Context context;
    private CircleImageView avatarView;
    private TextView titleView;
    private TextView contentView;
    private TextView sourceView;
    private ImageView picView;
    private int avatarSize;
    private int imageWidth;
    private int imageHeight;

    public BusinessCircleTopicView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BusinessCircleTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is assigned before initView because initView reads dimension resources
        // through this field; calling initView first would throw a NullPointerException.
        this.context = context;
        initView();
    }

    public void initView() {
        // Inflating with this as the root attaches the layout's views directly to this
        // LinearLayout, so the findViewById calls below find this row's own children.
        inflate(getContext(), R.layout.business_circle_topic_view_layout, this);
        avatarView = (CircleImageView) this.findViewById(R.id.item_topic_avatar);
        titleView = (TextView) this.findViewById(R.id.tv_topic_title);
        contentView = (TextView) this.findViewById(R.id.tv_topic_content);
        sourceView = (TextView) this.findViewById(R.id.tv_topic_sourse);
        picView = (ImageView) this.findViewById(R.id.iv_topic_pic);
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.px_96);
        imageWidth = context.getResources().getDimensionPixelSize(R.dimen.px_452);
        imageHeight = context.getResources().getDimensionPixelSize(R.dimen.px_298);
    }

    /**
     * Fills the children from the entity and sets no click behaviour. The entity must be non-null
     * because its fields are read directly. With loadPic false the picture stays the placeholder
     * even when the entity has images.
     */
    public void setUpView(final UserBusinessCircleEntity businessCircleEntity, boolean loadPic) {
        // The avatar is reset to the placeholder first, so the placeholder shows whenever
        // avatar_url is null or empty, and until the loader supplies an image.
        avatarView.setImageResource(R.drawable.default_topic_avatar);
        if (!TextUtils.isEmpty(businessCircleEntity.avatar_url)) {
            ImageLoadManager.loadAvatar(getContext(), businessCircleEntity.avatar_url, avatarView);
        } else {
            avatarView.setImageResource(R.drawable.default_topic_avatar);
        }
        // A null or empty title or content leaves whatever text the TextView already holds. The
        // source label is instead hidden with GONE when source_name is empty, so it takes no space
        // in the row.
        if (!TextUtils.isEmpty(businessCircleEntity.title)) {
            titleView.setText(businessCircleEntity.title);
        }
        if (!TextUtils.isEmpty(businessCircleEntity.content)) {
            contentView.setText(businessCircleEntity.content);
        }
        if (!TextUtils.isEmpty(businessCircleEntity.source_name)) {
            sourceView.setText(businessCircleEntity.source_name);
            sourceView.setVisibility(VISIBLE);
        } else {
            sourceView.setVisibility(GONE);
        }

        picView.setImageResource(R.drawable.default_topic_bg);
        // Only the first URL in img is shown, loaded through the same loader as the avatar. For
        // example, img holding two URLs with loadPic true loads only img.get(0); a null or empty
        // list, or loadPic false, leaves the default background.
        if (businessCircleEntity.img != null && businessCircleEntity.img.size() > 0) {
            if (loadPic)
                ImageLoadManager.loadAvatar(getContext(), businessCircleEntity.img.get(0), picView);
            else {
                picView.setImageResource(R.drawable.default_topic_bg);
            }
        } else {
            picView.setImageResource(R.drawable.default_topic_bg);
        }
    }

    /**
     * Fills the view the same way as the two-argument form, then adds a click listener that
     * captures pageSource and the entity for later reporting.
     */
    public void setUpView(final UserBusinessCircleEntity businessCircleEntity, boolean loadPic, final String pageSource) {
        avatarView.setImageResource(R.drawable.default_topic_avatar);
        if (!TextUtils.isEmpty(businessCircleEntity.avatar_url)) {
            ImageLoadManager.loadAvatar(getContext(), businessCircleEntity.avatar_url, avatarView);
        } else {
            avatarView.setImageResource(R.drawable.default_topic_avatar);
        }
        if (!TextUtils.isEmpty(businessCircleEntity.title)) {
            titleView.setText(businessCircleEntity.title);
        }
        if (!TextUtils.isEmpty(businessCircleEntity.content)) {
            contentView.setText(businessCircleEntity.content);
        }
        if (!TextUtils.isEmpty(businessCircleEntity.source_name)) {
            sourceView.setText(businessCircleEntity.source_name);
            sourceView.setVisibility(VISIBLE);
        } else {
            sourceView.setVisibility(GONE);
        }

        picView.setImageResource(R.drawable.default_topic_bg);
        if (businessCircleEntity.img != null && businessCircleEntity.img.size() > 0) {
            if (loadPic)
                ImageLoadManager.loadAvatar(getContext(), businessCircleEntity.img.get(0), picView);
            else {
                picView.setImageResource(R.drawable.default_topic_bg);
            }
        } else {
            picView.setImageResource(R.drawable.default_topic_bg);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit instrumentation calls bracket the handler, so the early
                // return below also calls onClickEventExit to keep them paired.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Inside the anonymous class, hashCode() is the listener's own, so the fast-repeat
                // check is keyed to this listener instance. A repeated click returns before
                // logging, tracking or navigating.
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleTopicView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The event carries the entity's style and the captured pageSource. It is sent
                // before PluginWorkHelper.jump opens target_url.
                StatServiceUtil.trackEvent("dynamic_go_click", "click", businessCircleEntity.style, pageSource, null);
                PluginWorkHelper.jump(businessCircleEntity.target_url);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
