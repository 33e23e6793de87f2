/*
 * Shows a follow-info header row: an HTML description, a tap target that opens the follow list,
 * and a row of stacked circular avatars rebuilt from the entity's URL list. The layout is inflated
 * once at construction. setUpView may be called again for new data, and each call replaces the
 * click listener and all avatar children.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowInfoEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class BusinessCircleListNewFollowInfo extends LinearLayout {
    private Context context;

    public BusinessCircleListNewFollowInfo(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public BusinessCircleListNewFollowInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this view, which is
     * how setUpView can find rl_avatar and tv_desc by id.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_head_follow_info_layout, this);
    }

    public void setUpView(FollowInfoEntity entity) {
        RelativeLayout rl_avatar = (RelativeLayout) findViewById(R.id.rl_avatar);
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);

        // A null or empty desc skips setText, so on a rebind the view keeps whatever text it
        // already shows.
        if (!TextUtils.isEmpty(entity.desc)) {
            tv_desc.setText(Html.fromHtml(entity.desc));
        }

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The hash of this listener keys the double-tap check. A rejected tap still calls
                // onClickEventExit, so every enter call is paired with an exit.
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewFollowInfo$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                StatServiceUtil.trackEvent("click_follow_info", "", "");
                PluginWorkHelper.goFollowMeList();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // A null list hides the avatar strip. An empty list leaves the strip visible but with no
        // children.
        if (entity.avatar_list == null) {
            rl_avatar.setVisibility(View.GONE);
            return;
        }

        rl_avatar.setVisibility(View.VISIBLE);
        rl_avatar.removeAllViews();

        // Sizes are read through the current activity's resources, and that same activity is the
        // context for every view created below.
        int avatarWidth = BaseYMTApp.getApp().getCurrentActivity().getResources().getDimensionPixelOffset(R.dimen.px_56);
        int margin = BaseYMTApp.getApp().getCurrentActivity().getResources().getDimensionPixelOffset(R.dimen.px_40);
        int padding = BaseYMTApp.getApp().getCurrentActivity().getResources().getDimensionPixelOffset(R.dimen.px_4);
        // Each avatar is a pair of views. The first is a white circle avatarWidth + 2 * padding
        // wide, placed at margin * i. The second is the image, avatarWidth wide, placed padding
        // further right and down so it sits centered in the circle like a ring. For i = 2 the
        // circle starts at 2 * margin and the image at padding + 2 * margin.
        for (int i = 0; i < entity.avatar_list.size(); i++) {
            FirstNameImageView imageView = new FirstNameImageView(BaseYMTApp.getApp().getCurrentActivity());
            RelativeLayout.LayoutParams pms = new RelativeLayout.LayoutParams(avatarWidth, avatarWidth);
            pms.setMargins(padding + margin * i, padding, 0, 0);
            imageView.setLayoutParams(pms);
            imageView.setImageResource(R.drawable.avatar_img);
            imageView.setBackgroundResource(R.drawable.bg_circle_white);
            ImageLoadManager.loadAvatar(BaseYMTApp.getApp().getCurrentActivity(), entity.avatar_list.get(i), imageView);

            TextView iv = new TextView(BaseYMTApp.getApp().getCurrentActivity());
            RelativeLayout.LayoutParams pms1 = new RelativeLayout.LayoutParams(avatarWidth + padding * 2, avatarWidth + padding * 2);
            pms1.setMargins(margin * i, 0, 0, 0);
            iv.setLayoutParams(pms1);
            iv.setBackgroundResource(R.drawable.bg_circle_white);

            // The circle is added before its image so the image draws on top of it. Later pairs
            // draw above earlier ones wherever they overlap.
            rl_avatar.addView(iv);
            rl_avatar.addView(imageView);
        }
    }
}
