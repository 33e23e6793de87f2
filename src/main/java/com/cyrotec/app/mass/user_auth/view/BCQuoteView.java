/*
 * Renders a feed post that may quote another post. Both constructors inflate the layout and cache
 * the child views, and setUpView fills them from a UserBusinessCircleEntity. When source_info is
 * present, the text line shows the post's own content plus its forward chain, and the quoted block
 * is built from source_info. Otherwise the text line is hidden and the quoted block shows the
 * entity's own media, title and content. setHandleShieldForwardLinstener passes a listener on to
 * the embedded praise view.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.BCForwardEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.OnShowShieldFollowPopLinstener;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 转采内容显示联动
 */
public class BCQuoteView extends LinearLayout {

    /**
     * Shows the default icon, or the first preview item's image loaded as an imageSize square.
     */
    public ImageView picView;
    public ForwardTextView contentView;
    private TextView quoteTitleView;
    private TextView quoteContentView;
    private BCForwardCommentPraiseView praiseView;

    private RelativeLayout quoteLayout;
    private BusinessCircleListUserInfoView userInfoView;
    /**
     * Pixel value of the px_160 dimension, used as both width and height when PicUtil builds the
     * thumbnail URL.
     */
    private int imageSize;

    /**
     * Reused across binds and cleared at the start of each one; videos are added before images.
     */
    private List<VideoPicPreviewEntity> previewList = new ArrayList<>();

    public BCQuoteView(Context context) {
        super(context);
        initViews();
    }

