/*
 * Shows a user's business features as a row of icon-and-title items, or a tappable hint when there
 * are none. Each constructor inflates the layout through initViews, which also schedules a
 * one-time peek animation that scrolls the list's parent out by this view's width and then back.
 * setData chooses between the hint and the list, turning each feature id into a tag from the tag
 * config, and wires the clicks. The hint jumps to an edit link, while the filled card opens a
 * feature dialog and, inside UserCardActivity, reports a tracking event.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserCardActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessFeatureEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

import rx.Observable;

public class UserBusinessFeatureView extends FrameLayout {
    /**
     * Holds one inflated item per feature id that resolves to a tag; its parent is the view whose
     * scrollX the peek animation moves.
     */
    LinearLayout featureList;

    /**
     * Visible only when the feature id list is null or empty, in place of featureList.
     */
    private TextView hintView;

    public UserBusinessFeatureView(Context context) {
        super(context);
        initViews();
    }

    public UserBusinessFeatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UserBusinessFeatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Fills the view at once, so data must not be null: setData reads it without a check.
     */
    public UserBusinessFeatureView(Context context, BusinessFeatureEntity data) {
        super(context);
        initViews();
        setData(data);
    }

    private void initViews() {
        // Both lookups below depend on this inflate having attached the layout to this view first.
        inflate(getContext(), R.layout.view_business_feature, this);
        featureList = (LinearLayout) findViewById(R.id.ll_business_feature_list);
        hintView = (TextView) findViewById(R.id.tv_business_feature_hint);

        //加载后延迟滚动一次，然后再回到原位
        postDelayed(this::slideOutFeatures, 500);
    }

    /**
     * 横向滚动父布局，结束后滚回原位
     */
    final void slideOutFeatures() {
        // The target is the list's parent, so the whole strip scrolls, and the end value is this
        // view's own measured width, e.g. 1080 px for a full-width card.
        ObjectAnimator anim = ObjectAnimator.ofInt(featureList.getParent(), "scrollX", getMeasuredWidth());
        anim.setDuration(500);
        anim.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_interpolator));
        anim.start();
        // The listener is added after start() yet still runs, since the end of the animation is
        // reported on a later frame.
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束后再滑回来
                ObjectAnimator anim = ObjectAnimator.ofInt(featureList.getParent(), "scrollX", 0);
                anim.setDuration(500);
                anim.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_interpolator));
                anim.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void setData(BusinessFeatureEntity data) {
        // A null or empty id list chooses the hint branch.
        if (data.getData() == null || data.getData().size() == 0) {
            hintView.setVisibility(VISIBLE);
            featureList.setVisibility(GONE);
            // The hint is parsed as HTML, so markup in edit_hint shows as styled text.
            hintView.setText(Html.fromHtml(data.getEdit_hint()));
            //添加点击跳转代码
            RxView.clicks(hintView).subscribe(s -> PluginWorkHelper.jump(data.getEdit_url()));
        } else {
            hintView.setVisibility(GONE);
            featureList.setVisibility(VISIBLE);
            // Clearing first keeps a repeated setData call from appending duplicate items.
            featureList.removeAllViews();

            //根据ID转换数据
            for (Integer featureId : data.getData()) {
                // Ids are looked up in tag group 9, and ids with no matching tag are skipped. For
                // example, ids [1, 2, 3] where 2 is unknown yield two items, and if none match,
                // the list is shown empty.
                YmtTagEntity item = YmtTagsConfigManager.getInstance().getYmtTagById(9, featureId);
                if (item != null) {
                    View itemView = createItemView(item);
                    featureList.addView(itemView);
                }
            }

            // A tap on the card or on the list opens the dialog. doOnNext runs before the filter,
            // so the dialog appears in any host Activity, while the tracking event is sent only
            // when the host is UserCardActivity. The cast assumes the view's context is an
            // Activity.
            Observable.merge(RxView.clicks(this), RxView.clicks(featureList))
                    .doOnNext(s -> UserBusinessFeatureDialog.show2((Activity) getContext(), data))
                    .filter(s -> getContext() instanceof UserCardActivity)
                    .subscribe(s -> ((UserCardActivity) getContext()).onTrackEvent("function", "business_feature"));
        }
    }

    private View createItemView(YmtTagEntity item) {
        // Inflated without a parent; setData attaches it to featureList afterwards.
        View itemView = inflate(getContext(), R.layout.item_business_feature, null);
        final ImageView imageView = (ImageView) itemView
                .findViewById(R.id.iv_business_feature_icon);

        final TextView name = (TextView) itemView
                .findViewById(R.id.tv_business_feature_name);

        // The item uses the tag's big_icon as its image and its title as the label.
        ImageLoadManager.loadImage(getContext(), item.big_icon, imageView);

        name.setText(item.title);

        return itemView;
    }
}
