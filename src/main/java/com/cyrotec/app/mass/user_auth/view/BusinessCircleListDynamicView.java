/*
 * Compound list-item view that inflates a layout holding content text, a media grid, a source
 * label, a target link and a dynamic tag. One of three setUpView overloads fills these from a list
 * entity or a detail response. Each overload clears and refills the shared previewList, videos
 * first and then img URLs, sizes the grid by item count and refreshes the adapter created in
 * initViews. The content text comes from bindContent or straight from the title, and the tag comes
 * from bindDynamicTag, with the inner listener classes handling clicks.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.BusCircleDynamicGridViewAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.view.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商友圈基本内容视图
 */

public class BusinessCircleListDynamicView extends LinearLayout {
    private TextView contentView;
    private ExpandableHeightGridView gridView;
    private BusCircleDynamicGridViewAdapter adapter;
    /**
     * Given to the adapter in initViews; every setUpView clears and refills this same object
     * instead of replacing it, so it stays the list the adapter was given.
     */
    private List<VideoPicPreviewEntity> previewList = new ArrayList<VideoPicPreviewEntity>();
    private LinearLayout dynamicLayout;
    private TextView sourceView;
    private TextView targetView;
    private TextView dynamicTagView;

    public BusinessCircleListDynamicView(Context context) {
        super(context);
        // context must be set before initViews, which passes it to the adapter; assigning it
        // afterwards would give the adapter null.
        this.context = context;
        initViews();
    }

    public BusinessCircleListDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * The grid's own layout params cast to LinearLayout.LayoutParams, so the grid's parent in the
     * inflated layout has to be a LinearLayout; setUpView edits width on this object and reapplies
     * it.
     */
    LinearLayout.LayoutParams gridLayoutParams;

    private void initViews() {
        // Attaches the inflated layout to this view, so every findViewById below searches inside
        // it; a missing id leaves a null field that later calls dereference.
        inflate(getContext(), R.layout.business_circle_dynamic_view_layout, this);
        contentView = (TextView) findViewById(R.id.tv_dynamic_view);
        gridView = (ExpandableHeightGridView) findViewById(R.id.gv_dynamic_view);
        dynamicLayout = (LinearLayout) findViewById(R.id.ll_dynamic_view);
        sourceView = (TextView) findViewById(R.id.tv_sourse);
        targetView = (TextView) findViewById(R.id.tv_target);
        dynamicTagView = (TextView) findViewById(R.id.tv_dynamic_tag);
        gridLayoutParams = (LayoutParams) gridView.getLayoutParams();
        adapter = new BusCircleDynamicGridViewAdapter(previewList, context);
        gridView.setAdapter(adapter);
    }

    Context context;
    private boolean extraFlag;

