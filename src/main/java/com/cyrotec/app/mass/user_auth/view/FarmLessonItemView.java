/*
 * Displays one lesson row, inflated from layout_farm_lesson_item into this LinearLayout: an index
 * label, title, duration and play icon. setUpData fills the row from a FarmLessonEntity and its
 * list position, picks the icon and duration visibility from the entity's state, and installs a
 * click handler. A tap reports the entity, its course URL, state and position to the listener set
 * through setOnUpdatePlayStateLinstener; the adapter sets it just before each bind.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.FarmLessonActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.FarmLessonEntity;
import com.cyrotec.app.mass.user_auth.linstener.OnUpdatePlayStateLinstener;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 课程列表的item
 */
public class FarmLessonItemView extends LinearLayout {

    public TextView indexView;

    public TextView titleView;

    public TextView durationView;

    public ImageView playButton;


    public OnUpdatePlayStateLinstener playStateListener;

    public FarmLessonItemView(Context context) {
        super(context);
        initViews();
    }

    public FarmLessonItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Both constructors call this, so the child views exist before setUpData runs.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_farm_lesson_item, this);
        indexView = (TextView) findViewById(R.id.tv_index);
        titleView = (TextView) findViewById(R.id.tv_title);
        durationView = (TextView) findViewById(R.id.tv_duration);
        playButton = (ImageView) findViewById(R.id.iv_play_button);
    }


    public void setUpData(final FarmLessonEntity entity, final int position) {
        // The label is one-based: position 0 shows 第1节, position 4 shows 第5节.
        indexView.setText("第" + (position + 1) + "节");
        titleView.setText(entity.title);
        // A null or empty durationStr clears the text so a recycled row does not keep the previous
        // lesson's duration.
        if (!TextUtils.isEmpty(entity.durationStr)) {
            durationView.setText(entity.durationStr);
        } else {
            durationView.setText("");
        }

        // A normal row shows only the duration, a selected row shows the play icon, and playing
        // and done rows both show the continue icon. The duration goes INVISIBLE rather than GONE,
        // so it keeps its space. A state matching none of the four leaves the icon and visibility
        // as the previous bind set them.
        if (entity.state == FarmLessonActivity.STATE_NORMAL) {
            playButton.setVisibility(GONE);
            durationView.setVisibility(VISIBLE);
        } else if (entity.state == FarmLessonActivity.STATE_SELECTED) {
            playButton.setImageResource(R.drawable.icon_farm_play);
            playButton.setVisibility(VISIBLE);
            durationView.setVisibility(INVISIBLE);
        } else if (entity.state == FarmLessonActivity.STATE_PLAYING) {
            playButton.setImageResource(R.drawable.icon_farm_continue);
            playButton.setVisibility(VISIBLE);
            durationView.setVisibility(INVISIBLE);
        } else if (entity.state == FarmLessonActivity.STATE_DONE) {
            playButton.setImageResource(R.drawable.icon_farm_continue);
            playButton.setVisibility(VISIBLE);
            durationView.setVisibility(INVISIBLE);
        }

        // Each bind replaces the click listener, capturing this bind's entity and position. The
        // listener field is read at click time, so a later setOnUpdatePlayStateLinstener takes
        // effect without rebinding.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalLog.log(v);
                if (playStateListener != null) {
                    playStateListener.onPlay(entity, entity.courseUrl, entity.state, position);
                }
            }
        });

    }


    public void setOnUpdatePlayStateLinstener(OnUpdatePlayStateLinstener playStateListener) {
        this.playStateListener = playStateListener;
    }
}
