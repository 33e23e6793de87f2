/*
 * Builds one search-result row for a business circle entity: a title, optional content, a nickname
 * with view count, and a grid of video and image previews. initView inflates the layout once and
 * works out a per-item width from the screen width. setUpData is called for each entity and
 * rewrites every field, so nothing from an earlier bind remains. It clears the shared picList and
 * refills it with videos and then images, and the list size sets the grid width and column count.
 * A tap on a grid item or on the row itself opens entity.target_url, with fast repeated taps
 * ignored.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.BusCircleSearchGridViewAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.ExpandableHeightGridView;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleSearchMultiPicView extends LinearLayout {
    private TextView titleView;//标题
    private TextView browseView;//浏览量
    private TextView contentView;//内容
    private ExpandableHeightGridView gridView;

    private BusCircleSearchGridViewAdapter adapter;//适配
    private List<VideoPicPreviewEntity> picList = new ArrayList<>();//视频图片集合
    private LinearLayout.LayoutParams gridLayoutParams;//用于调整gridView的布局参数，动态显示个数

    private int itemWidth;
    private int itemHeight;
    private int titleMaxLines;

    public BusinessCircleSearchMultiPicView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleSearchMultiPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_business_circle_search_multi_layout, this);
        titleView = (TextView) findViewById(R.id.tv_search_title);
        // Stores the layout's own line limit so setUpData can restore it after a bind with content
        // has cut the title to one line.
        titleMaxLines = titleView.getMaxLines();
        browseView = (TextView) findViewById(R.id.tv_browse);
        contentView = (TextView) findViewById(R.id.tv_search_content);
        gridView =  findViewById(R.id.gv_search_view);

        // Three items share the screen width minus the px_72 margin; for example, a 1080 px screen
        // with px_72 at 72 px gives (1080 - 72) / 3 = 336 px per item.
        itemWidth = (DisplayUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px_72)) / 3;
        // Keeps a 225:146 aspect ratio, multiplying before dividing so integer division loses
        // less; 336 * 146 / 225 = 218.
        itemHeight = itemWidth * 146 / 225;
        // Keeps the grid's params object so each bind can change its width and apply it again; the
        // cast needs the grid's parent to be a LinearLayout.
        gridLayoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
    }

    public void setUpData(UserBusinessCircleEntity entity) {

        // An empty title clears the text from the previous bind.
        if (!TextUtils.isEmpty(entity.title)) {
            titleView.setText(Html.fromHtml(entity.title));
        } else {
            titleView.setText("");
        }

        // With content shown, the title is held to one line; without content, the title gets its
        // original limit back and the content view leaves the layout.
        if (!TextUtils.isEmpty(entity.content)) {
            contentView.setText(Html.fromHtml(entity.content));
            contentView.setVisibility(VISIBLE);
            titleView.setMaxLines(1);
        } else {
            contentView.setVisibility(GONE);
            titleView.setMaxLines(titleMaxLines);
        }

        // The count follows the nickname after a space, then the 浏览 label; a zero or negative
        // count shows the nickname alone.
        if (entity.check_time > 0) {
            browseView.setText(entity.nick_name + " " + entity.check_time + "浏览");
        } else {
            browseView.setText(entity.nick_name);
        }

        if (picList == null) {
            picList = new ArrayList<>();
        } else {
            picList.clear();
        }

        // Videos go in first, so the grid lists videos before images.
        if (entity.video != null) {
            picList.addAll(entity.video);
        }
        if (entity.img != null) {
            for (String url : entity.img) {
                // Each image URL becomes a preview entity with only pre_url set.
                VideoPicPreviewEntity picEntity = new VideoPicPreviewEntity();
                picEntity.setPre_url(url);
                picList.add(picEntity);
            }
        }

        // Reset to three columns on every bind, because a two-item entity switches this to two.
        // With any count other than two, the width is set for three columns.
        gridView.setNumColumns(3);
        if (picList != null && picList.size() == 2) {
            // Exactly two items get two columns and a width of two items plus the px_28 gap, so
            // the grid does not stretch across three slots; 336 * 2 + 28 = 700 in the example
            // above.
            gridLayoutParams.width = itemWidth * 2 + getResources().getDimensionPixelSize(R.dimen.px_28);
            gridView.setNumColumns(2);
        } else {
            // 336 * 3 + 42 = 1050 in the same example.
            gridLayoutParams.width = itemWidth * 3 + getResources().getDimensionPixelSize(R.dimen.px_42);
        }

        gridView.setLayoutParams(gridLayoutParams);//加载布局参数
        // A new adapter is built on every bind from the refilled picList; the entity is passed
        // after setAdapter, so notifyDataSetChanged redraws the items with it.
        adapter = new BusCircleSearchGridViewAdapter(picList, getContext(), 3);
        gridView.setAdapter(adapter);
        adapter.setCircleEntity(entity);
        adapter.notifyDataSetChanged();

        // Each bind replaces both listeners, so a click always uses the entity from the most
        // recent bind.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Repeated fast taps on grid items are dropped before any jump.
                if (XClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // This double-click check is keyed by this view's hash code and the clicked view,
                // unlike the grid's check, which takes no arguments.
                if (XClickUtil.isFastDoubleClick(hashCode(),view)) {
                    return;
                }

                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
            }
        });
    }
}
