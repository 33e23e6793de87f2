/*
 * Renders a normal feed entry. The constructors inflate the layout, size grid cells to a third of
 * the usable screen width and attach a grid adapter over mediaList, and setUpView then binds one
 * UserBusinessCircleEntity. setUpView builds the main text from the post and its forward chain.
 * When source_info exists it shows the source post's text and media in a grey box, otherwise the
 * post's own media, and it picks grid columns and width from the media count. Taps on text, box or
 * row open target URLs or user cards through PluginWorkHelper, and the setters pass listeners and
 * the comment count on to the adapter or child views.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.BusCircleNormalGridViewAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.BCForwardEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.mass.user_auth.linstener.OnImageVideoClickListener;
import com.cyrotec.app.mass.user_auth.linstener.OnShowShieldFollowPopLinstener;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.ExpandableHeightGridView;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 正常显示商机
 */
public class BCNormalView extends LinearLayout {

    private BCForwardCommentPraiseView praiseView;

    private ForwardTextView contentView;
    private ForwardTextView forwardContentView;
    private LinearLayout forwardLayout;
    private ExpandableHeightGridView gridView;
    private BusCircleNormalGridViewAdapter adapter;
    private Context context;
    /**
     * Width of one grid cell in pixels, computed once in initViews and reused both by the adapter
     * and for the grid width.
     */
    private int itemWidth;
    /**
     * The grid's own layout params, changed in setUpView and reapplied with setLayoutParams.
     */
    private LinearLayout.LayoutParams gridViewParams;

    private boolean isRegistViewedListener = false;

    /**
     * Media shown in the grid; setUpView refills this same list on every call.
     */
    private List<VideoPicPreviewEntity> mediaList;

    private BusinessCircleListUserInfoView userInfoView;

    private static String publishTag = "hangqing_publish";

    public BCNormalView(Context context) {
        super(context);
        this.context = context;
        mediaList = new ArrayList<>();
        initViews();
    }