    public BCQuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    /**
     * Called from both constructors; every view field setUpView touches is assigned here.
     */
    private void initViews() {
        inflate(getContext(), R.layout.bc_quote_view_layout, this);
        picView = (ImageView) findViewById(R.id.iv_pic);
        contentView = (ForwardTextView) findViewById(R.id.tv_content);
        userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.user_info);
        praiseView = (BCForwardCommentPraiseView) findViewById(R.id.bc_comment_praise_share);
        quoteTitleView = (TextView) findViewById(R.id.tv_quote_title);
        quoteContentView = (TextView) findViewById(R.id.tv_quote_content);
        imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.px_160);
        quoteLayout = (RelativeLayout) findViewById(R.id.rl_quote);
    }

    /**
     * 绑定动态数据；控件可见绑定数据，未使用的控件GONE掉；
     *
     * @param entity 要绑定的动态数据实体；
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String from, String stag) {
        //基本信息
        userInfoView.setData(entity, stag);
        // All four listeners are reset first so a rebound view never keeps closures over a
        // previous entity; the branch without source_info never sets contentView listeners, so
        // without this reset an old one would survive there.
        contentView.setOnClickListener(null);
        contentView.setOnItemClickListener(null);
        setOnClickListener(null);
        quoteLayout.setOnClickListener(null);
        praiseView.setUpData(entity, stag, from);

        // Defaults for the no-quote case; the quoted branch overwrites both with source_info
        // values.
        String quoteTitle = entity.title;
        String quoteContent = entity.content;

        contentView.setVisibility(VISIBLE);
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }

        if (entity.source_info != null) {
            StringBuffer text = new StringBuffer();
            text.append(entity.content);
            //设置转发的内容
            if (entity.forward_list != null && entity.forward_list.size() > 0) {
                // Each forward item with a display name adds a "//@name：" marker then its content;
                // an item without a name adds only its content.
                for (BCForwardEntity item : entity.forward_list) {
                    if (!TextUtils.isEmpty(item.display_name)) {
                        String name = "//@" + item.display_name + "：";
                        if (text.toString().length() + name.length() > 170) {
                            text.append("...");
                            break;
                        }
                        text.append(name);
                    }
                    text.append(item.content);
                }
                // The limit is 170 chars when forwards exist and 140 chars for plain content.
                contentView.setText(text.toString().length() > 170 ? text.toString().substring(0, 170) + "..." : text.toString());
            } else {
                contentView.setText(text.toString().length() > 140 ? text.toString().substring(0, 140) + "..." : text.toString());
            }

            //转发的内容的点击事件
            contentView.setOnItemClickListener(new ForwardTextView.OnItemClickListener() {
                @Override
                public void onItemClick(String name) {
                    BCForwardEntity bcForwardEntity = new BCForwardEntity();
                    // Drops the clicked name's first and last characters; the name must have at
                    // least two characters or substring throws. indexOf then locates the forward
                    // item through BCForwardEntity equality.
                    bcForwardEntity.display_name = name.substring(1, name.length() - 1);
                    int index = entity.forward_list.indexOf(bcForwardEntity);
                    // An unmatched name gives -1, and nothing is opened.
                    if (index != -1) {
                        PluginWorkHelper.showUserCard(entity.forward_list.get(index).customer_id, YmtPluginApp.getInstance().getCurrentPage(), entity.dynamic_id, entity.getStag());
                    }
                }
            });
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    //点转发内容的点击事件
                    if (!TextUtils.isEmpty(entity.target_url)) {
                        PluginWorkHelper.jump(entity.target_url);
                    }
                }
            });
            //组织要引用的内容
            if (entity.source_info.video != null) {
                // Because videos come first, a video preview supplies the thumbnail whenever one
                // exists.
                previewList.addAll(entity.source_info.video);
            }
            if (entity.source_info.img != null) {
                for (String imgUrl : entity.source_info.img) {
                    VideoPicPreviewEntity item = new VideoPicPreviewEntity();
                    item.setPre_url(imgUrl);
                    previewList.add(item);
                }
            }
            quoteTitle = entity.source_info.title;
            quoteContent = entity.source_info.content;
            // A click on the quoted block opens the source post's URL, while a click on the text
            // opens the entity's own URL.
            quoteLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    //点击引用内容数整体的点击事件
                    if (!TextUtils.isEmpty(entity.source_info.target_url)) {
                        PluginWorkHelper.jump(entity.source_info.target_url);
                    }
                }
            });
        } else {
            // With no quote there is no forward text, so the line is hidden.
            contentView.setVisibility(GONE);
            if (entity.video != null) {
                previewList.addAll(entity.video);
            }
            if (entity.img != null) {
                for (String imgUrl : entity.img) {
                    VideoPicPreviewEntity item = new VideoPicPreviewEntity();
                    item.setPre_url(imgUrl);
                    previewList.add(item);
                }
            }
            quoteLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalLog.log(v);
                    //点击整体的点击事件
                    if (!TextUtils.isEmpty(entity.target_url)) {
                        PluginWorkHelper.jump(entity.target_url);
                    }
                }
            });
        }
        //设置图片
        picView.setImageResource(R.drawable.default_supply_icon);
        // The default icon is set just before this so a recycled view never shows the previous
        // image; it stays when the list is empty or the first item has no preview URL.
        String picUrl;
        if (previewList != null && previewList.size() > 0 && !TextUtils.isEmpty(previewList.get(0).getPre_url())) {
            picUrl = PicUtil.PicUrlParse(previewList.get(0).getPre_url(), imageSize, imageSize);
            ImageLoadManager.loadImage(getContext(), picUrl, picView);
        }

        //标题
        if (!TextUtils.isEmpty(quoteTitle)) {
            // The title and content rows use the same rule: null or empty text makes the row GONE
            // so the layout collapses.
            quoteTitleView.setText(quoteTitle);
            quoteTitleView.setVisibility(View.VISIBLE);
        } else {
            quoteTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(quoteContent)) {
            quoteContentView.setText(quoteContent);
            quoteContentView.setVisibility(View.VISIBLE);
        } else {
            quoteContentView.setVisibility(View.GONE);
        }

        // A click anywhere else on the card also opens the entity's target_url, and does nothing
        // when that URL is empty.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalLog.log(v);
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
            }
        });
    }

    public void setHandleShieldForwardLinstener(OnShowShieldFollowPopLinstener handleShieldFollowPopLinstener) {
        // The null check means a listener set before the praise view exists is dropped.
        if (praiseView != null) {
            praiseView.setHandleShieldForwardLinstener(handleShieldFollowPopLinstener);
        }
    }
}
