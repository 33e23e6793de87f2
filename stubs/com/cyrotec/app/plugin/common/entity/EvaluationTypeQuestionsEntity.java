// Stand-in for the loading app's entity EvaluationTypeQuestionsEntity: the question an evaluation
// type asks at a score, with the ids of its options, and the options a user ticks for it.
package com.cyrotec.app.plugin.common.entity;

import java.util.List;

public class EvaluationTypeQuestionsEntity {
    public static class EvaluationScoreQuestionEntity {
        public String type;
        public int score;
        public int question_id;
        public List<Integer> options;
    }

    public static class EvaluationQuestionOption4Request {
        public int question_id;
        public List<Integer> option_id;
    }
}
