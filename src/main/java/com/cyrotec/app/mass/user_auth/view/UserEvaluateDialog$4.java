/*
 * Reacts to a star choice: colours the stars up to the chosen one green and the rest grey, sets
 * score to 20 per star, then rebuilds the option area for that level. Each rebuild clears
 * selectedOptionIds and replaces optionRequest, so earlier option choices never carry over to a
 * new star count. The question for a level comes from the dialog's questionCache, or from
 * TradingEvaluationManager by scene and level on a miss; at most six options become buttons, each
 * wired to its own UserEvaluateDialog$4$1.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.plugin.common.entity.EvaluationTypeQuestionsEntity;
import com.cyrotec.app.plugin.common.entity.IdNameEntity;
import com.cyrotec.app.plugin.common.manager.TradingEvaluationManager;

import java.util.ArrayList;
import java.util.List;

class UserEvaluateDialog$4 implements RadioGroup.OnCheckedChangeListener {
    final UserEvaluateDialog dialog;

    UserEvaluateDialog$4(UserEvaluateDialog userEvaluateDialog) {
        this.dialog = userEvaluateDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
        // A checked id matching none of the five stars leaves icons and score as they were, but
        // the option area below is still rebuilt for the current score.
        switch (checkedId) {
            case R.id.rb_evaluation_rating_1:
                this.dialog.ratingButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
                this.dialog.ratingButton3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
                this.dialog.ratingButton4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
                this.dialog.ratingButton5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
                // One star gives 20; each further star adds 20, up to 100 for five.
                this.dialog.score = 20;
                break;
            case R.id.rb_evaluation_rating_2:
                this.dialog.ratingButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
                this.dialog.ratingButton4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
                this.dialog.ratingButton5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
                this.dialog.score = 40;
                break;
            case R.id.rb_evaluation_rating_3:
                this.dialog.ratingButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
                this.dialog.ratingButton5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
                this.dialog.score = 60;
                break;
            case R.id.rb_evaluation_rating_4:
                this.dialog.ratingButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
                this.dialog.score = 80;
                break;
            case R.id.rb_evaluation_rating_5:
                this.dialog.ratingButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.ratingButton5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
                this.dialog.score = 100;
                break;
        }
        // The hint is hidden and the option area shown even when no question is found, in which
        // case the area stays empty.
        this.dialog.clickStarHintView.setVisibility(View.GONE);
        this.dialog.optionsLayout.setVisibility(View.VISIBLE);
        // Old option buttons are removed so switching from three to four stars does not stack both
        // levels' options.
        this.dialog.optionsLayout.removeAllViews();
        // The list is created lazily on the first star click and reused after that; clearing it
        // drops choices made under the previous star count.
        if (this.dialog.selectedOptionIds == null) {
            this.dialog.selectedOptionIds = new ArrayList<>();
        }
        this.dialog.selectedOptionIds.clear();
        // A fresh request is made per star change; question_id is set below only when a question
        // exists, and submitEvaluation attaches options only if question_id is above zero and
        // option_id is non-empty.
        this.dialog.optionRequest = new EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request();
        // Score maps back to the star count used as the cache key, e.g. 60 / 20 = 3.
        int level = this.dialog.score / 20;
        EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity evaluationScoreQuestionEntity;
        // A cached question skips the manager lookup; entries are only added after a non-null
        // lookup, so a level whose lookup gave null is queried again next time.
        if (this.dialog.questionCache.get(level) != null) {
            evaluationScoreQuestionEntity = this.dialog.questionCache.get(level);
            this.dialog.optionRequest.question_id = evaluationScoreQuestionEntity.question_id;
            if (evaluationScoreQuestionEntity.options != null) {
                List<Integer> list = evaluationScoreQuestionEntity.options;
                // Only the first six options are shown, the same value as the dialog's
                // MAX_OPTION_COUNT; with nine options, the seventh to ninth get no button.
                if (evaluationScoreQuestionEntity.options.size() > 6) {
                    list = evaluationScoreQuestionEntity.options.subList(0, 6);
                }
                for (Integer optionId : list) {
                    IdNameEntity optionByOptionId = TradingEvaluationManager.getInstance().getOptionByOptionId(optionId);
                    // Each button is inflated from the app context with no parent and added to the
                    // flow layout by hand.
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(UserAuthApp.getApp()).inflate(R.layout.view_radio_button_grey_green, null);
                    radioButton.setText(optionByOptionId.name);
                    // The listener keeps the option entity so a click toggles that option's id.
                    radioButton.setOnClickListener(new UserEvaluateDialog$4$1(this, optionByOptionId));
                    this.dialog.optionsLayout.addView(radioButton);
                }
                // Both returns skip the lookup path below; a cached question with null options
                // leaves the area empty.
                return;
            }
            return;
        }
        evaluationScoreQuestionEntity = TradingEvaluationManager.getInstance().getEvaluationQuestion(this.dialog.scene, level);
        // A null result caches nothing and leaves question_id unset here, so this star count
        // submits without options.
        if (evaluationScoreQuestionEntity != null) {
            // Caching by level means choosing the same star count again rebuilds from the stored
            // entity without asking the manager.
            this.dialog.questionCache.put(level, evaluationScoreQuestionEntity);
            this.dialog.optionRequest.question_id = evaluationScoreQuestionEntity.question_id;
            if (evaluationScoreQuestionEntity.options != null) {
                List<Integer> list = evaluationScoreQuestionEntity.options;
                if (evaluationScoreQuestionEntity.options.size() > 6) {
                    list = evaluationScoreQuestionEntity.options.subList(0, 6);
                }
                for (Integer optionId2 : list) {
                    IdNameEntity optionByOptionId2 = TradingEvaluationManager.getInstance().getOptionByOptionId(optionId2);
                    RadioButton radioButton2 = (RadioButton) LayoutInflater.from(UserAuthApp.getApp()).inflate(R.layout.view_radio_button_grey_green, null);
                    radioButton2.setText(optionByOptionId2.name);
                    radioButton2.setOnClickListener(new UserEvaluateDialog$4$1(this, optionByOptionId2));
                    this.dialog.optionsLayout.addView(radioButton2);
                }
            }
        }
    }
}