    /**
     * 设置list视图
     */
    public void setUpView(UserBusinessCircleEntity entity, String dealStatus) {
        // Binds a list entity: bindContent sets the spanned text, then come the media grid and the
        // source label; the target and tag views are left as they were.
        bindContent(entity.type, entity.title, dealStatus);

        if (previewList == null) {
            previewList = new ArrayList<VideoPicPreviewEntity>();
        } else {
            previewList.clear();
        }
        // Videos come first and images after, so grid positions follow that order; each img URL
        // becomes a new preview with pre_url set from it.
        if (entity.video != null) {
            previewList.addAll(entity.video);
        }
        if (entity.img != null) {
            VideoPicPreviewEntity preview;
            for (String url : entity.img) {
                preview = new VideoPicPreviewEntity();
                preview.setPre_url(url);
                previewList.add(preview);
            }
        }
        gridView.setVisibility(View.VISIBLE);
        if (previewList == null || previewList.size() == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            // 1 item gives one column at px_360, exactly 4 give a 2x2 grid at px_298, and any
            // other count, such as 2, 3 or 5, uses three columns at px_452, so 5 items fill a row
            // of three and a row of two.
            if (previewList.size() == 1) {
                gridView.setNumColumns(1);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_360);
            } else if (previewList.size() == 4) {
                gridView.setNumColumns(2);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_298);
            } else {
                gridView.setNumColumns(3);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_452);
            }

            gridView.setLayoutParams(gridLayoutParams);

            if (adapter == null) {
                adapter = new BusCircleDynamicGridViewAdapter(previewList, context);
                gridView.setAdapter(adapter);
            }
            adapter.setCircleEntity(entity);
            setAdapterCommentNum(entity.comment_num);
            adapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(entity.source_name)) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(entity.source_name);
        } else {
            sourceView.setVisibility(View.GONE);
        }
    }

    public void setUpView(UserInfoApi.BusinessCircleDynamicDetailResponse response, String dealStatus) {
        // Binds a detail response: the tag comes from bindDynamicTag, and the content further down
        // is plain title text without the span that bindContent adds.
        bindDynamicTag(response.type, dealStatus);

        if (previewList == null) {
            previewList = new ArrayList<VideoPicPreviewEntity>();
        } else {
            previewList.clear();
        }
        if (response.video != null) {
            previewList.addAll(response.video);
        }
        if (response.img != null) {
            VideoPicPreviewEntity preview;
            for (String url : response.img) {
                preview = new VideoPicPreviewEntity();
                preview.setPre_url(url);
                previewList.add(preview);
            }
        }
        gridView.setVisibility(View.VISIBLE);
        if (previewList == null || previewList.size() == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            if (previewList.size() == 1) {
                gridView.setNumColumns(1);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_360);
            } else if (previewList.size() == 4) {
                gridView.setNumColumns(2);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_298);
            } else {
                gridView.setNumColumns(3);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_452);
            }

            gridView.setLayoutParams(gridLayoutParams);

            if (adapter == null) {
                adapter = new BusCircleDynamicGridViewAdapter(previewList, context);
                gridView.setAdapter(adapter);
            }
        }
        // The adapter takes a UserBusinessCircleEntity, so title, location, check_time, nick_name,
        // comment_num, dynamic_id and customer_id are copied into a fresh one, and other fields
        // are not set here. This runs even when the grid is hidden, and the adapter is always
        // enabled.
        UserBusinessCircleEntity entity = new UserBusinessCircleEntity();
        entity.title = response.title;
        entity.location = response.location;
        entity.check_time = response.check_time;
        entity.nick_name = response.nick_name;
        entity.comment_num = response.comment_num;
        entity.dynamic_id = response.dynamic_id;
        entity.customer_id = response.customer_id;
        adapter.setCircleEntity(entity);
        adapter.setEnabled(true);
        adapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(response.source_name)) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(response.source_name);
        } else {
            sourceView.setVisibility(View.GONE);
        }
        // The target link shows only for the hangqing_publish type; its listener captures this
        // response, so a click jumps to its target_url.
        if (!TextUtils.isEmpty(response.type) && publishTypeTag.equals(response.type)) {
            targetView.setVisibility(View.VISIBLE);
            targetView.setOnClickListener(new BusinessCircleListDynamicView$1(this, response));
        } else {
            targetView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(response.title)) {
            contentView.setText(response.title);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

    }

    /**
     * Response type that makes the target link visible in the detail-response setUpView.
     */
    private static String publishTypeTag = "hangqing_publish";

    /**
     * Binds a list entity with selection flags: works like the two-argument overload, but the
     * adapter's enabled state follows selected, and the target and tag views are always hidden.
     */
    public void setUpView(UserBusinessCircleEntity entity, boolean selected, boolean clickable, String dealStatus) {
        bindContent(entity.type, entity.title, dealStatus);

        if (!TextUtils.isEmpty(entity.source_name)) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(entity.source_name);
        } else {
            sourceView.setVisibility(View.GONE);
        }

        if (previewList == null) {
            previewList = new ArrayList<VideoPicPreviewEntity>();
        } else {
            previewList.clear();
        }
        if (entity.video != null) {
            previewList.addAll(entity.video);
        }
        if (entity.img != null) {
            VideoPicPreviewEntity preview;
            for (String url : entity.img) {
                preview = new VideoPicPreviewEntity();
                preview.setPre_url(url);
                previewList.add(preview);
            }
        }
        gridView.setVisibility(View.VISIBLE);
        if (previewList == null || previewList.size() == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            if (previewList.size() == 1) {
                gridView.setNumColumns(1);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_360);
            } else if (previewList.size() == 4) {
                gridView.setNumColumns(2);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_298);
            } else {
                gridView.setNumColumns(3);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_452);
            }

            gridView.setLayoutParams(gridLayoutParams);

            if (adapter == null) {
                adapter = new BusCircleDynamicGridViewAdapter(previewList, context);
                gridView.setAdapter(adapter);
            }
            adapter.setCircleEntity(entity);
            setAdapterCommentNum(entity.comment_num);
            // Skips resetting the enabled state when a recycled view is rebound with the selected
            // state it already has. A non-clickable item always has it reset.
            if (expanded != selected || !clickable) {
                expanded = selected;//排重
                adapter.setEnabled(selected);
            }
            adapter.notifyDataSetChanged();
        }
        // Both views are hidden whatever the entity holds, so a view bound earlier by the response
        // overload loses its link and tag.
        targetView.setVisibility(View.GONE);
        dynamicTagView.setVisibility(View.GONE);
    }

    /**
     * Last selected value applied to the adapter; it starts false, so a first bind with selected
     * false and clickable true skips setEnabled.
     */
    private boolean expanded;

    /**
     * Does nothing when there is no adapter; initViews creates one and nothing shown clears it, so
     * the count normally reaches the adapter.
     */
    public void setAdapterCommentNum(int commentNum) {
        if (adapter != null) {
            adapter.setCommentNum(commentNum);
        }
    }

    public int getAdapterCommentNum() {
        if (adapter != null) {
            return adapter.getCommentNum();
        } else {
            return 0;
        }
    }

    /**
     * The "#"-prefixed tag shows only when the type maps to a tag with a non-empty name_full. For
     * example, name_full "X" shows "#X". Its color must be empty or a string Color.parseColor accepts;
     * an empty one keeps the view's own.
     */
    private void bindDynamicTag(String type, String dealStatus) {
        YmtTagEntity dynamicTag = null;
        String color = null;
        // An empty type skips the config lookup, which leaves dynamicTag null and hides the tag.
        if (!TextUtils.isEmpty(type)) {
            dynamicTag = YmtTagsConfigManager.getInstance().getDynamicTagByType(type);
        }
        StringBuilder builder = new StringBuilder();

        if (dynamicTag != null && !TextUtils.isEmpty(dynamicTag.name_full)) {
            builder.append("#" + dynamicTag.name_full);
            color = dynamicTag.color;
        }

        if (builder.length() > 0) {
            dynamicTagView.setVisibility(View.VISIBLE);
            dynamicTagView.setText(builder);
            if (!TextUtils.isEmpty(color)) {
                dynamicTagView.setTextColor(Color.parseColor(color));
            }
            // A new listener is set on every bind, so a click uses this bind's type and dealStatus
            // rather than those of an earlier bind.
            dynamicTagView.setOnClickListener(new BusinessCircleListDynamicView$2(this, type, dealStatus));
        } else {
            dynamicTagView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置内容视图及"查看全文"按钮
     *
     * @param type
     * @param content
     * @param dealStatus
     */
    private void bindContent(String type, String content, String dealStatus) {

        YmtTagEntity dynamicTag = null;
        if (!TextUtils.isEmpty(type)) {
            dynamicTag = YmtTagsConfigManager.getInstance().getDynamicTagByType(type);
        }
        // Null or empty content leaves the builder empty, and that hides the content view below.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(content)) {
            builder.append(content);
        }
        SpannableString tempSpan = new SpannableString(builder);
        if (!TextUtils.isEmpty(builder.toString())) {
            // The span covers the last four characters, exactly the length of the checked suffix;
            // for example, a 7-character text that ends with it gets a span from index 3 to 7.
            if (tempSpan.toString().endsWith("查看全文")) {
                tempSpan.setSpan(new BusinessCircleListDynamicView$3(this), tempSpan.length() - 4, tempSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentView.setText(tempSpan);
            contentView.setVisibility(View.VISIBLE);
            // LinkMovementMethod lets the ClickableSpan receive taps; it is set on each bind, even
            // when no span was added.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the inflated content TextView; changes made through it can be overwritten by the
     * next setUpView.
     */
    public TextView getContentView() {
        return contentView;
    }
}
