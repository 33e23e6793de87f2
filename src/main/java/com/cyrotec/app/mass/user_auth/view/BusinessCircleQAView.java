/*
 * Fills the question-and-answer block of a user's business-circle section. setUpView turns the
 * entity's videos and image URLs into one preview list and shows it in a grid of one or two
 * columns sized from dimension resources. It also wires the grid-item and ask-text listeners and
 * sets the content, nickname and answer count. The preview list and the grid adapter are kept
 * across calls and reused rather than rebuilt.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.BusCircleItemGridViewAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户首页问答视图
 *
 */
public class BusinessCircleQAView extends LinearLayout {

    public CircleImageView avatarView;//图像
    public TextView contentText;    //问答内容
    public TextView qaCountText;    //问答个数
    public TextView wantQaText;    //我想问

    public TextView nickNameText;    //昵称
    public ExpandableHeightGridView qaGridView;    //问答视频图片gridview

    /**
     * The same list object lasts for the life of the view; setUpView clears and refills it rather
     * than replacing it, so the object given to the adapter on the first call is the one refilled
     * later.
     */
    private List<VideoPicPreviewEntity> previewList = new ArrayList<>();
    private BusCircleItemGridViewAdapter adapter; //商圈gridview adapter
    private RelativeLayout.LayoutParams layoutParams;

    public BusinessCircleQAView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleQAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_business_circle_qa_layout, this);
        avatarView = (CircleImageView) findViewById(R.id.item_avatar_click);
        contentText = (TextView) findViewById(R.id.tv_content);
        qaCountText = (TextView) findViewById(R.id.tv_qa_count);
        wantQaText = (TextView) findViewById(R.id.tv_i_want_qa);
        nickNameText = (TextView) findViewById(R.id.tv_nick_name);
        qaGridView = (ExpandableHeightGridView) findViewById(R.id.gv_qa_view);
    }

    /**
     * entity must be non-null, because it is read straight away with no check.
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String clickLabel, final String pageSource) {

        //item宽高及间距取自尺寸资源
        int verticalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.px_10);
        int itemWidth = getContext().getResources().getDimensionPixelSize(R.dimen.px_144);
        int itemHeight = itemWidth;

        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }
        if (entity.video != null) {
            previewList.addAll(entity.video);//视频
        }
        if (entity.img != null) {
            //图片
            for (String url : entity.img) {
                // Each image URL becomes a preview entry with only pre_url set, added after all
                // the videos, so videos always come first in the grid.
                VideoPicPreviewEntity info = new VideoPicPreviewEntity();
                info.setPre_url(url);
                previewList.add(info);
            }
        }
        qaGridView.setVisibility(VISIBLE);
        qaGridView.setOnItemClickListener(new BusinessCircleQAView$1(this, entity, clickLabel, pageSource));
        wantQaText.setOnClickListener(new BusinessCircleQAView$2(this, entity, clickLabel, pageSource));

        // The cast requires the grid's parent in the layout to be a RelativeLayout; otherwise it
        // throws ClassCastException.
        layoutParams = (RelativeLayout.LayoutParams) qaGridView.getLayoutParams();
        if (previewList != null && previewList.size() != 0) {
            qaGridView.setVisibility(VISIBLE);
            if (previewList.size() == 1) {
                layoutParams.width = itemWidth;
                qaGridView.setLayoutParams(layoutParams);
                qaGridView.setNumColumns(previewList.size());

            } else {
                // Two or more items use two columns whose total width is two items plus one gap;
                // for example, itemWidth 100 px and spacing 10 px give 210 px, and further items
                // wrap onto more rows.
                layoutParams.width = itemWidth * 2 + verticalSpacing;
                qaGridView.setLayoutParams(layoutParams);
                qaGridView.setNumColumns(2);
            }
            // The adapter is created only on the first call that has content; later calls reuse it
            // and only update its label and notify it.
            if (adapter == null) {
                adapter = new BusCircleItemGridViewAdapter(previewList, itemWidth, itemHeight, 2, getContext());
                qaGridView.setAdapter(adapter);
            }
            adapter.setLabel(entity.getStag());//适用于一个居中两个两个展示
            adapter.notifyDataSetChanged();
        } else {
            qaGridView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(entity.content)) {
            contentText.setText(entity.content);
            contentText.setVisibility(VISIBLE);
        } else {
            contentText.setVisibility(GONE);
        }
        nickNameText.setText(entity.nick_name);
        // The count is followed by the answer suffix, so 3 becomes 3回答.
        qaCountText.setText(entity.comment_num + "回答");
    }
}
