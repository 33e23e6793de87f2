/*
 * A compound view that shows one question-style feed item. It inflates its layout once, and then
 * setUpView binds a UserBusinessCircleEntity to the avatar, nickname, content, answer count, a
 * media grid and a nested comment view. Video entries and image URLs are merged into one preview
 * list that the grid adapter holds, so each bind clears and refills that same list. The grid, the
 * "want" text, the avatar and the whole view each log a stat event when clicked, then either jump
 * to a URL from the entity or open the item's detail page.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.BusCircleItemGridViewAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.ExpandableHeightGridView;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleNewQAView extends LinearLayout {


    public ImageView avatarView;
    public TextView contentView;
    public TextView qaCountView;
    public TextView wantQaView;
    public TextView nickNameView;
    public ExpandableHeightGridView gridView;

    private BusinessCircleListCommentView commentView;
    private RelativeLayout.LayoutParams layoutParams;
    private BusCircleItemGridViewAdapter adapter;
    /**
     * The grid adapter receives this list by reference on the first bind. Later binds change it in
     * place and call notifyDataSetChanged instead of building a new adapter.
     */
    private List<VideoPicPreviewEntity> previewList = new ArrayList<>();

    public BusinessCircleNewQAView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleNewQAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this, so the child views exist before setUpView runs. The casts
     * depend on the layout's ids having these view types.
     */
    public void initView() {

        inflate(getContext(), R.layout.new_view_business_circle_qa_layout, this);

        avatarView = (ImageView) findViewById(R.id.item_avatar_click);
        contentView = (TextView) findViewById(R.id.tv_content);
        qaCountView = (TextView) findViewById(R.id.tv_qa_count);
        wantQaView = (TextView) findViewById(R.id.tv_i_want_qa);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        gridView = (ExpandableHeightGridView) findViewById(R.id.gv_qa_view);
        commentView = (BusinessCircleListCommentView) findViewById(R.id.bc_comment);
    }


    /**
     * A reused view may be bound again. Each call therefore resets the grid and content visibility
     * and the avatar and root click listeners, so nothing from the previous entity remains.
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String statSource, final String detailSource) {
        // w_padding is the side of one grid cell and h_padding is the gap between two columns. For
        // example, if they resolved to 144 and 10 pixels, a two-column grid would be 2*144+10 =
        // 298 pixels wide.
        int h_padding = getContext().getResources().getDimensionPixelSize(R.dimen.px_10);
        int w_padding = getContext().getResources().getDimensionPixelSize(R.dimen.px_144);
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }
        // Videos are added before images, so the grid shows all videos first.
        if (entity.video != null) {
            previewList.addAll(entity.video);
        }
        if (entity.img != null) {
            for (String item : entity.img) {
                VideoPicPreviewEntity previewEntity = new VideoPicPreviewEntity();
                previewEntity.setPre_url(item);
                previewList.add(previewEntity);
            }
        }
        gridView.setVisibility(View.VISIBLE);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (XClickUtil.isFastDoubleClick()) {
                    return;
                }
                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, statSource, null);
                // A non-empty target_url takes priority, and the detail page opens only when there
                // is none.
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                    return;
                }
                PluginWorkHelper.goDynamicDetails(entity.dynamic_id, detailSource);
            }
        });
        wantQaView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, hashCode() belongs to the listener, so the
                // throttle key is that listener together with v.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;

                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, statSource, null);
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                    return;
                }
                // Unlike the grid's item click, this call passes an extra true to
                // goDynamicDetails.
                PluginWorkHelper.goDynamicDetails(entity.dynamic_id, true, detailSource);
            }
        });

        layoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
        // With no media, the grid is hidden, and the adapter is neither created nor notified.
        if (previewList == null || previewList.size() == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            // A single item gets one column that is one cell wide. Two or more items use two
            // columns and wrap into rows, so five items fill three rows.
            if (previewList.size() == 1) {
                layoutParams.width = w_padding;
                gridView.setLayoutParams(layoutParams);
                gridView.setNumColumns(previewList.size());
            } else {
                layoutParams.width = 2 * w_padding + h_padding;
                gridView.setLayoutParams(layoutParams);
                gridView.setNumColumns(2);
            }
            // The adapter is created only once, with square cells of w_padding and the value 2.
            // Later binds only update the label and refresh.
            if (null == adapter) {
                adapter = new BusCircleItemGridViewAdapter(previewList, w_padding, w_padding, 2, getContext());
                gridView.setAdapter(adapter);
            }

            adapter.setLabel(entity.getStag());
            adapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(entity.content)) {
            contentView.setText(entity.content);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        nickNameView.setText(entity.nick_name);
        qaCountView.setText(entity.comment_num + "回答");
        // The default avatar is set first, so a reused view shows it until loadAvatar replaces it
        // rather than the previous entity's image.
        avatarView.setImageResource(R.drawable.avatar_img);
        ImageLoadManager.loadAvatar(getContext(), entity.avatar_url, avatarView);

        if (!TextUtils.isEmpty(entity.tag_url)) {
            avatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;

                    StatServiceUtil.trackEvent("circle_click_avatar", "", "", statSource, null);
                    PluginWorkHelper.jump(entity.tag_url);
                }
            });
        } else {
            // With no tag_url, the listener is removed and the avatar is made non-clickable, so a
            // handler from an earlier bind cannot fire.
            avatarView.setOnClickListener(null);
            avatarView.setClickable(false);
        }

        // The whole view reacts to taps only when target_url is set; otherwise its listener is
        // cleared.
        if (!TextUtils.isEmpty(entity.target_url)) {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;

                    StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, statSource, null);
                    PluginWorkHelper.jump(entity.target_url);
                }
            });
        } else {
            this.setOnClickListener(null);
        }

        // The comment area is bound last, with the same entity and stat source.
        commentView.setUpView(entity, statSource);
    }

}
