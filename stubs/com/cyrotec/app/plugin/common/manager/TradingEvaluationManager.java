// Stand-in for the loading app's evaluation configuration: the question of each evaluation type and
// score and the option names, from the server stand-in's answer to "evaluation/config.json"
// ({"questions":[{"type":..,"score":..,"question_id":..,"options":[..]}],"options":[{"id":..,"name":..}]});
// none where it has no answer. Its evaluation dialog on the screen in front is the plug-in's own
// (view.UserEvaluateDialog), for the trade an un-commented message's payload names.
package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;

import com.google.gson.Gson;
import com.cyrotec.app.mass.user_auth.apiEntity.UncommentInfoPayloadEntity;
import com.cyrotec.app.mass.user_auth.view.UserEvaluateDialog;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.util.StringUtil;

import com.cyrotec.app.internet.StubServer;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.entity.EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity;
import com.cyrotec.app.plugin.common.entity.IdNameEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class TradingEvaluationManager {
    private static final TradingEvaluationManager INSTANCE = new TradingEvaluationManager();
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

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

    /**
     * payload: the trade as JSON (UncommentInfoPayloadEntity, arg_dial in seconds as the evaluation
     * page's dial start); tradeType, where given, is its scene in place of arg_type. The callback is
     * told (true) when the dialog closes.
     */
    public void showEvaluateDialogOnCurrentPage(String payload, String tradeType, SimpleEventCallback<Boolean> callback) {
        Activity activity = YmtPluginApp.getInstance().getCurrentActivity();
        UncommentInfoPayloadEntity trade = new Gson().fromJson(payload, UncommentInfoPayloadEntity.class);
        if (activity == null || trade == null) {
            return;
        }
        long dialStart = 0;
        try {
            dialStart = Long.parseLong(trade.arg_dial);
        } catch (NumberFormatException e) {
            // no dial: the time shown is the epoch's
        }
        UserEvaluateDialog dialog = new UserEvaluateDialog(activity);
        dialog.setStartTime(dialStart * 1000, trade.arg_title);
        dialog.setRequestIds(trade.arg_related_id, tradeType != null ? tradeType : trade.arg_type, trade.arg_customer_id);
        dialog.setEvaluateTarget(trade.arg_avatar, trade.arg_name, trade.arg_product, trade.arg_price, StringUtil.getPriceUnit(trade.arg_price_unit));
        dialog.setOnDismissListener(d -> callback.onCallback(true));
        dialog.show();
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
