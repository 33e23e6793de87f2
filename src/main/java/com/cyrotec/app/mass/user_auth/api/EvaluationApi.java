/*
 * Declares request and response types for the comment and evaluation endpoints. Each request class
 * carries its endpoint path in a @Post annotation and names the response it expects through
 * YmtRequest's type parameter, and its fields hold the request values. Responses extend
 * YmtResponse and declare the reply fields. The seller and buyer comment lists share
 * CommentListResponse, whose isOk relies on isStatusError; the buyer response overrides that check
 * and also fills itself from JSON with Gson.
 */
package com.cyrotec.app.mass.user_auth.api;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.cyrotec.app.internet.api.IAPIObject;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.user_auth.apiEntity.CommentListItemEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCommentListItemEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.UserCommentItemViewEntity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好评中差评列表
 */
public class EvaluationApi {
    @Post(path = "uc/credit/user_comment/app_user_comment_list.json")
    public static class UserCommentRequest extends YmtRequest<UserCommentResponse> {
        /**
         * Values for the category field: 0 all, 1 good, 2 medium, 3 bad, 4 with pictures.
         */
        public static final int CATEGORY_ALL = 0;
        public static final int CATEGORY_GOOD = 1;
        public static final int CATEGORY_MIDDLE = 2;
        public static final int CATEGORY_BAD = 3;
        public static final int CATEGORY_PIC = 4;

        /**
         * 0 全部,1好评，2中评 3差评，4 有图评论
         */
        private int category;

        private int start;
        private int size;
        /**
         * 用户公司id
         */
        private long customer_id;

        /**
         * Argument order is category, start, size, customer_id; the three ints share a type, so
         * swapped arguments still compile.
         */
        public UserCommentRequest(int category, int start, int size, long customer_id) {
            this.category = category;
            this.start = start;
            this.size = size;
            this.customer_id = customer_id;
        }
    }

    /**
     * The counts cover each request category (all, with media, good, medium, bad), returned
     * together with the comment list and the tag options.
     */
    public static class UserCommentResponse extends YmtResponse {
        /**
         * 全部评价的数量
         */
        public int total_count;
        /**
         * 有图评价的数量
         */
        public int media_count;
        /**
         * 好评的数量
         */
        public int good_count;
        /**
         * 中评的数量
         */
        public int medium_count;
        /**
         * 差评的数量
         */
        public int bad_count;
        /**
         * 评价列表
         */
        public ArrayList<UserCommentItemViewEntity> comments;
        /**
         * 用户评价标签列表
         */
        public ArrayList<UserCommentListItemEntity.UserCommentOptionEntity> options;
    }

    /**
     * 商家回复用户评价
     */

    @Post(path = "uc/credit/user_comment/app_reply_add.json")
    public static class SellerReplyRequest extends YmtRequest<SellerReplyResponse> {
        public long comment_id;
        public String reply;

        /**
         * comment_id names the comment being answered and reply is the answer text.
         */
        public SellerReplyRequest(long comment_id, String reply) {
            this.comment_id = comment_id;
            this.reply = reply;
        }
    }

    /**
     * Declares no fields of its own, so only the base response data is available.
     */
    public static class SellerReplyResponse extends YmtResponse {
    }

    /**
     * 申诉买家对商家的评价
     */

    @Post(path = "uc/credit/user_comment/app_comment_apeal.json", needSign = false)
    public static class SellerApealCommentRequest extends YmtRequest<SellerApealCommentResponse> {
        public long comment_id;

        public SellerApealCommentRequest(long comment_id) {
            this.comment_id = comment_id;
        }
    }

    public static class SellerApealCommentResponse extends YmtResponse {
        public int id;
    }

    /**
     * 卖家的评价列表
     **/
    @Post(path = "uc/credit/index/app_comment_seller.json",needSign=false)
    public static class SellerCommentListRequest extends YmtRequest<SellerCommentListResponse> {
        private int start;//开始
        private int order_by;//排序 0按时间 1按星级
        private int pagesize;//条数

        /**
         * Argument order is start, pagesize, order_by, while the field comment gives order_by 0
         * for time and 1 for star level.
         */
        public SellerCommentListRequest(int start, int pagesize, int order_by) {
            this.start = start;
            this.order_by = order_by;
            this.pagesize = pagesize;
        }
    }

