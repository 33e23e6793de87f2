/*
 * Shows a user's credit summary as a review count, a numeric score and a star-level icon. A tap
 * opens that user's received comments through UserCreditClickListener, which reads userId from
 * this view.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.CreditEntity;

public class UserCreditView extends LinearLayout {

    /**
     * show_star5 indexes this array directly, so it must lie between 0 and 5; any other value
     * throws ArrayIndexOutOfBoundsException in setData.
     */
    public static final int[] LEVEL_ICONS = new int[]{
            R.drawable.assessment_level0,
            R.drawable.assessment_level1,
            R.drawable.assessment_level2,
            R.drawable.assessment_level3,
            R.drawable.assessment_level4,
            R.drawable.assessment_level5
    };

    private TextView scoreText;
    private TextView countText;
    private ImageView starImage;
    long userId;

    public UserCreditView(Context context) {
        // Passes a null entity and userId 0, so setData returns at once and the layout's default
        // texts stay.
        this(context, null, 0);
    }

    public UserCreditView(Context context, CreditEntity entity, long userId) {
        super(context);
        this.userId = userId;
        initView();
        setData(entity);
    }

    public void setData(CreditEntity entity) {
        if (entity == null) {
            return;
        }
        // With assessment_num 3 the count reads "3个评价". With no reviews and a score of 0 it shows
        // the no-reviews text. With no reviews but a nonzero score the count text is left
        // unchanged.
        if (entity.assessment_num > 0) {
            this.countText.setText(entity.assessment_num + "个评价");
        } else if (entity.show_score5 == 0) {
            this.countText.setText("暂无评价");
        }
        starImage.setImageResource(LEVEL_ICONS[entity.show_star5]);
        // A score of 0 leaves scoreText as it was instead of showing "0".
        if(entity.show_score5!=0){
            scoreText.setText(entity.show_score5 + "");
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.view_user_credit, this);
        countText = (TextView) findViewById(R.id.tv_user_credit_num);
        scoreText = (TextView) findViewById(R.id.tv_user_credit);
        starImage = (ImageView) findViewById(R.id.iv_user_credit_star);
        setOnClickListener(UserCreditClickListener.create(this));
    }
}
