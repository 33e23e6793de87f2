/*
 * A bubble label: it inflates its layout and shows an HTML-formatted title plus an emotion image,
 * and it slides in from or out to the left on request. The emotion image is loaded by URL through
 * Universal Image Loader, or falls back to a bundled drawable. The most recently started animation
 * is kept so that detaching the view can cancel it.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrotec.app.mass.user_auth.R;

/**
 * 动画气泡标签
 */
public class AnimationBuddleView extends LinearLayout {
    private TextView titleView;
    private ImageView emotionView;
    private Animation animation;

    public AnimationBuddleView(Context context) {
        this(context, null);
    }

    public AnimationBuddleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationBuddleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(getContext(), R.layout.view_animation_buddle, this);
        titleView = findViewById(R.id.tv_title_animation_buddle);
        emotionView = findViewById(R.id.iv_emotion);
    }

    /**
     * An empty or null title leaves the text already shown unchanged, so a recycled bubble keeps
     * its old title.
     */
    public void setTv_title(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(Html.fromHtml(title));
        }
    }

    /**
     * An empty or null URL shows the icon_buddle drawable in place of a loaded image.
     */
    public void setIv_emotion(String emotion) {
        if (!TextUtils.isEmpty(emotion)) {
            ImageLoader.getInstance().displayImage(emotion, emotionView);
        } else {
            emotionView.setImageResource(R.drawable.icon_buddle);
        }
    }

    /**
     * Each start replaces the stored animation, so only the latest one is cancelled on detach.
     */
    public void startOutAnimation() {
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.out_to_left);
        this.startAnimation(animation);
    }

    public void startInAnimation() {
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.in_from_left);
        this.startAnimation(animation);

    }


    /**
     * Cancels any running slide and drops the reference once the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }
}