    /**
     * What the seller and buyer lists share: the comments, an error message, and whether the
     * answer is good.
     */
    public static class CommentListResponse extends YmtResponse {
        /**
         * Gson reads the JSON key "comments" into this field, so subclasses parsed with Gson hold
         * the list under the name list.
         */
        @SerializedName("comments")
        public ArrayList<CommentListItemEntity> list;
        public String message;

        /**
         * isOk is the negation of isStatusError, so a subclass that overrides isStatusError also
         * changes what isOk reports.
         */
        public boolean isOk() {
            return !isStatusError();
        }
    }

    public static class SellerCommentListResponse extends CommentListResponse {
        public int show_star5;//卖家评级
        public String seller_type;//卖家类型

        public float average_score;//平均评分
        public int cnt_commented;//已经被评价的总数
    }

    /**
     * 买家去评价供应商列表接口
     **/
    @Post(path = "uc/credit/index/app_comment_buyer.json",needSign = false)
    public static class BuyerCommentListRequest extends YmtRequest<BuyerCommentListResponse> {

        private int start;//开始
        private int pagesize;//条数
        private int order_by;
        private int status;//0 未评 1 已评

        /**
         * Argument order is start, pagesize, order_by, status, where status 0 asks for uncommented
         * and 1 for commented entries.
         */
        public BuyerCommentListRequest(int start, int pagesize, int order_by, int status) {
            this.start = start;
            this.pagesize = pagesize;
            this.order_by = order_by;
            this.status = status;
        }
    }

    /**
     * Parses its own JSON and defines its own error check.
     */
    public static class BuyerCommentListResponse extends CommentListResponse {
        public int cnt_seller_commented;//卖家对我的评价数
        public int credits;

        public int cnt_seller_to_comment; //卖家回访我的列表数

        public BuyerCommentListResponse() {
        }

        @Override
        public boolean isStatusError() {
            // Any non-zero status counts as an error, so isOk is true only when status is 0.
            return (status != 0);
        }

        public IAPIObject commonResponseData() {
            return null;
        }

        /**
         * Turns the JSONObject back into text, lets Gson build a fresh instance from it, then
         * copies status, counts, list and message onto this object; other inherited fields keep
         * their current values. A value of the wrong type for a field makes Gson throw an
         * unchecked JsonSyntaxException, not JSONException.
         */
        public void populateUsingJSONObject(JSONObject httpResponse) throws JSONException {
            Gson gson = new Gson();
            BuyerCommentListResponse response = gson.fromJson(httpResponse.toString(), BuyerCommentListResponse.class);
            this.status = response.status;
            this.cnt_seller_commented = response.cnt_seller_commented;
            this.credits = response.credits;
            this.cnt_seller_to_comment = response.cnt_seller_to_comment;
            this.list = response.list;
            this.message = response.message;
        }
    }


    @Post(path = "uc/credit/index/app_comment_list.json")
    public static class UserCommentListRequest extends YmtRequest<UserCommentListResponse> {
        private int start;//开始
        private int pagesize;//数量
        private long customer_id;//customer_id
        private int comment_level;//评价等级
        private int option_id;//标签

        /**
         * Argument order is start, pagesize, customer_id, comment_level, option_id; comment_level
         * picks the rating level and option_id the tag.
         */
        public UserCommentListRequest(int start, int pagesize, long customer_id, int comment_level, int option_id) {
            this.start = start;
            this.pagesize = pagesize;
            this.customer_id = customer_id;
            this.comment_level = comment_level;
            this.option_id = option_id;
        }

    }

    /**
     * Fields are private with getters only, so callers can read the summary, tag options and
     * comment details but not replace them; each getter returns the held list itself.
     */
    public static class UserCommentListResponse extends YmtResponse {
        private UserCommentListItemEntity.UserCommentGeneralEntity general;
        private ArrayList<UserCommentListItemEntity.UserCommentOptionEntity> options;
        private ArrayList<UserCommentListItemEntity.UserCommentDetailEntity> comments;

        public UserCommentListItemEntity.UserCommentGeneralEntity getGeneral() {
            return general;
        }

        public ArrayList<UserCommentListItemEntity.UserCommentOptionEntity> getOptions() {
            return options;
        }

        public ArrayList<UserCommentListItemEntity.UserCommentDetailEntity> getComments() {
            return comments;
        }
    }
}
