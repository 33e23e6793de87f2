/*
 * Declares the request and response types the client uses for feed, video, comment, praise,
 * follow, profile, verification and password-reset calls. Each request is a static nested class
 * that extends UserAuthRequest or YmtRequest, with the response it expects as the type argument;
 * most carry a @Post annotation naming the endpoint path. A request's fields, set by constructors
 * or setters, are the parameters of the call. Responses mostly extend YmtResponse and expose
 * public fields or getters for what comes back. Several requests share one response type, some
 * paths are reached by two request classes with different fields, and four requests add query
 * entries from a transient param_url through getExtraParameters.
 */
package com.cyrotec.app.mass.user_auth.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.IAPIObject;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.user_auth.UserAuthRequest;
import com.cyrotec.app.mass.user_auth.apiEntity.AddCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCardInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCreditHybridEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserYmtTagEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.DataInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserHonestyRecordEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.CreditEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.DynamicEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.IntroduceEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.SupplyEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessFeatureEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.MedalEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserHonestyEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.PublicNumEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.SupplyRecommendEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.AliVideoDataEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthUserInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.BCForwardEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentMsgEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleQAEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessTypeConfigEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.DynamicTopicEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.ExplainEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FarmLessonDataEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.ForwardInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.GetForwardInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.LiveInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.OcrAuthParamEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelItemEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelTodosEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.PswResetByOcrEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.PublicNumAddInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.PublicNumVerifyInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.QaInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.TagSuggestEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.TitleRightBtnEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.TouTiaoMenuEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.TreasureDetailEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserAuthDesc;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserDynamicListEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VeinCircleItemEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoMenuEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoTagResultEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.UnlikeEntity;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.plugin.common.entity.BusinessIconEntity;
import com.cyrotec.app.plugin.common.entity.EditUserInfoEntity;
import com.cyrotec.app.plugin.common.entity.FindItem;
import com.cyrotec.app.plugin.common.entity.KeyValueEntity;
import com.cyrotec.app.plugin.common.entity.NewFramerListEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.ScrollViewEntity;
import com.cyrotec.app.plugin.common.entity.ShareEntity;
import com.cyrotec.app.plugin.common.entity.SupplyItemInSupplyListEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.entity.TreasureTagItemEntity;
import com.cyrotec.app.plugin.common.entity.VideoLiveInfoEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoPreviewEntity;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.router.YmtRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoApi {

    //下载弹窗
    public static class getDownLoadPopupResponse extends YmtResponse {
    }

    /**
     * Both fields are public and only the two-argument constructor sets them, so a null passed for
     * either stays null in the request. The answer type declares no fields beyond what it inherits
     * from YmtResponse.
     */
    @Post("/moments/dynamic/get_download_popup.json")
    public static class getDownLoadPopupRequest extends UserAuthRequest<getDownLoadPopupResponse> {
        public String path; //查询路径
        public String md5;//当前内容的md5

        public getDownLoadPopupRequest(String path, String md5){
            this.path=path;
            this.md5=md5;
        }
    }

    //动态精选--阿里云视频播放
    public static class getAliVideoUrlResponse extends YmtResponse {
        /**
         * data holds the play data for the single video that getAliVideoUrlRequest names by
         * videoId.
         */
        public AliVideoDataEntity data;
    }

    @Post("/crm-util/api/vod/url")
    public static class getAliVideoUrlRequest extends UserAuthRequest<getAliVideoUrlResponse> {
        public String videoId;

        /**
         * This no-argument form leaves videoId null. A caller using it must assign the public
         * field before the request goes out, or the call carries no video id.
         */
        public getAliVideoUrlRequest(){

        }

        public getAliVideoUrlRequest(String videoId){
            this.videoId=videoId;
        }
    }

    //动态精选---阿里云视频播放进度回调
    public static class FarmeLessonPlayCallBackResponse extends YmtResponse {
    }

    /**
     * percent is an int, so any fractional progress has to be rounded or truncated by the caller
     * before it reaches this constructor. courseId and detailId are longs, while the detail
     * request below takes an int id.
     */
    @Post("/crm-learning/api/agriculture/course/schedule")
    public static class FarmeLessonPlayCallBackRequest extends UserAuthRequest<FarmeLessonPlayCallBackResponse> {
        public long courseId;//课程id
        public long detailId;//课程子id
        public int percent;//播放进度

        public FarmeLessonPlayCallBackRequest(long courseId, long detailId, int percent){
            this.courseId=courseId;
            this.detailId=detailId;
            this.percent=percent;
        }
    }

    public static class FarmLessonDetailResponse extends YmtResponse {
        public FarmLessonDataEntity data;
    }

    /**
     * Asks for one course by an int id, unlike the long courseId the progress callback sends. An
     * id above Integer.MAX_VALUE cannot be expressed in this request.
     */
    @Post("/crm-learning/api/agriculture/course/info")
    public static class FarmLessonDetailRequest extends UserAuthRequest<FarmLessonDetailResponse> {
        public int id;

        public FarmLessonDetailRequest(int id){
            this.id=id;
        }

    }


    /**
     * Shared answer type for both circle list requests below. result has no initializer, so it
     * stays null until something assigns it.
     */
    public static class CircleListResponse extends YmtResponse {
        public List<VeinCircleItemEntity> result;
    }

    /**
     * The constructor takes start first and page_size second, which is the reverse of the field
     * order. AllCircleListRequest has the same fields and argument order and differs only in path,
     * so both are read into CircleListResponse.
     */
    @Post("/renmai/v2/my_circle_lists")
    public static class MyCircleListRequest extends UserAuthRequest<CircleListResponse> {
        public int page_size;
        public int start;

        public MyCircleListRequest(int start,int page_size){
            this.page_size=page_size;
            this.start=start;
        }
    }

    @Post("/renmai/v2/circle_lists")
    public static class AllCircleListRequest extends UserAuthRequest<CircleListResponse> {
        public int page_size;
        public int start;

        public AllCircleListRequest(int start,int page_size){
            this.page_size=page_size;
            this.start=start;
        }
    }

    /**
     * The circle id is private and only the constructor sets it. JoinCircleResponse, declared
     * after this class, adds no fields, so a caller reads nothing from the answer beyond what
     * YmtResponse itself holds.
     */
    @Post("/renmai/v2/join_circle")
    public static class JoinCircleRequest extends UserAuthRequest<JoinCircleResponse> {
        private long renmaiquan_id;

        public JoinCircleRequest(long renmaiquan_id) {
            this.renmaiquan_id = renmaiquan_id;
        }
    }

    public static class JoinCircleResponse extends YmtResponse {

    }

    public static class GetFeedMenuResponse extends YmtResponse {
        public TouTiaoMenuEntity data;
    }

    /**
     * Declares no fields, so any parameters this call carries come from UserAuthRequest. The menu
     * comes back as a single TouTiaoMenuEntity in data.
     */
    @Post("/moments/dynamic/toutiao_menu.json")
    public static class GetFeedMenuRequest extends UserAuthRequest<GetFeedMenuResponse> {

    }

    /**
     * data is a list here, whereas GetFeedMenuResponse wraps its menu in one entity. The request
     * that reads it, like GetFeedMenuRequest, declares no fields.
     */
    public static class GetVideoMenuResponse extends YmtResponse {
        public List<VideoMenuEntity> data;
    }

    @Post("/moments/dynamic/app_video_menu.json")
    public static class GetVideoMenuRequest extends UserAuthRequest<GetVideoMenuResponse> {

    }

    public static class doShieldResponse extends YmtResponse {

    }

    /**
     * Sends only the post id to shield. The answer type adds no fields of its own.
     */
    @Post("/moments/dynamic/shield.json")
    public static class doShieldRequest extends UserAuthRequest<doShieldResponse> {
        private long dynamic_id;

        public doShieldRequest(long dynamic_id) {
            this.dynamic_id = dynamic_id;
        }
    }

    public static class GetForwardInfoResponse extends YmtResponse {
        public GetForwardInfoEntity data;
    }

    /**
     * All four ids are primitives, so each is sent as given, zeros included, and none can be
     * absent. forward_type is an int code chosen by the caller; the constructor takes the four
     * values in declaration order.
     */
    @Post("/moments/dynamic/get_forward_default.json")
    public static class GetForwardInfoRequest extends UserAuthRequest<GetForwardInfoResponse> {
        private int forward_type;
        private long pid;
        private long forward_dynamic_id;
        private long origin_dynamic_id;

        public GetForwardInfoRequest(int forward_type, long pid, long forward_dynamic_id, long origin_dynamic_id) {
            this.forward_type = forward_type;
            this.pid = pid;
            this.forward_dynamic_id = forward_dynamic_id;
            this.origin_dynamic_id = origin_dynamic_id;
        }
    }

    /**
     * Paged search answer: result holds one page and next is read and written through getNext and
     * setNext. setList writes result despite its name, and no setResult exists, so a caller
     * replacing the page must use setList.
     */
    public static class VideoChannelSearchResponse extends YmtResponse {
        public List<TreasureListEntity> result;
        public int next;

        public List<TreasureListEntity> getResult() {
            return result;
        }

        public void setList(List<TreasureListEntity> list) {
            this.result = list;
        }

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

    /**
     * The query text and the paging pair start and page_size are all private and sent as given;
     * the answer is read into VideoChannelSearchResponse.
     */
    @Post("moments/dynamic/app_search_v2.json")
    public static class VideoChannelSearchRequest extends UserAuthRequest<VideoChannelSearchResponse> {
        private String query;
        private int start;
        private int page_size;

        public VideoChannelSearchRequest(String query, int start, int page_size) {
            this.query = query;
            this.start = start;
            this.page_size = page_size;
        }
    }
    //视频频道相关start
    public static class GetVideoMineListResponse extends YmtResponse {
        public List<TreasureListEntity> result;
    }

    /**
     * dynamic_id is a String in this request, while many others in this file carry post ids as
     * long. A caller holding a numeric id must convert it before constructing the request.
     */
    @Post("moments/dynamic/app_video_my_list.json")
    public static class GetVideoMineListRequest extends UserAuthRequest<GetVideoMineListResponse> {
        private String dynamic_id;

        public GetVideoMineListRequest(String dynamic_id) {
            this.dynamic_id = dynamic_id;
        }
    }

    /**
     * The page arrives in data as a single VideoTagResultEntity rather than a list. next sits
     * beside it and is read and written through the accessor pair below.
     */
    public static class GetVideoTagListResponse extends YmtResponse {
        public VideoTagResultEntity data;
        public int next;

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

    /**
     * Shares its path with GetTreasureTagListRequest. That request sends the same dynamic_id and
     * tag_name with a caller-chosen page_size, omits location_dynamic_id and type, and is read
     * into GetTreasureTagListResponse instead.
     */
    @Post("moments/dynamic/app_tag_dynamic_list.json")
    public static class GetVideoTagListRequest extends UserAuthRequest<GetVideoTagListResponse> {
        private String dynamic_id;
        private String tag_name;
        private String location_dynamic_id;
        private String type;
        /**
         * Neither constructor touches page_size, so every request of this type asks for 20.
         */
        private int page_size = 20;

        /**
         * Leaves location_dynamic_id and type null. Use the four-argument form when those two need
         * to be sent.
         */
        public GetVideoTagListRequest(String dynamic_id, String tag_name) {
            this.dynamic_id = dynamic_id;
            this.tag_name = tag_name;
        }

        public GetVideoTagListRequest(String dynamic_id, String tag_name, String location_dynamic_id, String type) {
            this.dynamic_id = dynamic_id;
            this.tag_name = tag_name;
            this.location_dynamic_id = location_dynamic_id;
            this.type = type;
        }
    }

    /**
     * result starts as an empty ArrayList rather than null, so code that reads it before anything
     * assigns it sees an empty list. list_notice is a separate text field.
     */
    public static class GetVideoChannelListResponse extends YmtResponse {
        public List<TreasureListEntity> result = new ArrayList<>();
        public String list_notice;
    }

    /**
     * page_size defaults to 20 and dynamic_id to 0. The (start, source) form keeps both defaults,
     * the three-argument form sets page_size only, and only the four-argument form sets
     * dynamic_id. Note that start comes before source in every constructor, the reverse of the
     * field order.
     */
    @Post("/moments/dynamic/dynamic_video_list.json")
    public static class GetVideoChannelListRequest extends UserAuthRequest<GetVideoChannelListResponse> {
        private String source;
        private int start;
        private int page_size = 20;
        private long dynamic_id;

        public GetVideoChannelListRequest(int start, String source) {
            this.source = source;
            this.start = start;
        }

        public GetVideoChannelListRequest(int start, String source, int page_size) {
            this.source = source;
            this.start = start;
            this.page_size = page_size;
        }
        public GetVideoChannelListRequest(int start, String source, int page_size,long dynamic_id) {
            this.source = source;
            this.start = start;
            this.page_size = page_size;
            this.dynamic_id = dynamic_id;
        }
    }

    public static class GetTreasureTagResponse extends YmtResponse {
        public List<TreasureTagItemEntity> data;
    }

    @Post("moments/dynamic/app_tag_list.json")
    public static class GetTreasureTagRequest extends UserAuthRequest<GetTreasureTagResponse> {
        public List<String> default_tag;

        /**
         * Stores the caller's list itself, with no copy. Any later change to that list is seen
         * through default_tag.
         */
        public GetTreasureTagRequest(List<String> default_tag) {
            this.default_tag = default_tag;
        }
    }

    /**
     * This answer's list arrives under data, and getResult and setList work on that field.
     * VideoChannelSearchResponse keeps its list in result, so the two types are not
     * interchangeable even though both expose getResult and setList.
     */
    public static class VideoChannelSearchListResponse extends YmtResponse {
        public List<TreasureListEntity> data;

        public List<TreasureListEntity> getResult() {
            return data;
        }

        public void setList(List<TreasureListEntity> list) {
            this.data = list;
        }
    }

    /**
     * Pages by start and page_size only. Unlike VideoChannelSearchRequest, it sends no query
     * field.
     */
    @Post("moments/dynamic/app_video_search.json")
    public static class VideoChannelSearchListRequest extends UserAuthRequest<VideoChannelSearchListResponse> {
        private int start;
        private int page_size;

        public VideoChannelSearchListRequest(int start, int page_size) {
            this.start = start;
            this.page_size = page_size;
        }
    }
    //视频频道相关end

    //标签自动补全
    public static class getDynamicTagResponse extends YmtResponse {
        public TagSuggestEntity data;
    }

    /**
     * str carries the text to complete. The suggestions come back in a single TagSuggestEntity,
     * not a list.
     */
    @Post("/uc/ucenter/dynamic/get_tag")
    public static class getDynamicTagRequest extends UserAuthRequest<getDynamicTagResponse> {
        private String str;

        public getDynamicTagRequest(String str) {
            this.str = str;
        }
    }

    //珍品 视频播放回调
    public static class TreasureVideoPlayCallBackResponse extends YmtResponse {
    }

    /**
     * This is the only constructor and it always assigns finish, so the initializer's 2 is
     * replaced by the caller's argument on every instance.
     */
    @Post("xunbao/api/video_play_callback.json")
    public static class TreasureVideoPlayCallBackRequest extends UserAuthRequest<TreasureVideoPlayCallBackResponse> {
        public long object_id;//type 为 message 则传消息的id,为 dynamic则传商机的id
        public int finish = 2;//type 为 dynamic 则传本字段 播放完毕为1,未播放完毕为0

        public TreasureVideoPlayCallBackRequest(long object_id, int finish) {
            this.object_id = object_id;
            this.finish = finish;
        }
    }

    //珍品引流视频列表
    public static class GetTreasureTagListResponse extends YmtResponse {
        public int next;
        public List<TreasureListEntity> result;

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

    /**
     * Posts to the same path as GetVideoTagListRequest. Here page_size is passed in rather than
     * fixed at 20, no location_dynamic_id or type is sent, and the list comes back in result with
     * next.
     */
    @Post("moments/dynamic/app_tag_dynamic_list.json")
    public static class GetTreasureTagListRequest extends UserAuthRequest<GetTreasureTagListResponse> {
        private String dynamic_id;
        private int page_size;
        private String tag_name;

        public GetTreasureTagListRequest(String dynamic_id, int page_size, String tag_name) {
            this.dynamic_id = dynamic_id;
            this.page_size = page_size;
            this.tag_name = tag_name;
        }
    }

    //珍品引流的弹框列表接口api/get_detail_list.json
    public static class GetTreasureDetailListResponse extends YmtResponse {
        /**
         * next arrives beside data, a list of TreasureDetailEntity, and is read through getNext.
         */
        public int next;
        public List<TreasureDetailEntity> data;

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

    /**
     * This request names its page length size rather than page_size. Both start and size are sent
     * as given.
     */
    @Post("xunbao/api/get_detail_list.json")
    public static class GetTreasureDetailListRequest extends UserAuthRequest<GetTreasureDetailListResponse> {
        private int start;
        private int size;

        public GetTreasureDetailListRequest(int start, int size) {
            this.start = start;
            this.size = size;
        }
    }

    /**
     * 点赞/取消点赞 直播
     */
    public static class LiveCollectResponse extends YmtResponse {

    }

    /**
     * Carries only the live id. Nothing in the request says which way to switch, so the server
     * works that out from the id alone.
     */
    @Post("live/api/live_collect.json")
    public static class LiveCollectRequest extends UserAuthRequest<LiveCollectResponse> {
        private long id;

        public LiveCollectRequest(long id) {
            this.id = id;
        }
    }

    public static class CommonResponse extends YmtResponse {

    }

    /**
     * Posts to live/api/live_list.json, a different path from LiveListRequest's
     * live/v2/api/live_list.json, and is read into CommonResponse, which declares no fields.
     */
    @Post("live/api/live_list.json")
    public static class CommonRequest extends UserAuthRequest<CommonResponse> {
        /**
         * Being transient keeps param_url out of Java serialization and, under Gson's defaults,
         * out of Gson output. In this class it is used only by getExtraParameters.
         */
        private transient String param_url;

        public CommonRequest(String param_url) {
            this.param_url = param_url;
        }

        @Override
        public Map<String, String> getExtraParameters() {
            // putAll below writes into the map that super returns, so that map must accept puts.
            // The same map object is then returned.
            Map<String, String> extra = super.getExtraParameters();
            // Entries returned by YmtRouter.getUrlParams(param_url) are merged over the base parameters. On a
            // duplicate key the param_url entry wins, because putAll overwrites. A null or empty
            // param_url adds nothing.
            if (!TextUtils.isEmpty(param_url)) {
                extra.putAll(YmtRouter.getUrlParams(param_url));
            }
            return extra;
        }
    }

    //ShowLive
    public static class LiveResponse extends YmtResponse {
        /**
         * publish_action and hot_spot share the type PublishActionEntity. result starts as an
         * empty list, while every other field stays null or 0 until populated.
         */
        public PublishActionEntity publish_action;
        public FollowInfoEntity follow_info;
        public QuickBuyEntity one_key_hot;
        public List<QuickBuyEntity> top_action;
        public int next;
        public QaInfoEntity qa_info;
        public int unread_comments_num;
        public PublishActionEntity hot_spot;
        public TreasureCommentEntity tips;
        public int refresh_count;
        public List<UserBusinessCircleEntity> result = new ArrayList<UserBusinessCircleEntity>();

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

    /**
     * Uses the same param_url handling as CommonRequest. The two constructors differ only in
     * source, which stays null in the three-argument form.
     */
    @Post("live/v2/api/live_list.json")
    public static class LiveListRequest extends UserAuthRequest<LiveResponse> {
        private int start, page_size;
        private transient String param_url;
        private String source;

        public LiveListRequest(int start, int page_size, String param_url) {
            this.start = start;
            this.page_size = page_size;
            this.param_url = param_url;
        }

        public LiveListRequest(int start, int page_size, String source, String param_url) {
            this.start = start;
            this.page_size = page_size;
            this.source = source;
            this.param_url = param_url;
        }

        @Override
        public Map<String, String> getExtraParameters() {
            Map<String, String> extra = super.getExtraParameters();
            // Worked case: base entries {a=1} merged with param_url entries {a=2, b=3} give {a=2,
            // b=3}.
            if (!TextUtils.isEmpty(param_url)) {
                extra.putAll(YmtRouter.getUrlParams(param_url));
            }
            return extra;
        }
    }
    //珍品

    public static class GetTreasureListResponse extends YmtResponse {
        public int next;
        public List<TreasureListEntity> result;
        public int refresh_count;
        public List<TreasureCommentEntity> info_list;
        public int unread_comments_num;

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

    /**
     * The three-argument form leaves param_url null, so getExtraParameters returns the base map
     * without change. The four-argument form adds the query entries parsed from param_url.
     */
    @Post("xunbao/api/get_list.json")
    public static class GetTreasureListRequest extends UserAuthRequest<GetTreasureListResponse> {
        private long customer_id;
        private int start;
        private int page_size;
        private transient String param_url;

        public GetTreasureListRequest(long customer_id, int start, int page_size) {
            this.customer_id = customer_id;
            this.start = start;
            this.page_size = page_size;
        }

        public GetTreasureListRequest(long customer_id, int start, int page_size, String param_url) {
            this.customer_id = customer_id;
            this.start = start;
            this.page_size = page_size;
            this.param_url = param_url;
        }

        @Override
        public Map<String, String> getExtraParameters() {
            Map<String, String> extra = super.getExtraParameters();
            // TextUtils.isEmpty treats both null and "" as empty, so either one skips the merge.
            if (!TextUtils.isEmpty(param_url)) {
                extra.putAll(YmtRouter.getUrlParams(param_url));
            }
            return extra;
        }
    }

    /**
     * Flat record of one video post. It is shared by GetTreasureDetailRequestV2 and
     * GetTreasureDetailRequest, which reach different paths with the same two fields.
     */
    public static class GetTreasureDetailResponse extends YmtResponse {
        public String avatar_url;
        public String content;
        public BusinessIconEntity business_icon;
        public String nick_name;
        public int shop_level;
        public int is_buy;
        public String target_url;
        public String dynamic_id;
        public String pre_target_url;
        public String next_target_url;
        public String title;
        public QuickBuyEntity buy_call;
        public String style;
        public String customer_id;
        public int is_buyout;
        public int info_user_count;
        /**
         * img holds plain strings, while video holds upload entities. Counters such as support,
         * collect and comment_num are ints, but read_count is a String.
         */
        public List<String> img;
        public int support;
        public int is_praise;
        public int collect;
        public int comment_num;
        public String from;
        public int check_time;
        public String read_count;
        public String location;
        public String type;
        public String source_name;
        public List<TreasureTagItemEntity> tag_list;
        public List<VideoPicUploadEntity> video;
        public int share_num;//分享数
        public String id;
        public String attr;
        public VideoLiveInfoEntity live_info;
        public List<Integer> shop_marker_tags;
        public List<TreasureCommentEntity> info_list;//视频弹出的评论消息
        public BusinessIconEntity channel_icon;//频道角标
    }

    /**
     * Uses the supply_mgr path. GetTreasureDetailRequest posts to the uc dynamic detail path
     * instead, and BusinessCircleDynamicDetailRequest also uses that uc path, sending source_type
     * rather than source_list and reading a different answer type.
     */
    @Post("supply_mgr/v1/video/detail")
    public static class GetTreasureDetailRequestV2 extends UserAuthRequest<GetTreasureDetailResponse> {
        public long dynamic_id;
        public String source_list;

        public GetTreasureDetailRequestV2(long dynamic_id, String source_list) {
            this.dynamic_id = dynamic_id;
            this.source_list = source_list;
        }
    }

    @Post("uc/ucenter/dynamic/app_dynamic_detail.json")
    public static class GetTreasureDetailRequest extends UserAuthRequest<GetTreasureDetailResponse> {
        public long dynamic_id;
        public String source_list;

        public GetTreasureDetailRequest(long dynamic_id, String source_list) {
            this.dynamic_id = dynamic_id;
            this.source_list = source_list;
        }
    }

    public static class PublishTreasureResponse extends YmtResponse {
        public long id;
        public int dialog_type;
        public QuickBuyEntity buy_hot;//热门行动入口
    }

    /**
     * Posts to the same path as UserPublishDynamicRequest but adds title, width and height, which
     * that request lacks. The answer is read into PublishTreasureResponse.
     */
    @Post("uc/ucenter/dynamic/appapi_add.json")
    public static class PublishTreasureRequest extends UserAuthRequest<PublishTreasureResponse> {
        private long customer_id;
        private String content;
        private String location;
        private List<VideoPicUploadEntity> video_img;
        private String title;
        private List<String> tags;
        private double reset_lat;
        private double reset_lng;

        /**
         * width and height stay 0 unless the eight-argument constructor is used.
         */
        private int width = 0;
        private int height = 0;

        public PublishTreasureRequest(long customer_id, String title, String content, String location,
                                      List<VideoPicUploadEntity> video_img, List<String> tags) {
            this.customer_id = customer_id;
            this.content = content;
            this.location = location;
            this.video_img = video_img;
            this.title = title;
            this.tags = tags;
        }

        public PublishTreasureRequest(long customer_id, String title, String content, String location,
                                      List<VideoPicUploadEntity> video_img, List<String> tags, int width, int height) {
            this.customer_id = customer_id;
            this.content = content;
            this.location = location;
            this.video_img = video_img;
            this.title = title;
            this.tags = tags;
            this.width = width;
            this.height = height;
        }

        /**
         * This form omits title, leaving it null, and is the only one that sets reset_lat and
         * reset_lng. The other two forms leave both coordinates at 0.0.
         */
        public PublishTreasureRequest(long customer_id, String content, String location,
                                      List<VideoPicUploadEntity> video_img, List<String> tags,
                                      double reset_lat, double reset_lng) {
            this.customer_id = customer_id;
            this.content = content;
            this.location = location;
            this.video_img = video_img;
            this.tags = tags;
            this.reset_lat = reset_lat;
            this.reset_lng = reset_lng;
        }
    }


    public static class BusinessCircleQAListResponse extends YmtResponse {
        /**
         * Both fields are private. result has a getter but no setter, while next has both.
         */
        private int next;
        private List<BusinessCircleQAEntity> result;

        public List<BusinessCircleQAEntity> getResult() {
            return result;
        }

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

    /**
     * customer_id, start and page_size are sent as given to page through that customer's
     * question-and-answer entries.
     */
    @Post("uc/ucenter/dynamic/qa_list.json")
    public static class BusinessCircleQAListRequest extends UserAuthRequest<BusinessCircleQAListResponse> {
        private long customer_id;
        private int start;
        private int page_size;

        public BusinessCircleQAListRequest(long customer_id, int start, int page_size) {
            this.customer_id = customer_id;
            this.start = start;
            this.page_size = page_size;
        }
    }

    /**
     * Holds both total and next beside the page in result and the action entries. getResult and
     * setList wrap result, and getNext and setNext wrap next.
     */
    public static class BusinessCircleSearchResponse extends YmtResponse {
        public List<UserBusinessCircleEntity> result;
        public PublishActionEntity publish_action;
        public FollowInfoEntity follow_info;
        public QuickBuyEntity one_key_hot;
        public List<QuickBuyEntity> top_action;
        public int next;
        public int unread_comments_num;
        public int total;
        public int refresh_count;

        public List<UserBusinessCircleEntity> getResult() {
            return result;
        }

        public void setList(List<UserBusinessCircleEntity> list) {
            this.result = list;
        }

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

    @Post("uc/ucenter/dynamic/app_search.json")
    public static class BusinessCircleSearchRequest extends UserAuthRequest<BusinessCircleSearchResponse> {
        private String query;
        private int start;
        private int page_size;

        public BusinessCircleSearchRequest(String query, int start, int page_size) {
            this.query = query;
            this.start = start;
            this.page_size = page_size;
        }
    }

    //发现列表新接口
    public static class DynamicChannelResponse extends YmtResponse {
        public FindItem result;
    }

    /**
     * Extends YmtRequest directly rather than UserAuthRequest and declares no fields. The answer
     * holds a single FindItem, not a list.
     */
    @Post("moments/dynamic/dynamic_channel_v2.json")
    public static class DynamicChannelRequest extends YmtRequest<DynamicChannelResponse> {

    }

    /**
     * recommend_follow_list is the only field. Its element type is shared with
     * FollowMeListResponse.
     */
    public static class moreTobeCollectResponse extends YmtResponse {
        public List<FollowCustomerInfoEntity> recommend_follow_list;
    }

    @Post("uc/ucenter/dynamic/more_tobe_collect.json")
    public static class moreTobeCollectRequest extends YmtRequest<moreTobeCollectResponse> {

    }

    public static class insertNewCollectResponse extends YmtResponse {
    }

    /**
     * collect_cid holds boxed Long ids. The caller's list is stored without a copy.
     */
    @Post("uc/ucenter/dynamic/insert_new_collect.json")
    public static class insertNewCollectRequest extends YmtRequest<insertNewCollectResponse> {
        public List<Long> collect_cid;

        public insertNewCollectRequest(List<Long> collect_cid) {
            this.collect_cid = collect_cid;
        }
    }

    //点击不喜欢
    public static class unlikeCommitResponse extends YmtResponse {
    }

    /**
     * type starts at 1, but the only constructor always overwrites it. reason holds the caller's
     * strings as given, in the order given.
     */
    @Post("uc/ucenter/dynamic/unlike_commit.json")
    public static class unlikeCommitRequest extends YmtRequest<unlikeCommitResponse> {
        public long customer_id;
        public long dynamic_id;
        public ArrayList<String> reason;
        public int type = 1;

        public unlikeCommitRequest(long customer_id, long dynamic_id, ArrayList<String> reason, int type) {
            this.customer_id = customer_id;
            this.dynamic_id = dynamic_id;
            this.reason = reason;
            this.type = type;
        }
    }

    //不喜欢的理由
    public static class getUnlikeOptionResponse extends YmtResponse {
        public List<UnlikeEntity> result;
    }

    @Post("uc/ucenter/dynamic/get_unlike_option.json")
    public static class getUnlikeOptionRequest extends YmtRequest<getUnlikeOptionResponse> {
    }

    /**
     * Holds a list of FindItem, whereas DynamicChannelResponse holds a single FindItem in its own
     * result field.
     */
    public static class FindItemListResponse extends YmtResponse {
        public List<FindItem> result;
    }

    //发现列表
    @Post("uc/ucenter/index/discover.json")
    public static class FindItemListRequest extends YmtRequest<FindItemListResponse> {

    }


    public static class PublishEditPublicNumInfoResponse extends YmtResponse {
    }


    /**
     * The constructor's PublicNumAddInfoEntity is sent under the field name verify_content, beside
     * the type string.
     */
    @Post("uc/ucenter/verify/app_add.json")
    public static class PublishEditPublicNumInfoRequest extends UserAuthRequest<PublishEditPublicNumInfoResponse> {
        public String type;
        public PublicNumAddInfoEntity verify_content;

        public PublishEditPublicNumInfoRequest(String type, PublicNumAddInfoEntity entity) {
            this.type = type;
            this.verify_content = entity;
        }
    }

    public static class PublicNumVerifyStatusResponse extends YmtResponse {
        public AuthUserInfoEntity user_info;
        public List<String> business_type;
        public PublicNumVerifyInfoEntity verify_info;
    }


    /**
     * The answer comes back as three separate fields, user_info, business_type and verify_info,
     * with business_type a plain list of strings. type is sent as given.
     */
    @Post("uc/ucenter/verify/app_verify_status")
    public static class PublicNumVerifyStatusRequest extends UserAuthRequest<PublicNumVerifyStatusResponse> {
        public String type;

        public PublicNumVerifyStatusRequest(String type) {
            this.type = type;
        }
    }


    public static class FollowMeListResponse extends YmtResponse {
        public List<FollowCustomerInfoEntity> result;
        public int total;
    }


    /**
     * The constructor takes start first, although the field pagesize is declared first. The field
     * name has no underscore, unlike the page_size used by most list requests here.
     */
    @Post("uc/collect/appinfo/follow_me_list.json")
    public static class FollowMeListRequest extends UserAuthRequest<FollowMeListResponse> {
        public int pagesize;
        public int start;

        public FollowMeListRequest(int start, int pagesize) {
            this.pagesize = pagesize;
            this.start = start;
        }
    }


    public static class BusinessCircleUpdateDynamicResponse extends YmtResponse {
    }


    /**
     * The constructor sets only dynamic_id and status. content, img and video are public and stay
     * null until the caller assigns them after construction.
     */
    @Post("uc/ucenter/dynamic/api_update_app.json")
    public static class BusinessCircleUpdateDynamicRequest extends UserAuthRequest<BusinessCircleUpdateDynamicResponse> {
        public long dynamic_id;
        public int status;
        public String content;
        public List<String> img;
        public List<VideoPreviewEntity> video;

        public BusinessCircleUpdateDynamicRequest(long dynamic_id, int staus) {
            this.dynamic_id = dynamic_id;
            this.status = staus;
        }
    }


    public static class BusinessCircleDeleteCommentResponse extends YmtResponse {
    }


    @Post("uc/ucenter/comment/app_del_comment.json")
    public static class BusinessCircleDeleteCommentRequest extends UserAuthRequest<BusinessCircleDeleteCommentResponse> {
        public long comment_id;

        public BusinessCircleDeleteCommentRequest(long comment_id) {
            this.comment_id = comment_id;
        }
    }

    //设置用户身份信息
    public static class SetUserIdentifyResponse extends YmtResponse {

    }


    /**
     * location_id starts at -1, but the only constructor assigns it, so the caller's value always
     * replaces -1. The parameter order puts portrait before main_product, unlike the field order;
     * both are Strings, so swapping them compiles and sends each value in the other's field.
     */
    @Post("uc/ucenter/userinfo/appset_uinfos.json")
    public static class SetUserIdentifyRequest extends UserAuthRequest<SetUserIdentifyResponse> {
        public String user_name;//用户真实名
        public int user_type;//用户身份
        public String main_product;//主营
        public int location_id = -1;
        public String portrait;//用户头像
        public List<VideoPicUploadEntity> video_img;//相册
        public String introduce;//简介
        public String in_a_word;//描述

        public SetUserIdentifyRequest(String user_name, int user_type, String portrait, String main_product, int location_id, List<VideoPicUploadEntity> video_img, String introduce, String in_a_word) {
            this.user_name = user_name;
            this.user_type = user_type;
            this.portrait = portrait;
            this.main_product = main_product;
            this.location_id = location_id;
            this.video_img = video_img;
            this.introduce = introduce;
            this.in_a_word = in_a_word;
        }
    }


    //获取用户身份信息
    public static class GetUserIdentifyResponse extends YmtResponse {
        public String user_name;//用户真实名
        public int user_type;//用户身份
        public int location_id = -1;//地区id
        public String main_product;//主营
        public String portrait;//用户头像
        public List<VideoPicUploadEntity> video_img;//相册
        public String introduce;//简介
        public int introduce_status;//简介审核状态
        public String in_a_word;//描述
        public int is_business;    //是否为商家标签，除了1、2、3皆为个人用户; 1-档口商家，2-工厂商家，3-个人商家.
        /**
         * 客户所属交易身份，包含竞拍中竞拍成功和采购商待评价三种身份: 0-采，1-卖，2-买.
         */
        public String business_type;
        /**
         * 业务身份，包含微商、原料商、厂家等经营范围标签.
         */
        public List<Map<String, String>> business_scope;
        public List<BusinessTypeConfigEntity> business_type_conf;
        /**
         * 业务身份标签说明.
         */
        public String business_title;
        /**
         * 该字段用来标识当前的身份信息是否完善：0 - 不完善，1 - 完善.
         */
        public int identity_perfect;
        /**
         * 用户标签.
         */
        public List<Integer> user_tags;
        public String introduce_reason;

        /**
         * The profile fields sit under the answer's data object, so only
         * json.optJSONObject("data") is handed to super.populateUsingJSONObject, and top-level
         * keys beside data are not in what super sees. optJSONObject gives null when data is
         * missing or is not an object, and super then receives null. A null json throws
         * NullPointerException here. Example: {"data":{"user_name":"a","user_type":2}} hands super
         * the object {"user_name":"a","user_type":2}.
         */
        @Override
        public void populateUsingJSONObject(JSONObject json) throws JSONException {
            super.populateUsingJSONObject(json.optJSONObject("data"));
        }
    }

    /**
     * Declares no fields. The whole answer is read into GetUserIdentifyResponse from its data
     * object.
     */
    @Post("uc/ucenter/userinfo/appget_uinfos.json")
    public static class GetUserIdentifyRequest extends UserAuthRequest<GetUserIdentifyResponse> {

    }

    //商机精选
    public static class BusinessCircleClassifyListResponse extends YmtResponse {
        /**
         * result, topic and next are private with getters. result and next also have setters;
         * topic has none.
         */
        private List<UserBusinessCircleEntity> result;
        public PublishActionEntity publish_action;
        public int unread_comments_num;
        //热门话题
        private DynamicTopicEntity topic;
        private int next;
        /**
         * 活动说明
         */
        public ExplainEntity explain;
        /**
         * 商机精选顶部tip说明
         */
        public String tip_desc;
        //热门列表的显示标题
        public String head_title;

        public DynamicTopicEntity getTopic() {
            return topic;
        }

        public List<UserBusinessCircleEntity> getResult() {
            return result;
        }

        public void setList(List<UserBusinessCircleEntity> list) {
            this.result = list;
        }

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

    /**
     * start, page_size and a type string select which classified page comes back. The constructor
     * takes them in that order.
     */
    @Post("uc/ucenter/dynamic/app_classify_list.json")
    public static class BusinessCircleClassifyListRequest extends UserAuthRequest<BusinessCircleClassifyListResponse> {
        private int start;
        private int page_size;
        private String type;

        public BusinessCircleClassifyListRequest(int start, int page_size, String type) {
            this.start = start;
            this.page_size = page_size;
            this.type = type;
        }
    }

    /**
     * Being Serializable lets the text and target_url pair travel wherever Java serialization is
     * used. TradeLevelResponse uses it as rule_info.
     */
    public static class KeyValueUrl implements Serializable {
        public String text;
        public String target_url;
    }

    public static class TradeLevelResponse extends YmtResponse {
        public int trade_level;
        public ArrayList<MyTradeLevelItemEntity> key_elements;
        public String desc;
        public String next_rights_text;
        public String tips;
        public TitleRightBtnEntity right_button;
        public int score;
        public KeyValueUrl rule_info;
        public ArrayList<MyTradeLevelTodosEntity> todo_list;
        public String todo_text;//点亮等级任务
    }

    /**
     * Sends trade_customer_id on the supply_mgr path. MyTradeLevelRequest sends no id and posts to
     * the jy path.
     */
    @Post("supply_mgr/v13/supply/trade_level")
    public static class TradeLevelRequest extends YmtRequest<TradeLevelResponse> {
        private long trade_customer_id;

        public TradeLevelRequest(long trade_customer_id) {
            this.trade_customer_id = trade_customer_id;
        }
    }

    public static class MyTradeLevelResponse extends YmtResponse {
        public int trade_level;
        public ArrayList<MyTradeLevelItemEntity> key_elements;
        /**
         * next_rights is a String array, while next_rights_text is a single string.
         */
        public String[] next_rights;
        public String next_rights_text;
        public String read_me_url;
        public ArrayList<MyTradeLevelTodosEntity> todo_list;
        public String todo_text;
        public ArrayList<MyTradeLevelItemEntity> rate_info;
    }

    @Post("jy/v12/supply/my_trade_level")
    public static class MyTradeLevelRequest extends YmtRequest<MyTradeLevelResponse> {
        public MyTradeLevelRequest() {
        }
    }

    public static class BusinessCircleHistoryMsgListResponse extends YmtResponse {
        public int total;
        public ArrayList<BusinessCircleCommentMsgEntity> result;
    }

    /**
     * Has the same start and page_size fields as BusinessCircleUnreadMsgListRequest and differs
     * only in path. Each has its own answer type, though both answers hold total and a result list
     * of BusinessCircleCommentMsgEntity.
     */
    @Post("uc/ucenter/dynamic/app_history_msg.json")
    public static class BusinessCircleHistoryMsgListRequest extends UserAuthRequest<BusinessCircleHistoryMsgListResponse> {
        private int start;
        private int page_size;

        public BusinessCircleHistoryMsgListRequest(int start, int page_size) {
            this.start = start;
            this.page_size = page_size;
        }
    }

    public static class BusinessCircleUnreadMsgListResponse extends YmtResponse {
        public int total;
        public ArrayList<BusinessCircleCommentMsgEntity> result;
    }

    @Post("uc/ucenter/dynamic/app_unread_msg.json")
    public static class BusinessCircleUnreadMsgListRequest extends UserAuthRequest<BusinessCircleUnreadMsgListResponse> {
        private int start;
        private int page_size;

        public BusinessCircleUnreadMsgListRequest(int start, int page_size) {
            this.start = start;
            this.page_size = page_size;
        }
    }

    public static class DynamicCommentListResponse extends YmtResponse {
        /**
         * result is private with only a getter. dynamic_customer_id is a String here.
         */
        private ArrayList<BusinessCircleCommentEntity> result;
        public int total;
        public String dynamic_customer_id;

        public ArrayList<BusinessCircleCommentEntity> getResult() {
            return result;
        }
    }

    /**
     * Has the same fields and constructors as BusinessCirlceDynamicListRequest but posts to the
     * biz-net comment path instead of the uc one. The three-argument form leaves order null.
     */
    @Post("/biz-net/comment/app_comment_list")
    public static class DynamicCommentListRequest extends UserAuthRequest<DynamicCommentListResponse> {
        public long dynamic_id;
        public int start;
        public int size;
        public String order;

        public DynamicCommentListRequest(long dynamic_id, int start, int size) {
            this.dynamic_id = dynamic_id;
            this.start = start;
            this.size = size;
        }

        public DynamicCommentListRequest(long dynamic_id, int start, int size, String order) {
            this.dynamic_id = dynamic_id;
            this.start = start;
            this.size = size;
            this.order = order;
        }
    }

    public static class BusinessCircleDynamicListResponse extends YmtResponse {
        private ArrayList<BusinessCircleCommentEntity> result;
        public int total;
        public String dynamic_customer_id;

        public ArrayList<BusinessCircleCommentEntity> getResult() {
            return result;
        }
    }

    @Post("uc/ucenter/comment/app_comment_list.json")
    public static class BusinessCirlceDynamicListRequest extends UserAuthRequest<BusinessCircleDynamicListResponse> {
        public long dynamic_id;
        public int start;
        public int size;
        public String order;

        /**
         * Leaves order null; the four-argument form below sets it.
         */
        public BusinessCirlceDynamicListRequest(long dynamic_id, int start, int size) {
            this.dynamic_id = dynamic_id;
            this.start = start;
            this.size = size;
        }

        public BusinessCirlceDynamicListRequest(long dynamic_id, int start, int size, String order) {
            this.dynamic_id = dynamic_id;
            this.start = start;
            this.size = size;
            this.order = order;
        }
    }

    public static class BusinessCircleDynamicDetailResponse extends YmtResponse {
        /**
         * The ids id, customer_id and dynamic_id are Strings in this answer, while the request
         * sends dynamic_id as a long.
         */
        public String id;
        public String customer_id;
        public String title;
        public String content;
        public List<String> img;
        public String style;
        public ArrayList<Integer> dynamic_ad_tags;
        public int ad_id;
        public int collect;
        public int support;
        public String time;
        public int comment_num;
        public String from;
        public String location;
        public String nick_name;
        public String type;
        public String source_name;
        public String identity;
        public String avatar_url;
        public int check_time;
        public int is_virtual = 0;

        public ArrayList<Integer> user_cert_tags;
        public ArrayList<Integer> user_privilege_tags;
        public ArrayList<Integer> user_medal_tags;
        public ArrayList<Integer> user_title_tags;
        public ArrayList<Integer> user_news_tags;
        public List<VideoPicPreviewEntity> video;
        public String attr;
        public String share_content;
        public String target_url;
        public String tag_url;
        public String dynamic_id;
        public int forward_default;
        public int is_forward;
        public String source_url;
        public int can_call;
        public int track;
        public ForwardInfoEntity forward_info;
    }

    @Post("uc/ucenter/dynamic/app_dynamic_detail.json")
    public static class BusinessCircleDynamicDetailRequest extends UserAuthRequest<BusinessCircleDynamicDetailResponse> {
        public long dynamic_id;
        /**
         * source_type defaults to "dynamic", and the one-argument constructor keeps that value.
         * The two-argument form replaces it with whatever the caller passes, null included.
         */
        public String source_type = "dynamic";

        public BusinessCircleDynamicDetailRequest(long dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        public BusinessCircleDynamicDetailRequest(long dynamic_id, String source_type) {
            this.dynamic_id = dynamic_id;
            this.source_type = source_type;
        }
    }

    public static class MomentClapResponse extends YmtResponse{
        public AddCommentEntity data;

    }

    /**
     * Typed on AddCommentResponse rather than MomentClapResponse, so the answer is read as
     * AddCommentResponse and a caller takes clap_total from it. clap_count is sent as a long
     * beside moment_id.
     */
    @Post("/biz-net/v1/moment_clap")
    public static class MomentClapRequest extends UserAuthRequest<AddCommentResponse> {
        public long moment_id;
        public long clap_count;

        public MomentClapRequest(long moment_id, long clap_count) {
            this.moment_id = moment_id;
            this.clap_count = clap_count;
        }
    }


    public static class GetNewFarmerVideoListResponse extends YmtResponse {
        public List<NewFramerListEntity> result;
    }

    /**
     * Pages by a single offset rather than the start and page_size pair used elsewhere in this
     * file.
     */
    @Post("/biz-net/v1/new_farmer_video_list")
    public static class GetNewFarmerVideoListRequest extends UserAuthRequest<GetNewFarmerVideoListResponse> {
        public int offset;

        public GetNewFarmerVideoListRequest(int offset) {
            this.offset = offset;
        }
    }

    public static class VideoDurationPlayCallBackResponse extends YmtResponse {
    }

    @Post("/biz-net/v1/video_play_duration")
    public static class VideoDurationPlayCallBackRequest extends UserAuthRequest<VideoDurationPlayCallBackResponse> {
        public long dynamic_id;
        /**
         * duration and play_time are floats, and no unit is fixed in this class.
         */
        public float duration;
        public float play_time;
        public String source;

        public String category_name;

        /**
         * Delegates to the four-argument constructor first, then sets category_name; the
         * four-argument form leaves it null. category_name is the second argument here, so the
         * float and String arguments move one place compared with the other form.
         */
        public VideoDurationPlayCallBackRequest(long dynamic_id, String category_name, float duration, float play_time, String source) {
            this(dynamic_id, duration, play_time, source);
            this.category_name = category_name;
        }

        public VideoDurationPlayCallBackRequest(long dynamic_id, float duration, float play_time, String source) {
            this.dynamic_id = dynamic_id;
            this.duration = duration;
            this.play_time = play_time;
            this.source = source;
        }
    }

    public static class CheckCollectSupplyShopResponse extends YmtResponse {
        /**
         * result wraps a FollowResult whose single int, follow, is the flag read by the caller.
         */
        public FollowResult result;

        public static class FollowResult {
            public int follow;
        }
    }

    @Post("/biz-net/v1/check_follow")
    public static class CheckCollectSupplyShopRequest extends UserAuthRequest<CheckCollectSupplyShopResponse> {
        public long customer_id;
        public String source;

        /**
         * customer_id and source are sent as given.
         */
        public CheckCollectSupplyShopRequest(long customer_id, String source) {
            this.customer_id = customer_id;
            this.source = source;
        }
    }

    /** The supply video feeds' answer: the videos, whether more follow, and the page's tips. */
    public static class BaseQuotesFeedsResponse extends YmtResponse {
        public ArrayList<SupplyItemInSupplyListEntity> result;
        public int next;
        public String tip_down_text;
        public int tip_down_version;
        public int tip_down_number;
        public String remind_key;
        public String remind_text;
        public int show_call_gif;
        public int show_tip_down2;

        /**
         * Returns the same ArrayList as result, typed as List and not copied, so changes made
         * through it show in result. It returns null when result is null.
         */
        public List<SupplyItemInSupplyListEntity> getItems() {
            return result;
        }
    }

    /**
     * QuotesDetailResponse and the other four subclasses of BaseQuotesFeedsResponse add no fields.
     * Each only gives its request a distinct answer type.
     */
    public static class QuotesDetailResponse extends BaseQuotesFeedsResponse {
    }

    @Post("/biz-net/v1/quotes_detail")
    public static class QuotesDetailRequest extends UserAuthRequest<QuotesDetailResponse> {
        public long dynamic_id;
        public String source;

        public QuotesDetailRequest(long dynamic_id, String source) {
            this.dynamic_id = dynamic_id;
            this.source = source;
        }
    }

    public static class MainFeedsResponse extends BaseQuotesFeedsResponse {
    }

    @Post("/biz-net/v1/main_feeds")
    public static class MainFeedsRequest extends UserAuthRequest<MainFeedsResponse> {
        public int start;
        public int page_size;
        public String source;
        public long dynamic_id;
        public String type;
        public int tag;

        /**
         * The six arguments are assigned in declaration order. tag is an int while type is a
         * String.
         */
        public MainFeedsRequest(int start, int page_size, String source, long dynamic_id, String type, int tag) {
            this.start = start;
            this.page_size = page_size;
            this.source = source;
            this.dynamic_id = dynamic_id;
            this.type = type;
            this.tag = tag;
        }
    }

    public static class NearlyFeedsResponse extends BaseQuotesFeedsResponse {
    }

    /**
     * Sends category_id and location_id without a key word. QuotesFeedsRequest sends the same pair
     * plus key_word on its own path.
     */
    @Post("/biz-net/v1/nearly_feeds")
    public static class NearlyFeedRequest extends UserAuthRequest<NearlyFeedsResponse> {
        public int start;
        public int page_size;
        public long category_id;
        public long location_id;
        public String source;
        public long dynamic_id;

        public NearlyFeedRequest(int start, int page_size, long category_id, long location_id, String source, long dynamic_id) {
            this.start = start;
            this.page_size = page_size;
            this.category_id = category_id;
            this.location_id = location_id;
            this.source = source;
            this.dynamic_id = dynamic_id;
        }
    }

    public static class CommissionAgentVideoResponse extends BaseQuotesFeedsResponse {
    }

    @Post("/biz-net/v1/commission_agent_videos")
    public static class CommissionAgentVideoRequest extends UserAuthRequest<CommissionAgentVideoResponse> {
        public int start;
        public int page_size;
        public int index;
        public long dynamic_id;
        public long customer_id;
        public long location_id;
        public String source;

        /**
         * index sits between page_size and dynamic_id. dynamic_id, customer_id and location_id are
         * all long, so passing them in the wrong order still compiles.
         */
        public CommissionAgentVideoRequest(int start, int page_size, int index, long dynamic_id, long customer_id, long location_id, String source) {
            this.start = start;
            this.page_size = page_size;
            this.index = index;
            this.dynamic_id = dynamic_id;
            this.customer_id = customer_id;
            this.location_id = location_id;
            this.source = source;
        }
    }

    public static class QuotesFeedsResponse extends BaseQuotesFeedsResponse {
    }

    @Post("/biz-net/v1/quotes_feeds")
    public static class QuotesFeedsRequest extends UserAuthRequest<QuotesFeedsResponse> {
        public int start;
        public int page_size;
        public String key_word;
        public long category_id;
        public long location_id;
        public String source;
        public long dynamic_id;

        /**
         * key_word comes third, followed by category_id and location_id, both long, so swapping
         * those two compiles and sends each in the other's field.
         */
        public QuotesFeedsRequest(int start, int page_size, String key_word, long category_id, long location_id, String source, long dynamic_id) {
            this.start = start;
            this.page_size = page_size;
            this.key_word = key_word;
            this.category_id = category_id;
            this.location_id = location_id;
            this.source = source;
            this.dynamic_id = dynamic_id;
        }
    }

    /**
     * Unlike the feed answers, holds only result, with no next or tip fields.
     */
    public static class SellerSupplyListResponse extends YmtResponse {
        public ArrayList<SupplyItemInSupplyListEntity> result;
    }

    @Post("/biz-net/v1/seller_supply_list")
    public static class SellerSupplyListRequest extends UserAuthRequest<SellerSupplyListResponse> {
        public long customer_id;
        public long location_id;
        public long category_id;

        /**
         * Takes three long ids in the order customer_id, location_id, category_id.
         */
        public SellerSupplyListRequest(long customer_id, long location_id, long category_id) {
            this.customer_id = customer_id;
            this.location_id = location_id;
            this.category_id = category_id;
        }
    }

    /**
     * Typed on YmtResponse itself, so no subclass fields come back.
     */
    @Post("/biz-net/v1/add_favor")
    public static class AddBusinessCircleFavorRequest extends UserAuthRequest<YmtResponse> {
        public long dynamic_id;
        public long customer_id;

        public AddBusinessCircleFavorRequest(long dynamic_id, long customer_id) {
            this.dynamic_id = dynamic_id;
            this.customer_id = customer_id;
        }
    }

    public static class CheckPraiseResponse extends YmtResponse {
        /** 1 where the user praised the video. */
        public int data;
    }

    @Post("/biz-net/v1/check_praise")
    public static class CheckPraiseRequest extends UserAuthRequest<CheckPraiseResponse> {
        public long dynamic_id;

        public CheckPraiseRequest(long dynamic_id) {
            this.dynamic_id = dynamic_id;
        }
    }

    /**
     * result holds the ScrollViewEntity rows, and show_text and contact_text are separate strings.
     */
    public static class QuotesBarrageResponse extends YmtResponse {
        public ArrayList<ScrollViewEntity> result;
        public String show_text;
        public String contact_text;
    }

    @Post("/biz-net/v1/quotes_barrage")
    public static class QuotesBarrageRequest extends UserAuthRequest<QuotesBarrageResponse> {
        public long dynamic_id;

        public QuotesBarrageRequest(long dynamic_id) {
            this.dynamic_id = dynamic_id;
        }
    }

    public static class AddCommentResponse extends YmtResponse {
        public long clap_total = -1;//总点赞数 -1：为没有
    }

    /**
     * add_unread starts at 1, but the only constructor always sets it. is_forward is not a
     * constructor argument and stays 0 unless the caller assigns it after construction.
     */
    @Post("/biz-net/comment/app_add_comment")
    public static class AddCommentRequest extends UserAuthRequest<AddCommentResponse> {
        public long dynamic_id;
        public String content;
        public long receiver_id;
        public long dynamic_customer_id;
        public long comment_id;
        public int add_unread = 1;
        public int is_forward;

        public AddCommentRequest(long dynamic_id, String content, long receiver_id, long dynamic_customer_id, long comment_id, int add_unread) {
            this.dynamic_id = dynamic_id;
            this.content = content;
            this.receiver_id = receiver_id;
            this.dynamic_customer_id = dynamic_customer_id;
            this.comment_id = comment_id;
            this.add_unread = add_unread;
        }
    }

    /** Praises a post: the post's owner and id; type and source_type as the caller gives them. */
    @Post("uc/ucenter/dynamic/app_add_praise.json")
    public static class BusinessCircleAddPraiseRequest extends UserAuthRequest<BusinessCircleAddPraiseResponse> {
        public long customer_id;
        public long dynamic_id;
        public int type;
        public String source_type;
        /**
         * praise_code is a boxed Integer, so it stays null unless the praise-code constructor sets
         * it. The two-argument form leaves type at 0 and source_type null.
         */
        public Integer praise_code;

        public BusinessCircleAddPraiseRequest(long customer_id, long dynamic_id) {
            this.customer_id = customer_id;
            this.dynamic_id = dynamic_id;
        }

        public BusinessCircleAddPraiseRequest(long customer_id, long dynamic_id, int type) {
            // The constructors chain: the two-argument form sets the ids, the three-argument form
            // adds type, and the form taking a String adds source_type.
            this(customer_id, dynamic_id);
            this.type = type;
        }

        public BusinessCircleAddPraiseRequest(long customer_id, long dynamic_id, int type, String source_type) {
            this(customer_id, dynamic_id, type);
            this.source_type = source_type;
        }

        /** The article's "not useful" form: a praise code (300) before the post. */
        public BusinessCircleAddPraiseRequest(long customer_id, int praise_code, long dynamic_id, int type) {
            // praise_code comes second and dynamic_id third, the reverse of the other forms. A
            // call such as (cid, 300, did, 1) picks this overload because its last argument is an
            // int, while (cid, did, 1, "s") picks the source_type form. This form leaves
            // source_type null.
            this(customer_id, dynamic_id, type);
            this.praise_code = praise_code;
        }
    }

    public static class BusinessCircleAddPraiseResponse extends YmtResponse {
    }

    /** Praises a post by its id alone (the video post page's praise button). */
    @Post("uc/ucenter/dynamic/app_add_praise.json")
    public static class BusinessCircleDynamicPraiserRequest extends UserAuthRequest<BusinessCircleAddPraiseResponse> {
        /**
         * Posts to the same path as BusinessCircleAddPraiseRequest but sends only dynamic_id, with
         * no customer_id, type or praise_code fields.
         */
        public long dynamic_id;

        public BusinessCircleDynamicPraiserRequest(long dynamic_id) {
            this.dynamic_id = dynamic_id;
        }
    }

    public static class AddBusinessCircleCommentResponse extends YmtResponse {
        /**
         * The new comment's id and display name come back.
         */
        public long comment_id;
        public String display_name;
    }

    @Post("uc/ucenter/comment/app_add_comment.json")
    public static class AddBusinessCircleCommentRequest extends UserAuthRequest<AddBusinessCircleCommentResponse> {
        public long dynamic_id;
        public String content;
        public long sender_id;
        public long receiver_id;
        public long dynamic_customer_id;
        public long comment_id;
        public int add_unread = 1;
        public int is_forward;//转发动态，默认0，转发的传1

        /**
         * This form keeps add_unread at 1 and is_forward at 0. The seven-argument form sets
         * add_unread, and the eight-argument form sets both.
         */
        public AddBusinessCircleCommentRequest(long dynamic_id, String content, long sender_id, long receiver_id, long dynamic_customer_id, long comment_id) {
            this.dynamic_id = dynamic_id;
            this.content = content;
            this.sender_id = sender_id;
            this.receiver_id = receiver_id;
            this.dynamic_customer_id = dynamic_customer_id;
            this.comment_id = comment_id;
        }

        public AddBusinessCircleCommentRequest(long dynamic_id, String content, long sender_id, long receiver_id, long dynamic_customer_id, long comment_id, int add_unread) {
            this.dynamic_id = dynamic_id;
            this.content = content;
            this.sender_id = sender_id;
            this.receiver_id = receiver_id;
            this.dynamic_customer_id = dynamic_customer_id;
            this.comment_id = comment_id;
            this.add_unread = add_unread;
        }

        public AddBusinessCircleCommentRequest(long dynamic_id, String content, long sender_id, long receiver_id, long dynamic_customer_id, long comment_id, int add_unread, int is_forward) {
            this.dynamic_id = dynamic_id;
            this.content = content;
            this.sender_id = sender_id;
            this.receiver_id = receiver_id;
            this.dynamic_customer_id = dynamic_customer_id;
            this.comment_id = comment_id;
            this.add_unread = add_unread;
            this.is_forward = is_forward;
        }
    }


    public static class AppShareGetScoreResponse extends YmtResponse {
    }

    @Post("uc/score/appmall/shared.json")
    public static class AppShareGetScoreRequest extends YmtRequest<AppShareGetScoreResponse> {
        public int share_type;
        public int share_target;

        /**
         * Both codes are ints sent as given. AppShareRequest carries the same two fields plus
         * share_param on its own path.
         */
        public AppShareGetScoreRequest(int share_type, int share_target) {
            this.share_type = share_type;
            this.share_target = share_target;
        }
    }

    public static class AppShareResponse extends YmtResponse {
        public ShareEntity share;
    }

    @Post("uc/ucenter/index/appshare.json")
    public static class AppShareRequest extends YmtRequest<AppShareResponse> {
        public int share_type;//0-微信,1-qq,2-微博
        public int share_target;//0-app信息, 1-web页信息, 2-问卷调查
        public String share_param;

        public AppShareRequest(int share_type, int share_target, String share_param) {
            this.share_type = share_type;
            this.share_target = share_target;
            // A null share_param becomes "", so the field is never null after construction. Any
            // other value, including "", is kept.
            this.share_param = share_param == null ? "" : share_param;
        }
    }

    @Post(value = "uc/ucenter/userinfo/del_introduce_video.json", background = false)
    public static class DeleteUserIntroduceVideoRequest extends YmtRequest<PublishVideoUploadApi.VideoDelResponse> {
        private String data_type;
        private String v_url;
        private String related_id;

        public byte[] getPostBlob() {
            return null;
        }

        public JSONObject toJSONObject() throws JSONException {
            // Gson writes every non-transient field, private ones and those declared in
            // superclasses included, to a JSON string, and JSONObject parses that string back.
            // Under Gson's defaults null fields are left out. Example: data_type "a", v_url null
            // and related_id "7" give {"data_type":"a","related_id":"7"}.
            return new JSONObject(new Gson().toJson(this));
        }

        /**
         * The setter is named setSupply_id but it writes related_id.
         */
        public void setSupply_id(String related_id) {
            this.related_id = related_id;
        }

        public void setV_url(String v_url) {
            this.v_url = v_url;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }
    }

    /**
     * Implements IAPIResponse directly instead of extending YmtResponse, so it carries only status
     * and message and parses them itself.
     */
    public static class RealNameVerifyResponse implements IAPIResponse {

        public int status;
        public String message;

        /**
         * Returns null, so this answer supplies no common data object.
         */
        public IAPIObject commonResponseData() {
            return null;
        }

        @Override
        public boolean isStatusError() {
            // Any non-zero status counts as an error. 0 is the only success value.
            return this.status != 0;
        }

        public void populateUsingJSONObject(JSONObject jsonObject) throws JSONException {
            // Gson parses the JSON text into a fresh instance, and its two fields are copied onto
            // this one. Keys missing from the answer give status 0 and message null, so such an
            // answer is not an error. Example: {"status":5,"message":"x"} sets status 5, and
            // isStatusError then returns true. A null jsonObject throws NullPointerException.
            RealNameVerifyResponse response = new Gson().fromJson(jsonObject.toString(),RealNameVerifyResponse.class);
            this.status = response.status;
            this.message = response.message;
        }

    }

    @Post(value = "uc/ucenter/realname/appsetverify.json", background = false)
    public static class RealNameVerifyRequest extends YmtRequest<RealNameVerifyResponse> {
        private String real_name;
        private String id_card_number;
        private String id_card_front_photo;
        private String id_card_back_photo;
        private String id_card_in_hand_photo;

        /**
         * Returns null, while toJSONObject below builds the body from this object's fields.
         */
        public byte[] getPostBlob() {
            return null;
        }

        public JSONObject toJSONObject() throws JSONException {
            // Uses the same Gson round trip as DeleteUserIntroduceVideoRequest.toJSONObject.
            // Fields left unset stay null and are not written.
            return new JSONObject(new Gson().toJson(this));
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        public void setId_card_front_photo(String id_card_front_photo) {
            this.id_card_front_photo = id_card_front_photo;
        }

        public void setId_card_back_photo(String id_card_back_photo) {
            this.id_card_back_photo = id_card_back_photo;
        }

        public void setId_card_in_hand_photo(String id_card_in_hand_photo) {
            this.id_card_in_hand_photo = id_card_in_hand_photo;
        }

    }

    //设置昵称用户标签
    @Post(value = "uc/ucenter/userinfo/appbatchset.json")
    public static class SetUserNickNameRequest extends YmtRequest<YmtResponse> {
        /**
         * Shares its path with EditUserInfoRequest, which sends a wider set of fields. These two
         * fields have package access, not public.
         */
        String nickname;
        int[] user_tags;

        public SetUserNickNameRequest(String nickName, int userTag) {
            // An empty or null nickname is stored as null, so the field never holds "". user_tags
            // always holds exactly one element, the userTag passed in.
            this.nickname = TextUtils.isEmpty(nickName) ? null : nickName;
            user_tags = new int[]{userTag};
        }
    }


    public static class AdvanceUserAuthResponse extends YmtResponse {
        public int verify_id;
    }

    @Post("uc/ucenter/verify/add_video_realname.json")
    public static class AdvanceUserAuthRequest extends YmtRequest<AdvanceUserAuthResponse> {
        /**
         * The video and its preview are sent as two strings, and verify_id comes back as an int.
         */
        private String video;

        private String video_preview;

        public AdvanceUserAuthRequest(String video, String video_preview) {
            this.video = video;
            this.video_preview = video_preview;
        }
    }

    public static class UserPublishDynamicResponse extends YmtResponse {
        public long id;
        public int dialog_type;//0 弹框 1不弹
        public QuickBuyEntity buy_hot;//热门行动入口
        public String target_url;
        public String buy_target_url;
    }

    @Post("uc/ucenter/dynamic/appapi_add.json")
    public static class UserPublishDynamicRequest extends UserAuthRequest<UserPublishDynamicResponse> {
        /**
         * The three constructors fill different subsets. The five-argument form leaves tags,
         * coordinates, circle and forward fields at their defaults. The ten-argument form adds
         * tags, coordinates and circle. The link form sets coordinates and every forward field but
         * leaves video_img and tags null and circle_id 0.
         */
        private long customer_id;
        private String content;
        private String location;
        private String type;
        private List<VideoPicUploadEntity> video_img;
        private List<String> tags;
        private int circle_id;//活动id
        private String circle_name;//活动名
        private double reset_lat;
        private double reset_lng;
        private String pid;   //被转动态pid
        private String origin_dynamic_id;  //原动态ID  原动态是转发动态时存在，否则为空
        private String forward_dynamic_id; //被转动态ID
        private int forward_type; //转发类型 0,转发 1,挂载  转发时存在  否则为空
        private int comment; //0不评论 1同时评论并转发

        /**
         * Holds the caller's list reference, not a copy.
         */
        private List<BCForwardEntity> forward_list; //转发列表

        public UserPublishDynamicRequest(long customer_id, String content, String location,
                                         List<VideoPicUploadEntity> video_img, String type) {
            this.customer_id = customer_id;
            this.content = content;
            this.location = location;
            this.video_img = video_img;
            this.type = type;
        }


        public UserPublishDynamicRequest(long customer_id, String content, String location,
                                         List<VideoPicUploadEntity> video_img, String type,
                                         List<String> tags, double reset_lat, double reset_lng, int circle_id, String circle_name) {
            this.customer_id = customer_id;
            this.content = content;
            this.location = location;
            this.video_img = video_img;
            this.type = type;
            this.tags = tags;
            this.reset_lat = reset_lat;
            this.reset_lng = reset_lng;
            this.circle_id = circle_id;
            this.circle_name = circle_name;
        }

        //link类型
        public UserPublishDynamicRequest(long customer_id, String content, String location,
                                         String type, double reset_lat, double reset_lng,
                                         String pid, String origin_dynamic_id, String forward_dynamic_id,
                                         int forward_type, int comment, List<BCForwardEntity> forwardEntitys) {
            this.customer_id = customer_id;
            this.content = content;
            this.location = location;
            this.type = type;
            this.reset_lat = reset_lat;
            this.reset_lng = reset_lng;
            this.pid = pid;
            this.origin_dynamic_id = origin_dynamic_id;
            this.forward_dynamic_id = forward_dynamic_id;
            this.forward_type = forward_type;
            this.comment = comment;
            this.forward_list = forwardEntitys;
        }

    }

    //获取热门动态
    @Post("uc/ucenter/dynamic/app_hot.json")
    public static class UserHotDynamicListRequest extends UserAuthRequest<UserBusinessCircleListResponse> {
        /**
         * The answer is read into UserBusinessCircleListResponse, the same type used by
         * UserBusinessCircleListRequest. customer_id, start and page_size are sent as given.
         */
        private long customer_id;
        private int start;
        private int page_size;

        public UserHotDynamicListRequest(long customer_id, int start, int page_size) {
            this.customer_id = customer_id;
            this.start = start;
            this.page_size = page_size;
        }
    }


    public static class UserBusinessCircleListResponse extends YmtResponse {
        public List<UserBusinessCircleEntity> result;
        public PublishActionEntity publish_action;
        public FollowInfoEntity follow_info;
        public QuickBuyEntity one_key_hot;
        public List<QuickBuyEntity> top_action;
        public int next;
        public QaInfoEntity qa_info;
        public int unread_comments_num;
        public PublishActionEntity hot_spot;
        public int refresh_count;
        /**
         * live_list is what this answer has beyond LiveResponse's shape, which has tips instead.
         * result has no initializer here, unlike LiveResponse.
         */
        public List<LiveInfoEntity> live_list;//直播信息列表

        public List<UserBusinessCircleEntity> getResult() {
            return result;
        }

        public void setList(List<UserBusinessCircleEntity> list) {
            this.result = list;
        }

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

    @Post("uc/ucenter/dynamic/app_circle.json")
    public static class UserBusinessCircleListRequest extends UserAuthRequest<UserBusinessCircleListResponse> {
        private long customer_id;
        private int start;
        private int page_size;
        /**
         * parameter is a plain sent field, separate from param_url. The four-argument form leaves
         * it null.
         */
        private String parameter;
        private transient String param_url;

        public UserBusinessCircleListRequest(long customer_id, int start, int page_size, String param_url) {
            this.customer_id = customer_id;
            this.start = start;
            this.page_size = page_size;
            this.param_url = param_url;
        }

        public UserBusinessCircleListRequest(long customer_id, int start, int page_size, String parameter, String param_url) {
            this.customer_id = customer_id;
            this.start = start;
            this.page_size = page_size;
            this.parameter = parameter;
            this.param_url = param_url;
        }

        @Override
        public Map<String, String> getExtraParameters() {
            Map<String, String> extra = super.getExtraParameters();
            if (!TextUtils.isEmpty(param_url)) {
                extra.putAll(YmtRouter.getUrlParams(param_url));
            }
            return extra;
        }
    }

    public static class UserDynamicInfoResponse extends YmtResponse {
        /**
         * result and username are private with getters only, while tip_desc is public.
         */
        private List<UserDynamicListEntity> result;
        public String tip_desc;
        private String username;

        public List<UserDynamicListEntity> getResult() {
            return result;
        }

        public String getUsername() {
            return username;
        }


    }


    @Post("uc/ucenter/dynamic/app_dynamic_v2.json")
    public static class UserDynamicInfoRequest extends UserAuthRequest<UserDynamicInfoResponse> {
        private long customer_id;
        private int start;
        private int page_size;

        public UserDynamicInfoRequest(long customer_id, int start, int page_size) {
            this.customer_id = customer_id;
            this.start = start;
            this.page_size = page_size;
        }
    }

    public static class ExtraUserEditInfoResponse extends YmtResponse {

        public List<KeyValueEntity> result;

    }

    public static class ExtraUserEditInfoRequest extends UserAuthRequest {

    }

    public static class EditUserInfoResponse extends YmtResponse {
        public EditUserInfoEntity data;
    }

    /**
     * Shares its path with SetUserNickNameRequest. introduce_img is never set by the constructor
     * and stays null.
     */
    @Post("uc/ucenter/userinfo/appbatchset.json")
    public static class EditUserInfoRequest extends UserAuthRequest<EditUserInfoResponse> {
        private String avatar_url;
        private String nickname;
        private int[] user_tags;
        private int location_id;
        private String introduce;
        private List<VideoPicUploadEntity> video_img;
        private List<String> introduce_img;

        public EditUserInfoRequest(String avatar_url, String nickname,
                                   int[] user_tags, int location_id, String introduce, List<VideoPicUploadEntity> video_img) {
            this.avatar_url = avatar_url;
            this.nickname = nickname;
            // Stores the caller's array itself, so later changes to it show in the request.
            this.user_tags = user_tags;
            this.location_id = location_id;
            this.introduce = introduce;
            this.video_img = video_img;
        }

    }

    public static class GetBusinessAuthInfoResponse extends YmtResponse implements Parcelable {

        /**
         * Only auth_msg, auth_status, auth_help and auth_result go into a Parcel. auth_reason,
         * refuse_reason and refuse_type are not written, so an instance rebuilt from a Parcel has
         * them null, null and 0.
         */
        private String auth_msg;//标题
        private int auth_status;//1-通过失败，3-通过成功
        private String auth_help;//提示
        private List<UserAuthDesc> auth_result;//详情
        //认证拒绝原因
        private String auth_reason;
        //拒绝的原因key-提示内容，value-key对应内容
        private Map<String, String> refuse_reason;
        //-1-提示，必提原因对应内容置空，0-取消，1-去编辑
        private int refuse_type;

        public String getAuth_reason() {
            return auth_reason;
        }

        public Map<String, String> getRefuse_reason() {
            return refuse_reason;
        }

        public int getRefuse_type() {
            return refuse_type;
        }

        public String getAuth_msg() {
            return auth_msg;
        }

        public int getAuth_status() {
            return auth_status;
        }

        public String getAuth_help() {
            return auth_help;
        }

        public List<UserAuthDesc> getAuth_result() {
            return auth_result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is msg, status, help, result. The Parcel constructor reads them back
            // in that order, so both sides must change together or values land in the wrong
            // fields.
            dest.writeString(this.auth_msg);
            dest.writeInt(this.auth_status);
            dest.writeString(this.auth_help);
            dest.writeList(this.auth_result);
        }

        public GetBusinessAuthInfoResponse() {
        }

        protected GetBusinessAuthInfoResponse(Parcel in) {
            this.auth_msg = in.readString();
            this.auth_status = in.readInt();
            this.auth_help = in.readString();
            // A fresh list is created so readList has one to fill. This class's class loader is
            // used to rebuild the UserAuthDesc elements.
            this.auth_result = new ArrayList<UserAuthDesc>();
            in.readList(this.auth_result, getClass().getClassLoader());
        }

        /**
         * CREATOR is the static field Android's Parcelable mechanism looks up to rebuild
         * instances. createFromParcel hands the Parcel to the protected constructor, and newArray
         * only allocates.
         */
        public static final Creator<GetBusinessAuthInfoResponse> CREATOR = new Creator<GetBusinessAuthInfoResponse>() {
            @Override
            public GetBusinessAuthInfoResponse createFromParcel(Parcel source) {
                return new GetBusinessAuthInfoResponse(source);
            }

            @Override
            public GetBusinessAuthInfoResponse[] newArray(int size) {
                return new GetBusinessAuthInfoResponse[size];
            }
        };
    }

    //获取实名认证结果
    @Post("uc/identity/auth/appget_status.json")
    public static class GetBusinessAuthInfoRequest extends UserAuthRequest<GetBusinessAuthInfoResponse> {

        /**
         * Declares no fields. The answer comes back in the same type that BusinessAuthRequest
         * uses.
         */
        public GetBusinessAuthInfoRequest() {
        }
    }

    //提交企业认证，返回新的认证状态
    @Post("uc/identity/auth/appset_auth.json")
    public static class BusinessAuthRequest extends UserAuthRequest<GetBusinessAuthInfoResponse> {
        /**
         * Has no constructor. Every field is public and stays 0 or null until the caller assigns
         * it.
         */
        public int type;
        public String business_license;
        public String legal_person_idcard;
        public String contact_person_idcard;
        public String authorization;
        public String company_account;
        public String chain_contract;
    }

    public static class PswResetByOcrResponse extends YmtResponse {

    }

    @Post(value = "ymtpay_account/reset_password_ocr", xEncode = 3, useHttps = true)
    public static class PswResetByOcrRequest extends YmtRequest<PswResetByOcrResponse> {
        /**
         * data is the only body entity, and access_token is computed once in the constructor.
         * Changing pay_no or the password afterwards does not update the token.
         */
        public PswResetByOcrEntity data;//代码里参数
        public String access_token;//URL中求出sign时的参数

        /**
         * @param password 新密码
         * @param pay_no   支付账号
         * @param secret   请求securityCode接口返回的数据
         */
        public PswResetByOcrRequest(String password, String pay_no, String secret) {
            // The body's password is StringUtil.hashPsw of the input, while the token below is
            // built from the password exactly as passed in.
            PswResetByOcrEntity entity = new PswResetByOcrEntity();
            entity.password = StringUtil.hashPsw(password);
            entity.pay_no = pay_no;
            this.data = entity;

            // This local data shadows the field data, which already holds the entity. The next
            // statement calls BaseYMTApp.getApp().getUserInfo().getUid(), so a user info object
            // must be present when the request is constructed.
            String data = "password=" + password + "&pay_no=" + pay_no;
            // The input to StringUtil.sha_1 is "0", then secret, then the password/pay_no string,
            // then the value of getUserInfo().getUid(), joined with no separators. For secret "s" it
            // begins "0spassword=abc&pay_no=42". A null secret, password or pay_no is concatenated
            // as the text "null".
            access_token = StringUtil.sha_1("0" + secret + data + BaseYMTApp.getApp().getUserInfo().getUid());
        }
    }

    /**
     * The user's real-name state. Status codes, for the basic (id_verify_status_code) and the
     * advanced (trade_verify_status_code) verification alike: 0 not submitted, 1 passed, 2 failed,
     * 3 under review.
     */
    public static class GetRealNameVerifyResponse extends YmtResponse {
        private String id_card_number;
        private String real_name;
        private String id_verify_status_info;
        private int id_verify_status_code;
        /**
         * The advanced fields are public, while the basic ones are private with getters.
         */
        public int trade_verify_status_code;
        public String trade_verify_err_msg;
        public String trade_verify_reason;

        public String getId_card_number() {
            return id_card_number;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getId_verify_status_info() {
            return id_verify_status_info;
        }

        public int getId_verify_status_code() {
            return id_verify_status_code;
        }

        /**
         * Each predicate compares one code to one value. A code outside 0 to 3, such as 5, makes
         * all four basic predicates return false.
         */
        public boolean isUserAuthNotCommint() {
            return id_verify_status_code == 0;
        }

        public boolean isUserAuthSucc() {
            return id_verify_status_code == 1;
        }

        public boolean isUserAuthFail() {
            return id_verify_status_code == 2;
        }

        public boolean isUserAuthVerifing() {
            return id_verify_status_code == 3;
        }

        /**
         * These four check trade_verify_status_code, independently of the basic code. A user can
         * be passed at the basic level and not submitted at the advanced one, so isUserAuthSucc
         * and isAdvanceUserAuthNotCommint are both true.
         */
        public boolean isAdvanceUserAuthNotCommint() {
            return trade_verify_status_code == 0;
        }

        public boolean isAdvanceUserAuthSucc() {
            return trade_verify_status_code == 1;
        }

        public boolean isAdvanceUserAuthFail() {
            return trade_verify_status_code == 2;
        }

        public boolean isAdvanceUserAuthVerifing() {
            return trade_verify_status_code == 3;
        }
    }

    /**
     * Declares no fields. The basic and advanced codes both come back in
     * GetRealNameVerifyResponse.
     */
    @Post("uc/ucenter/realname/appgetverify.json")
    public static class GetRealNameVerifyRequest extends YmtRequest<GetRealNameVerifyResponse> {
    }

    public static class AdvanceVerifyConfigResponse extends YmtResponse {
        /**
         * is_ocr_enabled sits one level down, inside data, so a reader needs data to be present
         * first.
         */
        public Config data;

        public static class Config {
            public boolean is_ocr_enabled;
        }
    }

    @Post("uc/ucenter/verify/advance_verify_config.json")
    public static class AdvanceVerifyConfigRequest extends YmtRequest<AdvanceVerifyConfigResponse> {
    }

    public static class OcrAuthParamResponse extends YmtResponse {
        public OcrAuthParamEntity data;
    }

    /**
     * Places a liveness-verification order. page_type is 0 from advanced verification and 1 from
     * the password reset.
     */
    @Post(value = "ymtpay_riskcontrol/ocr/placeorder", xEncode = 3, useHttps = true)
    public static class OcrAuthParamRequest extends YmtRequest<OcrAuthParamResponse> {
        /**
         * client_time is a String here, as it is in OcrAuthInfoRequest and OcrAuthResultRequest.
         */
        private int page_type;
        private String client_time;

        public OcrAuthParamRequest(int page_type, String client_time) {
            this.page_type = page_type;
            this.client_time = client_time;
        }
    }

    public static class OcrAuthInfoResponse extends YmtResponse {
    }

    @Post(value = "ymtpay_riskcontrol/ocr/identify_report", xEncode = 3, useHttps = true)
    public static class OcrAuthInfoRequest extends YmtRequest<OcrAuthInfoResponse> {
        /**
         * pay_no and identify_report are sent together with client_time, and the answer adds no
         * fields.
         */
        private String pay_no;
        private String identify_report;
        private String client_time;

        public OcrAuthInfoRequest(String pay_no, String identify_report, String client_time) {
            this.pay_no = pay_no;
            this.identify_report = identify_report;
            this.client_time = client_time;
        }
    }

    /**
     * data.result: 1 passed, 2 failed, 3 still being checked.
     */
    public static class OcrAuthResultResponse extends YmtResponse {
        public Result data;

        public static class Result {
            public int result;
        }
    }

    @Post(value = "ymtpay_riskcontrol/ocr/identify_result", xEncode = 3, useHttps = true)
    public static class OcrAuthResultRequest extends YmtRequest<OcrAuthResultResponse> {
        /**
         * Sends the same pay_no and client_time as OcrAuthInfoRequest, without the report.
         */
        private String pay_no;
        private String client_time;

        public OcrAuthResultRequest(String pay_no, String client_time) {
            this.pay_no = pay_no;
            this.client_time = client_time;
        }
    }

    /**
     * Everything a user card shows; each section that the user has comes as its own entity.
     */
    public static class UserCardInfoResponse extends YmtResponse {
        public UserCardInfoEntity user_info;
        public AuthInfoEntity auth_info;
        public UserCreditHybridEntity credit_hybrid;
        public UserYmtTagEntity ymt_tag_info;
        public DataInfoEntity data_info;
        /**
         * data_info and business_data_info share the type DataInfoEntity. is_business is a boolean
         * here, whereas is_in_phone_book is an int.
         */
        public DataInfoEntity business_data_info;
        public UserHonestyRecordEntity honesty_record;
        public CreditEntity credit;
        public DynamicEntity dynamic;
        public IntroduceEntity introduce;
        public SupplyEntity supply;
        public BusinessFeatureEntity business_feature;
        public MedalEntity medal;
        public UserHonestyEntity honesty;
        public PublicNumEntity public_num;
        public boolean is_business;
        public int is_in_phone_book;
    }

    @Post("uc/ucenter/userinfo/app_user_card.json")
    public static class NewUserCardInfoRequst extends UserAuthRequest<UserCardInfoResponse> {
        private long customer_id;
        /**
         * extra is a free string sent beside customer_id.
         */
        private String extra;

        public NewUserCardInfoRequst(long customer_id, String extra) {
            this.customer_id = customer_id;
            this.extra = extra;
        }
    }

    public static class ShopInfoResponse extends YmtResponse {
        /**
         * supplies is the only field, a list of SupplyRecommendEntity.
         */
        public List<SupplyRecommendEntity> supplies;
    }

    @Post("uc/ucenter/userinfo/app_shop_info.json")
    public static class ShopInfoRequest extends UserAuthRequest<ShopInfoResponse> {
        private long customer_id;
        private int limit;
        private int offset;

        /**
         * The constructor takes limit before offset. Both are ints, so swapping them compiles and
         * sends each in the other's field.
         */
        public ShopInfoRequest(long customer_id, int limit, int offset) {
            this.customer_id = customer_id;
            this.limit = limit;
            this.offset = offset;
        }
    }
}
