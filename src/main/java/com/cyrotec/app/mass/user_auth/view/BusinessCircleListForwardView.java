/*
 * Compound list item that inflates a business-circle layout and binds either a detail response or
 * a UserBusinessCircleEntity to it. Each setUpView refills the shared pictures list with videos
 * first and then images. It then picks the grid's column count and width from the item count and
 * notifies the grid adapter created in initViews. Entity binds also pass the entity to the
 * user-info, comment-browse and comment sub-views. The click listeners installed by the binds open
 * the detail, target-link or topic screen through the stored context.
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
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.view.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleListForwardView extends LinearLayout {

    private TextView tagView;
    private BusinessCircleListUserInfoView userInfoView;
    private ExpandableHeightGridView imageGridView;

    /**
     * Params read from imageGridView in initViews; each bind changes only their width and
     * reapplies them with setLayoutParams.
     */
    private LinearLayout.LayoutParams gridLayoutParams;

    private BusinessCircleCommentBrowseView commentBrowseView;
    private TextView sourceView;
    private TextView targetView;
    private BusinessCircleListCommentView commentView;
    private ForwardTextView contentTextView;
    private BusCircleDynamicGridViewAdapter gridAdapter;
    /**
     * Type value that, in the response bind, makes targetView visible with a target_url click
     * handler.
     */
    private static String publishType = "hangqing_publish";

    /**
     * List passed to the grid adapter in initViews; binds clear and refill this same instance
     * instead of replacing it, then call notifyDataSetChanged.
     */
    private List<VideoPicPreviewEntity> pictures = new ArrayList<>();
    /**
     * Constructor context; the click listener classes read it to start activities.
     */
    Context context;
    private boolean visibleFlag;
    private LinearLayout gridContainer;

    public BusinessCircleListForwardView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BusinessCircleListForwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * The layout is inflated into this LinearLayout before any lookup. gridLayoutParams can only
     * be read once imageGridView is found. The adapter is bound once here, so later binds only
     * need to refill pictures.
     */
    private void initViews() {
        inflate(getContext(), R.layout.new_business_circle_forward_view_layout, this);
        contentTextView = (ForwardTextView) findViewById(R.id.tv_dynamic_view);
        imageGridView = (ExpandableHeightGridView) findViewById(R.id.gv_dynamic_view);
        gridContainer = (LinearLayout) findViewById(R.id.ll_dynamic_view);
        sourceView = (TextView) findViewById(R.id.tv_sourse);
        targetView = (TextView) findViewById(R.id.tv_target);
        tagView = (TextView) findViewById(R.id.tv_dynamic_tag);
        gridLayoutParams = (LinearLayout.LayoutParams) imageGridView.getLayoutParams();
        gridAdapter = new BusCircleDynamicGridViewAdapter(pictures, context);
        imageGridView.setAdapter(gridAdapter);

        userInfoView =  (BusinessCircleListUserInfoView)findViewById(R.id.user_info);

        commentBrowseView = (BusinessCircleCommentBrowseView) findViewById(R.id.bc_comment_browse);
        commentView = (BusinessCircleListCommentView) findViewById(R.id.bc_comment);

    }

    /**
     * Binds a detail response: tag label, pictures grid, source label, target link and title.
     * Unlike the entity binds, it installs no click listener on the row or its title. It also
     * hands the adapter an entity copied from seven response fields even when there are no
     * pictures, and always enables the adapter.
     */
    public void setUpView(UserInfoApi.BusinessCircleDynamicDetailResponse data, String mStag) {
        bindTag(data.type, mStag);

        if (pictures == null) {
            pictures = new ArrayList<>();
        } else {
            pictures.clear();
        }

        if (data.video != null) {
            pictures.addAll(data.video);
        }
        if (data.img != null) {
            for (String imgUrl : data.img) {
                VideoPicPreviewEntity imgItem = new VideoPicPreviewEntity();
                imgItem.setPre_url(imgUrl);
                pictures.add(imgItem);
            }
        }
        // The grid is made visible first and hidden below only when the list is empty, so a view
        // hidden by an earlier empty bind shows again.
        imageGridView.setVisibility(View.VISIBLE);
        // 1 item uses 1 column at px_360 wide, and exactly 4 items use a 2x2 grid at px_298. Any
        // other count uses 3 columns at px_452, so 5 items give one row of 3 and one row of 2.
        if (pictures != null && pictures.size() != 0) {
            if (pictures.size() == 1) {
                imageGridView.setNumColumns(1);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_360);
            } else if (pictures.size() == 4) {
                imageGridView.setNumColumns(2);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_298);
            } else {
                imageGridView.setNumColumns(3);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_452);
            }
            imageGridView.setLayoutParams(gridLayoutParams);
            if (gridAdapter == null) {
                gridAdapter = new BusCircleDynamicGridViewAdapter(pictures, context);
                imageGridView.setAdapter(gridAdapter);
            }

        } else {
            imageGridView.setVisibility(View.GONE);
        }


        // The adapter's entity carries only these seven response fields; video, img and the other
        // fields are not copied.
        UserBusinessCircleEntity userBusinessCircleEntity = new UserBusinessCircleEntity();
        userBusinessCircleEntity.title = data.title;
        userBusinessCircleEntity.location = data.location;
        userBusinessCircleEntity.check_time = data.check_time;
        userBusinessCircleEntity.nick_name = data.nick_name;
        userBusinessCircleEntity.comment_num = data.comment_num;
        userBusinessCircleEntity.dynamic_id = data.dynamic_id;
        userBusinessCircleEntity.customer_id = data.customer_id;
        gridAdapter.setCircleEntity(userBusinessCircleEntity);
        gridAdapter.setEnabled(true);
        gridAdapter.notifyDataSetChanged();


        if (!TextUtils.isEmpty(data.source_name)) {
            sourceView.setVisibility(VISIBLE);
            sourceView.setText(data.source_name);
        } else {
            sourceView.setVisibility(GONE);
        }

        // Only a type equal to publishType shows targetView; its new listener captures this
        // response and opens target_url.
        if (!TextUtils.isEmpty(data.type) && publishType.equals(data.type)) {
            targetView.setVisibility(VISIBLE);
            targetView.setOnClickListener(new BusinessCircleListForwardView$1(this, data));

        } else {
            targetView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(data.title)) {
            contentTextView.setText(data.title);
            contentTextView.setVisibility(VISIBLE);
        } else {
            contentTextView.setVisibility(GONE);
        }

    }


    /**
     * Binds an entity with plain title text. The sub-views get the entity and isCheck, topic items
     * in the title show a toast, and clicks on the row or the title open the dynamic detail page
     * with isCheck as the stat source. This overload does not touch tagView or targetView, so they
     * keep whatever an earlier bind set.
     */
    public void setUpView(UserBusinessCircleEntity entity, String mStag,String isCheck) {
        userInfoView.setData(entity,isCheck);
        commentBrowseView.setData(entity,isCheck, mStag);

        commentView.setUpView(entity,isCheck);

        contentTextView.setText(entity.title);
        contentTextView.setOnItemClickListener(new BusinessCircleListForwardView$2(this));

        if (pictures == null) {
            pictures = new ArrayList<>();
        }

        pictures.clear();


        if (entity.video != null) {
            pictures.addAll(entity.video);
        }
        if (entity.img != null) {
            for (String imgUrl : entity.img) {
                VideoPicPreviewEntity imgItem = new VideoPicPreviewEntity();
                imgItem.setPre_url(imgUrl);
                pictures.add(imgItem);
            }
        }

        imageGridView.setVisibility(View.VISIBLE);
        if (pictures != null && pictures.size() != 0) {
            if (pictures.size() == 1) {
                imageGridView.setNumColumns(1);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_360);
            } else if (pictures.size() == 4) {
                imageGridView.setNumColumns(2);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_298);
            } else {
                imageGridView.setNumColumns(3);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_452);
            }
            imageGridView.setLayoutParams(gridLayoutParams);
            if (gridAdapter == null) {
                gridAdapter = new BusCircleDynamicGridViewAdapter(pictures, context);
                imageGridView.setAdapter(gridAdapter);
            }
            // The entity and comment count reach the adapter only when there are pictures; an
            // empty bind leaves the adapter with the previous entity.
            gridAdapter.setCircleEntity(entity);
            setAdapterCommentNum(entity.comment_num);

            gridAdapter.notifyDataSetChanged();
        } else {
            imageGridView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entity.source_name)) {
            sourceView.setVisibility(VISIBLE);
            sourceView.setText(entity.source_name);
        } else {
            sourceView.setVisibility(GONE);
        }

        // setOnClickListener replaces any earlier listener, so clicks always use the entity from
        // the latest bind.
        this.setOnClickListener(new BusinessCircleListForwardView$3(this, entity, isCheck));

        contentTextView.setOnClickListener(new BusinessCircleListForwardView$4(this, entity, isCheck));
    }



    /**
     * Binds an entity with a spanned title. The grid is filled as in the other binds, and the
     * adapter's enabled state follows isExpend under the rule below. targetView and tagView are
     * hidden, and clicks on the row or the title open the dynamic detail page with isCheck as the
     * stat source.
     */
    public void setUpView(UserBusinessCircleEntity entity, boolean isExpend,boolean needRefresh,String mStag,String isCheck) {
        userInfoView.setData(entity,isCheck);
        commentBrowseView.setData(entity,isCheck, mStag);

        commentView.setUpView(entity,isCheck);
        // bindContent sets the title as spanned text, making a trailing 查看全文 marker a clickable
        // span.
        bindContent(entity.type, entity.title, mStag);

        if (!TextUtils.isEmpty(entity.source_name)) {
            sourceView.setVisibility(VISIBLE);
            sourceView.setText(entity.source_name);
        } else {
            sourceView.setVisibility(GONE);
        }


        if (pictures == null) {
            pictures = new ArrayList<>();
        } else {
            pictures.clear();
        }
        if (entity.video != null) {
            pictures.addAll(entity.video);
        }
        if (entity.img != null) {
            for (String imgUrl : entity.img) {
                VideoPicPreviewEntity imgItem = new VideoPicPreviewEntity();
                imgItem.setPre_url(imgUrl);
                pictures.add(imgItem);
            }
        }

        imageGridView.setVisibility(View.VISIBLE);
        if (pictures != null && pictures.size() != 0) {
            if (pictures.size() == 1) {
                imageGridView.setNumColumns(1);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_360);
            } else if (pictures.size() == 4) {
                imageGridView.setNumColumns(2);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_298);
            } else {
                imageGridView.setNumColumns(3);
                gridLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px_452);
            }
            imageGridView.setLayoutParams(gridLayoutParams);
            if (gridAdapter == null) {
                gridAdapter = new BusCircleDynamicGridViewAdapter(pictures, context);
                imageGridView.setAdapter(gridAdapter);
            }
            gridAdapter.setCircleEntity(entity);
            setAdapterCommentNum(entity.comment_num);

            // The enabled state is updated only when the expand state changes or needRefresh is
            // false. The grid is notified on every bind because pictures was refilled.
            if (expanded != isExpend || !needRefresh) {
                // expanded starts false, so a first bind with isExpend true enables the adapter.
                // Repeating isExpend true with needRefresh true then skips the call, while
                // needRefresh false reapplies it on every bind.
                expanded = isExpend;
                gridAdapter.setEnabled(isExpend);
            }
            gridAdapter.notifyDataSetChanged();
        } else {
            imageGridView.setVisibility(View.GONE);
        }
        // Both views are hidden here whatever an earlier bind of this view showed.
        targetView.setVisibility(GONE);

        tagView.setVisibility(GONE);


        this.setOnClickListener(new BusinessCircleListForwardView$5(this, entity, isCheck));

        contentTextView.setOnClickListener(new BusinessCircleListForwardView$6(this, entity, isCheck));
    }

    /**
     * Passes the comment count to the grid adapter.
     */
    public void setAdapterCommentNum(int num) {
        if (gridAdapter != null) {
            gridAdapter.setCommentNum(num);
        }
    }

    /**
     * Reads the count back from the adapter, or returns 0 when there is no adapter.
     */
    public int getAdapterCommentNum() {
        if (gridAdapter != null) {
            return gridAdapter.getCommentNum();
        }
        return 0;
    }

    /**
     * 绑定tag点击事件
     */
    private void bindTag(String classifyType, final String mStag) {
        YmtTagEntity tagEntity = null;
        // The tag is looked up only for a non-empty type. A type with no configured entry, or an
        // entry without name_full, hides tagView.
        if (!TextUtils.isEmpty(classifyType)) {
            tagEntity = YmtTagsConfigManager.getInstance().getDynamicTagByType(classifyType);
        }
        StringBuilder sb = new StringBuilder();
        String colorValue = null;
        if (tagEntity != null && !TextUtils.isEmpty(tagEntity.name_full)) {
            // The label is the full name with a # in front, for example name_full "Fruit" gives
            // "#Fruit".
            sb.append("#" + tagEntity.name_full);
            colorValue = tagEntity.color;
        }

        if (sb.length() > 0) {
            tagView.setVisibility(VISIBLE);
            tagView.setText(sb);
            // The color string comes from the same tag entry. Color.parseColor accepts forms such
            // as "#RRGGBB"; a missing or empty color keeps the view's own.
            if (!TextUtils.isEmpty(colorValue)) {
                // A non-empty color that Color.parseColor cannot read throws
                // IllegalArgumentException out of the bind.
                tagView.setTextColor(Color.parseColor(colorValue));
            }

            // The type is passed as the listener's topic and mStag as its classifyType, which the
            // listener forwards to UserClassifyDynamicActivity.getIntent2Me.
            tagView.setOnClickListener(new BusinessCircleListForwardView$7(this, classifyType, mStag));

        } else {
            tagView.setVisibility(GONE);
        }
    }

    /**
     * 绑定内容
     */
    private void bindContent(String classifyType, String content, final String mStag) {
        YmtTagEntity tagEntity = null;
        if (!TextUtils.isEmpty(classifyType)) {
            tagEntity = YmtTagsConfigManager.getInstance().getDynamicTagByType(classifyType);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(content)) {
            sb.append(content);
        }
        final SpannableString ss = new SpannableString(sb);

        if (!TextUtils.isEmpty(sb.toString())) {
            // The span covers the last four characters, which is the length of the marker. For a
            // title "abc查看全文" of length 7, it spans indices 3 to 7.
            if (ss.toString().endsWith("查看全文")) {
                ss.setSpan(new BusinessCircleListForwardView$8(this), ss.length() - 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            contentTextView.setText(ss);
            // LinkMovementMethod routes touches on the text to ClickableSpan.onClick; without it
            // the span would only change how the text is drawn.
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            contentTextView.setVisibility(VISIBLE);
        } else {
            contentTextView.setVisibility(GONE);
        }
    }

    public TextView getContentView() {
        return contentTextView;
    }

    /**
     * Last isExpend applied to the adapter by the five-argument setUpView; it is false until that
     * bind first applies a value.
     */
    private boolean expanded;


    /**
     * Forwards the listener to the user-info view once that view has been found.
     */
    public void setBuyHotLinstener(BuyHotListener buyHotLinstener) {
        if(userInfoView!=null) {
            userInfoView.setBuyHotListener(buyHotLinstener);
        }
    }
}
