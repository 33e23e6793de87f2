// Stand-in for the loading app's evaluation API: the request that sends an order evaluation, or that one was not given (its
// path is the stand-in's: the loading app's is not part of the code).
package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.entity.EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;

import java.util.List;

public class EvaluationApi {
    @Post("uc/credit/user_comment/app_comment_add.json")
    public static class EvaluateRequest extends YmtRequest<EvaluateResponse> {
        public long customer_id;
        public String type;
        public long related_id;
        public int score;
        public String comment;
        public int interval;
        public EvaluationQuestionOption4Request option;
        public List<String> pic;
        public List<VideoPicPreviewEntity> video;
        public boolean anonymous;
        /** An evaluation not given: 1 ignored, 2 cancelled (the evaluation dialog's close and cancel). */
        public Integer status;

        public EvaluateRequest(long customer_id, String type, long related_id, int score, String comment, int interval,
                               EvaluationQuestionOption4Request option, List<String> pic, List<VideoPicPreviewEntity> video, boolean anonymous) {
            this.customer_id = customer_id;
            this.type = type;
            this.related_id = related_id;
            this.score = score;
            this.comment = comment;
            this.interval = interval;
            this.option = option;
            this.pic = pic;
            this.video = video;
            this.anonymous = anonymous;
        }

        /** The evaluation dialog's: the trade, its scene (type) and the user evaluated. */
        public EvaluateRequest(long related_id, String type, long customer_id, int score, String comment, int interval,
                               EvaluationQuestionOption4Request option, List<String> pic, List<VideoPicPreviewEntity> video) {
            this(customer_id, type, related_id, score, comment, interval, option, pic, video, false);
        }

        public EvaluateRequest(long related_id, String type, long customer_id, int interval, int status) {
            this(related_id, type, customer_id, 0, null, interval, null, null, null);
            this.status = status;
        }
    }

    public static class EvaluateResponse extends YmtResponse {
    }
}