    public BCNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mediaList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.bc_normal_view_layout, this);
        contentView = (ForwardTextView) findViewById(R.id.tv_content);
        forwardContentView = (ForwardTextView) findViewById(R.id.tv_forward_content);
        gridView = (ExpandableHeightGridView) findViewById(R.id.gv_dynamic_view);
        gridViewParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.user_info);
        forwardLayout = (LinearLayout) findViewById(R.id.ll_forward);

        // Screen width minus the px_84 margin, split three ways with integer division; e.g. a 1080
        // px screen with an 84 px margin gives 332 px per cell.
        itemWidth = (DisplayUtil.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.px_84)) / 3;
        adapter = new BusCircleNormalGridViewAdapter(mediaList, context, itemWidth);
        gridView.setAdapter(adapter);
        praiseView = (BCForwardCommentPraiseView) findViewById(R.id.bc_comment_praise_share);
    }


    public void setUpView(final UserBusinessCircleEntity entity, String pageName, final String source) {
        userInfoView.setData(entity, source);
        praiseView.setUpData(entity, source, pageName);


        // Clears handlers from an earlier setUpView call. contentView's item listener is set again
        // only when the entity has forwards, so without this a stale one would stay.
        contentView.setOnClickListener(null);
        contentView.setOnItemClickListener(null);
        forwardContentView.setOnClickListener(null);
        forwardContentView.setOnItemClickListener(null);
        BCNormalView.this.setOnClickListener(null);
        forwardLayout.setOnClickListener(null);

        // 外层内容
        StringBuffer sb = new StringBuffer();
        String forwardText;
        if (!TextUtils.isEmpty(entity.content)) {
            sb.append(entity.content);
        }
        // 显示转发内容，需要转发层级大于0
        if (entity.forward_list != null && entity.forward_list.size() > 0) {

            // Same flattening as for a deleted post: each forward adds "//@name：" plus its
            // content, a prefix that would pass 170 characters is replaced by "..." and ends the
            // loop, and the whole string is capped again at 170 below.
            for (BCForwardEntity forwardBean : entity.forward_list) {
                if (!TextUtils.isEmpty(forwardBean.display_name)) {
                    String appendForwardContent = "//@" + forwardBean.display_name + "：";
                    if ((sb.toString().length() + appendForwardContent.length()) > 170) {//截取170个字
                        sb.append("...");
                        break;
                    } else {
                        sb.append(appendForwardContent);
                    }
                }
                sb.append(forwardBean.content);
            }

            forwardText = sb.toString().length() > 170 ? sb.toString().substring(0, 170).concat("...") : sb.toString();
            contentView.setText(forwardText);
            contentView.setOnItemClickListener(new ForwardTextView.OnItemClickListener() {
                @Override
                public void onItemClick(String str) {
                    BCForwardEntity forwardEntity = new BCForwardEntity();
                    // The tapped token loses its first and last character and the rest is matched
                    // against forward_list via BCForwardEntity's equals; only a match opens that
                    // forwarder's user card.
                    forwardEntity.display_name = str.substring(1, str.length() - 1);
                    int index = entity.forward_list.indexOf(forwardEntity);
                    if (index != -1) {
                        forwardEntity = entity.forward_list.get(index);
                        PluginWorkHelper.showUserCard(forwardEntity.customer_id, YmtPluginApp.getInstance().getCurrentActivity(), entity.dynamic_id, entity.getStag());
                    }
                }
            });
        } else {
            // Without forwards the cap is 140 instead of 170: e.g. 150 characters show as the
            // first 140 plus "...".
            forwardText = sb.toString().length() > 140 ? sb.toString().substring(0, 140).concat("...") : sb.toString();
            contentView.setText(forwardText);
        }

        // The text view is hidden when the built text is empty, e.g. for a post with no content
        // and no forwards.
        if (!TextUtils.isEmpty(sb.toString())) {
            contentView.setVisibility(VISIBLE);
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    if (!TextUtils.isEmpty(entity.target_url)) {
                        PluginWorkHelper.jump(entity.target_url);
                    }
                }
            });
        } else {
            contentView.setVisibility(GONE);
        }


        /***
         * 初始化媒体资源数据
         */
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        } else {
            mediaList.clear();
        }
        StringBuffer forwardSb = new StringBuffer();
        //原始内容不为空，显示原始内容和媒体资源
        if (entity.source_info != null) {
            forwardLayout.setBackgroundResource(R.color.color_f5f5f5);

            // The source box text starts with "@nick_name：" followed by the source content and is
            // capped at 140 characters.
            forwardSb.append("@" + entity.source_info.nick_name + "：");
            forwardSb.append(entity.source_info.content);

            forwardContentView.setVisibility(VISIBLE);

            String forwardSbStr = forwardSb.toString().length() > 140 ? forwardSb.toString().substring(0, 140).concat("...") : forwardSb.toString();
            forwardContentView.setText(forwardSbStr);
            forwardContentView.setOnItemClickListener(new ForwardTextView.OnItemClickListener() {
                @Override
                public void onItemClick(String str) {
                    // Every tapped token opens the source author's card; customer_id is a string
                    // here and must parse as a long.
                    PluginWorkHelper.showUserCard(Long.parseLong(entity.source_info.customer_id), YmtPluginApp.getInstance().getCurrentActivity(), entity.dynamic_id, entity.getStag());
                }
            });
            forwardContentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    if (!TextUtils.isEmpty(entity.source_info.target_url)) {
                        PluginWorkHelper.jump(entity.source_info.target_url);
                    }
                }
            });

            //源动态的视频
            if (entity.source_info.video != null) {
                // For a forward, the grid shows the source post's media, videos first and then
                // images, each image wrapped as a preview entity holding only its URL.
                mediaList.addAll(entity.source_info.video);
            }
            //源动态的图片
            if (entity.source_info.img != null) {
                for (String s : entity.source_info.img) {
                    VideoPicPreviewEntity previewEntity = new VideoPicPreviewEntity();
                    previewEntity.setPre_url(s);
                    mediaList.add(previewEntity);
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
            // Without a source post the box gets a white background and no text, and the grid
            // takes the entry's own videos and then images.
            forwardLayout.setBackgroundResource(R.color.white);

            forwardContentView.setVisibility(GONE);
            //原动态视频
            if (entity.video != null) {
                mediaList.addAll(entity.video);
            }

            //原动态图片
            if (entity.img != null) {
                for (String s : entity.img) {
                    VideoPicPreviewEntity previewEntity = new VideoPicPreviewEntity();
                    previewEntity.setPre_url(s);
                    mediaList.add(previewEntity);
                }
            }

            //原动态点击
            forwardLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    if (!TextUtils.isEmpty(entity.target_url)) {
                        PluginWorkHelper.jump(entity.target_url);
                    }
                }
            });
        }

        //重新布局数据
        gridView.setVisibility(VISIBLE);
        // Both are reset to visible because a previous call may have hidden them. With no media
        // the grid hides, and the box hides too when there is no source text, which happens only
        // when source_info is null.
        forwardLayout.setVisibility(VISIBLE);
        if (mediaList == null || mediaList.size() == 0) {
            gridView.setVisibility(GONE);
            if (TextUtils.isEmpty(forwardSb.toString())) {
                forwardLayout.setVisibility(GONE);
            }
        } else {
            // Columns follow the count: 1 item gets one column of fixed px_410 width, 2 or 4 get
            // two columns, and any other count gets three, with px_10 or px_20 added to the summed
            // cell widths.
            if (mediaList.size() == 1) {
                gridView.setNumColumns(1);
                gridViewParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_410);
            } else if (mediaList.size() == 4 || mediaList.size() == 2) {
                gridView.setNumColumns(2);
                gridViewParams.width = itemWidth * 2 + context.getResources().getDimensionPixelSize(R.dimen.px_10);
            } else {
                gridView.setNumColumns(3);
                gridViewParams.width = itemWidth * 3 + context.getResources().getDimensionPixelSize(R.dimen.px_20);

                //5个item补齐一个空view
                if (mediaList.size() == 5) {
                    VideoPicPreviewEntity previewEntity = new VideoPicPreviewEntity();
                    mediaList.add(previewEntity);
                }
                // Seven or eight items are padded with blanks up to 9, e.g. 9 - 7 = 2 blanks; 9 or
                // more get none because the loop bound is then zero or negative.
                if (mediaList.size() > 6) {
                    int size = mediaList.size();
                    for (int i = 0; i < 9 - size; i++) {
                        VideoPicPreviewEntity previewEntity = new VideoPicPreviewEntity();
                        mediaList.add(previewEntity);
                    }
                }
            }

            gridView.setLayoutParams(gridViewParams);

            if (adapter == null) {
                adapter = new BusCircleNormalGridViewAdapter(mediaList, context, itemWidth);
                gridView.setAdapter(adapter);
            }
            // The adapter receives the entity whose media it shows: the source post for a forward,
            // the entry itself otherwise.
            if (entity.source_info != null) {
                adapter.setCircleEntity(entity.source_info);
            } else {
                adapter.setCircleEntity(entity);
            }
            // The comment count is set before notifyDataSetChanged so the refreshed cells use it.
            setAdapterCommentNum(entity.comment_num);
            adapter.notifyDataSetChanged();
        }

        // A tap elsewhere on the row logs a dynamic_go_click event with the entry's style and the
        // caller's source before opening target_url.
        BCNormalView.this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalLog.log(v);
                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
            }
        });
    }

    /**
     * 设置图片内容的评论人数
     */
    public void setAdapterCommentNum(int commentNums){
        if (adapter!=null){
            adapter.setCommentNum(commentNums);
        }
    }
    public int getAdapterCommentNum(){
        // Returns 0 when there is no adapter.
        return adapter!=null?adapter.getCommentNum():0;
    }
    /**
     * 设置点击热卖的监听事件
     */
    public void setBuyHotLinstener(BuyHotListener onBuyHotDetailListener) {
        if (userInfoView!=null){
            userInfoView.setBuyHotListener(onBuyHotDetailListener);
        }
    }

    /**
     * 设置转发屏蔽接口的监听
     */
    public void setHandleShieldForwardLinstener(OnShowShieldFollowPopLinstener handleShieldForwardLinstener){
        if (praiseView!=null){
            praiseView.setHandleShieldForwardLinstener(handleShieldForwardLinstener);
        }
    }

    public void setOnImageVideoClickListener(OnImageVideoClickListener l) {
        // A null listener is ignored, so any earlier one stays on the adapter.
        if (l != null && adapter != null) adapter.setClickListener(l);
    }

}
