// Stand-in for the loading app's evaluation configuration: the question of each evaluation type and
// score and the option names, from the server stand-in's answer to "evaluation/config.json"
// ({"questions":[{"type":..,"score":..,"question_id":..,"options":[..]}],"options":[{"id":..,"name":..}]});
// none where it has no answer.
package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.internet.StubServer;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.entity.EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity;
import com.cyrotec.app.plugin.common.entity.IdNameEntity;

import java.util.List;

public class TradingEvaluationManager {
    private static final TradingEvaluationManager INSTANCE = new TradingEvaluationManager();

    public static TradingEvaluationManager getInstance() {
        return INSTANCE;
    }

    public EvaluationScoreQuestionEntity getEvaluationQuestion(String type, int score) {
        ConfigResponse config = config();
        if (config != null && config.questions != null) {
            for (EvaluationScoreQuestionEntity question : config.questions) {
                if (question.score == score && type != null && type.equals(question.type)) {
                    return question;
                }
            }
        }
        return null;
    }

    public IdNameEntity getOptionByOptionId(int optionId) {
        ConfigResponse config = config();
        if (config != null && config.options != null) {
            for (IdNameEntity option : config.options) {
                if (option.id == optionId) {
                    return option;
                }
            }
        }
        return null;
    }

    private ConfigResponse config() {
        return StubServer.post(new ConfigRequest(), "evaluation/config.json");
    }

    @Post("evaluation/config.json")
    static class ConfigRequest extends YmtRequest<ConfigResponse> {
    }

    public static class ConfigResponse extends YmtResponse {
        public List<EvaluationScoreQuestionEntity> questions;
        public List<IdNameEntity> options;
    }
}
