/*
 * Turns a feed entity's style string into an integer view type, builds a white, full-width
 * container holding one child view for that type, and later fills that child from the entity.
 * getViewType is used by both stages: createView receives its result from the caller, while
 * bindView recomputes it from the entity. bindView then casts the child found under the tag
 * "child" to the class createView chose for that type. A container must therefore be bound only to
 * entities that map to the type it was created for, or the cast fails. Types without a createView
 * case get a container with no child, and bindView returns without binding when it finds no view
 * tagged "child".
 */
package com.cyrotec.app.mass.user_auth.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.mass.user_auth.linstener.OnImageVideoClickListener;
import com.cyrotec.app.mass.user_auth.linstener.OnShowShieldFollowPopLinstener;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleBigPicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleForwardView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleGuideView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleLeftPicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleLinkImgView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListForwardView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListNewFollowInfo;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListNewLiveList;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListNewPublishView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleMiddlePicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleNewArticleListView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleNewArticleView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleNewQAView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleProFollowView;
import com.cyrotec.app.mass.user_auth.view.BusinessCirclePublishDynamicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleRecommendFollowView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleRefreshView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleSearchMultiPicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleSearchNoMoreView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleSearchSinglePicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleTopLineAdView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleTopLineGuideView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleTopicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleVideoFullView;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;

import java.util.List;

/**
 * Holds only constants and static methods, so it keeps no state between calls.
 */
public class DynamicViewHelper {

    /**
     * View type codes. Every code used as a case label in createView or bindView must stay
     * distinct, because two equal case labels in one switch do not compile. Several codes, such as
     * TYPE_BANNER and the feed types, are returned by getViewType but have no createView case.
     */
    public final static int TYPE_NONE = 0;
    public final static int TYPE_CARD = 1;
    public final static int TYPE_TOPIC = 2;
    public final static int TYPE_BIG_PIC = 3;
    public final static int TYPE_MIDDLE_PIC = 4;
    public final static int TYPE_ARTICLE = 5;
    public final static int TYPE_VIDEO = 6;
    public final static int TYPE_VIDEO_FULL = 7;
    public final static int TYPE_LEFT_PIC = 8;
    public final static int TYPE_GUIDE = 9;
    public final static int TYPE_QA = 10;
    public final static int TYPE_SUB_LIST = 11;
    public final static int TYPE_REFRESH = 12;
    public final static int TYPE_RECOMMEND_FOLLOW = 13;
    public final static int TYPE_PROBABLY_FOLLOW = 14;
    public final static int TYPE_SEARCH_SINGLE_PIC = 15;
    public final static int TYPE_SEARCH_MULTI_PIC = 16;
    public final static int TYPE_SEARCH_NO_MORE = 17;
    public final static int TYPE_FORWARD = 18;
    public final static int TYPE_LINK_IMG = 19;
    public final static int TYPE_LIVE = 20;

    public final static int TYPE_TOP_PIC = 21;

    public final static int TYPE_FOLLOW_INFO = 1021;
    public final static int TYPE_LIVE_LIST = 1022;

    public final static int TYPE_TOP_LINE_GUIDE = 1023;
    public final static int TYPE_TOP_LINE_AD = 1024;
    public final static int TYPE_VIDEO_LIVE = 1025;
    public final static int TYPE_VIDEO_SIMPLE = 1026;


    public final static int TYPE_BANNER = 2000;


    public final static int TYPE_AREA_TITLE = 2001;
    public final static int TYPE_START_LIVE = 2002;
    public final static int TYPE_PUBLISH_DYNAMIC = 2003;
    public final static int TYPE_LIST_FORWARD = 2004;
    public final static int TYPE_FORWARD_UNAVAILABLE = 2005;
    public final static int TYPE_QUOTE = 2006;
    public final static int TYPE_AVATAR_LIST = 2007;

    public final static int TYPE_FEED_TEXT = 2008;
    public final static int TYPE_FEED_SKU_ONE_PIC = 2009;
    public final static int TYPE_FEED_SKU_MULTI_PIC = 2010;
    public final static int TYPE_FEED_VIDEO = 2011;
    public final static int TYPE_FEED_LIVE = 2012;
    public final static int TYPE_LIVE_INTERRUPT = 2013;


    /**
     * Alias of TYPE_AVATAR_LIST (2007). getViewType returns it for both "avatar_list" and
     * "feed_one_pic", so those two styles share one type code.
     */
    public final static int TYPE_DEFAULT_LIST = TYPE_AVATAR_LIST;

    /**
     * Maps entity.style to a type code by exact, case-sensitive string comparison. A null or empty
     * style returns TYPE_NONE at once. A style matched by no branch also ends as 0 (TYPE_NONE).
     * The entity itself must not be null, since its style is read first.
     */
    public static int getViewType(UserBusinessCircleEntity entity){
        if(TextUtils.isEmpty(entity.style)){
            return TYPE_NONE;
        }

        // Stays 0 when no branch assigns it, which callers read as TYPE_NONE.
        int type=0;

        // Branches are tested in order and the first match wins. A new style needs a branch here
        // plus matching cases in createView and bindView, or its container stays empty and is
        // never bound.
        if("card".equals(entity.style)){
            type = TYPE_CARD;
        } else if("topic".equals(entity.style)){
            type = TYPE_TOPIC;
        }else if("big_pic".equals(entity.style)){
            type = TYPE_BIG_PIC;
        }else if("middle_pic".equals(entity.style)){
            type = TYPE_MIDDLE_PIC;
        }else if("article".equals(entity.style)){
            type = TYPE_ARTICLE;
        }else if("video".equals(entity.style)){
            type = TYPE_VIDEO;
        }else if("video_full".equals(entity.style)){
            type = TYPE_VIDEO_FULL;
        }else if("left_pic".equals(entity.style)){
            type = TYPE_LEFT_PIC;
        }else if("guide".equals(entity.style)){
            type = TYPE_GUIDE;
        }else if("qa".equals(entity.style)){
            type = TYPE_QA;
        }else if("sub_list".equals(entity.style)){
            type = TYPE_SUB_LIST;
        }else if("refresh".equals(entity.style)){
            type = TYPE_REFRESH;
        }else if("recommend_follow".equals(entity.style)){
            type = TYPE_RECOMMEND_FOLLOW;
        }else if("probably_follow".equals(entity.style)){
            type = TYPE_PROBABLY_FOLLOW;
        }else if("search_single_pic".equals(entity.style)){
            type = TYPE_SEARCH_SINGLE_PIC;
        }else if("search_multi_pic".equals(entity.style)){
            type = TYPE_SEARCH_MULTI_PIC;
        }else if("search_no_more".equals(entity.style)){
            type = TYPE_SEARCH_NO_MORE;
        }else if("forward".equals(entity.style)){
            type = TYPE_FORWARD;
        }else if("link_img".equals(entity.style)){
            type = TYPE_LINK_IMG;
        }else if("live".equals(entity.style)){
            type = TYPE_LIVE;
        }else if("top_pic".equals(entity.style)){
            type = TYPE_TOP_PIC;
        }else if("follow_info".equals(entity.style)){
            type = TYPE_FOLLOW_INFO;
        }else if("live_list".equals(entity.style)){
            type = TYPE_LIVE_LIST;
        }else if("avatar_list".equals(entity.style)){
            type = TYPE_AVATAR_LIST;
        }else if("top_line_guide".equals(entity.style)){
            type = TYPE_TOP_LINE_GUIDE;
        }else if("top_line_ad".equals(entity.style)){
            type = TYPE_TOP_LINE_AD;
        }else if("video_live".equals(entity.style)){
            type = TYPE_VIDEO_LIVE;
        }else if("video_simple".equals(entity.style)){
            type = TYPE_VIDEO_SIMPLE;
        }else if("banner".equals(entity.style)){
            type = TYPE_BANNER;
        }else if("start_live".equals(entity.style)){
            type = TYPE_START_LIVE;
        }else if("area_title".equals(entity.style)){
            type = TYPE_AREA_TITLE;
        }else if("publish_dynamic".equals(entity.style)){
            type = TYPE_PUBLISH_DYNAMIC;
        }else if("quote".equals(entity.style)){
            type = TYPE_QUOTE;
        }else if("forward_dynamic".equals(entity.style) && entity.source_info != null){
            if(entity.source_info.status == 0){
                type = TYPE_FORWARD_UNAVAILABLE;
            }
            else if("normal".equals(entity.source_info.style)){
                type = TYPE_LIST_FORWARD;
            }
            else if("video".equals(entity.source_info.style)){
                type = TYPE_VIDEO;
            }
            else if("quote".equals(entity.source_info.style)){
                type = TYPE_QUOTE;
            }
        }else if("feed_text".equals(entity.style) || "feed_multi_pic".equals(entity.style)){
            type = TYPE_FEED_TEXT;
        }else if("feed_one_pic".equals(entity.style)){
            type = TYPE_DEFAULT_LIST;
        }else if("feed_sku_one_pic".equals(entity.style)){
            type = TYPE_FEED_SKU_ONE_PIC;
        }else if("feed_sku_multi_pic".equals(entity.style)){
            type = TYPE_FEED_SKU_MULTI_PIC;
        }else if("feed_video".equals(entity.style)){
            type = TYPE_FEED_VIDEO;
        }else if("feed_live".equals(entity.style)){
            type = TYPE_FEED_LIVE;
        }else if("live_interrupt".equals(entity.style)){
            type = TYPE_LIVE_INTERRUPT;
        }

        return type;
    }

    /**
     * Builds a container for a type code, normally one returned by getViewType. The
     * AdvertFrameLayout root always gets a white background and the same layout params. For each
     * type with a case below, it also gets exactly one child tagged "child", which is how bindView
     * finds that child later. Any other code, including TYPE_NONE, returns a root with no child.
     */
    public static View createView(int type, Context context){
        AdvertFrameLayout root = new AdvertFrameLayout(context);

        root.setBackgroundColor(context.getResources().getColor(R.color.white));

        // Both sizes are read from dimension resources in pixels and are used only by the
        // TYPE_GUIDE case.
        int paddingLine = context.getResources().getDimensionPixelSize(R.dimen.px_24);
        int guidePadding = context.getResources().getDimensionPixelSize(R.dimen.px_132);

        // Every case ends in break, so creating one type never also adds the next case's view to
        // the same root.
        switch (type){
            // 卡片
            case TYPE_CARD:{
                BusinessCircleListNewPublishView businessCircleListNewPublishView = new BusinessCircleListNewPublishView(context);
                // The "child" tag is the lookup key bindView uses. A child added without it is
                // never bound, and a second tagged view could be the one bindView casts.
                businessCircleListNewPublishView.setTag("child");
                root.addView(businessCircleListNewPublishView);
                break;
            }


            // 话题
            case TYPE_TOPIC:{
                BusinessCircleTopicView businessCircleTopicView = new BusinessCircleTopicView(context);
                businessCircleTopicView.setTag("child");
                root.addView(businessCircleTopicView);
                break;
            }

            // 大图
            case TYPE_BIG_PIC:{
                BusinessCircleBigPicView businessCircleBigPicView = new BusinessCircleBigPicView(context);
                businessCircleBigPicView.setTag("child");
                root.addView(businessCircleBigPicView);
                break;
            }


            // 中图
            case TYPE_MIDDLE_PIC:{
                BusinessCircleMiddlePicView businessCircleMiddlePicView = new BusinessCircleMiddlePicView(context);
                businessCircleMiddlePicView.setTag("child");
                root.addView(businessCircleMiddlePicView);
                break;
            }

            // 文章
            case TYPE_ARTICLE:{
                BusinessCircleNewArticleView businessCircleNewArticleView = new BusinessCircleNewArticleView(context);
                businessCircleNewArticleView.setTag("child");
                root.addView(businessCircleNewArticleView);
                break;
            }

            // 全屏视频
            case TYPE_VIDEO_FULL:{
                BusinessCircleVideoFullView businessCircleVideoFullView = new BusinessCircleVideoFullView(context);
                businessCircleVideoFullView.setTag("child");
                root.addView(businessCircleVideoFullView);
                break;
            }

            // 左图
            case TYPE_LEFT_PIC:{
                BusinessCircleLeftPicView businessCircleLeftPicView = new BusinessCircleLeftPicView(context);
                businessCircleLeftPicView.setTag("child");
                root.addView(businessCircleLeftPicView);
                break;
            }

            // 引导
            case TYPE_GUIDE:{
                // Only guide items get padding: the left side is set to the px_132 size and the
                // bottom to the px_24 size, with top and right at 0. The child is laid out inside
                // that padding.
                root.setPadding(guidePadding, 0, 0, paddingLine);
                BusinessCircleGuideView businessCircleGuideView = new BusinessCircleGuideView(context);
                businessCircleGuideView.setTag("child");
                root.addView(businessCircleGuideView);
                break;
            }

            // 问答
            case TYPE_QA:{
                BusinessCircleNewQAView businessCircleNewQAView = new BusinessCircleNewQAView(context);
                businessCircleNewQAView.setTag("child");
                root.addView(businessCircleNewQAView);
                break;
            }

            // 文章聚合
            case TYPE_SUB_LIST:{
                BusinessCircleNewArticleListView businessCircleNewArticleListView = new BusinessCircleNewArticleListView(context);
                businessCircleNewArticleListView.setTag("child");
                root.addView(businessCircleNewArticleListView);
                break;
            }

            // 刷新
            case TYPE_REFRESH:{
                BusinessCircleRefreshView businessCircleRefreshView = new BusinessCircleRefreshView(context);
                businessCircleRefreshView.setTag("child");
                root.addView(businessCircleRefreshView);
                break;
            }

            // 推荐关注
            case TYPE_RECOMMEND_FOLLOW:{
                BusinessCircleRecommendFollowView businessCircleRecommendFollowView = new BusinessCircleRecommendFollowView(context);
                businessCircleRecommendFollowView.setTag("child");
                root.addView(businessCircleRecommendFollowView);
                break;
            }

            // 可能关注
            case TYPE_PROBABLY_FOLLOW:{
                BusinessCircleProFollowView businessCircleProFollowView = new BusinessCircleProFollowView(context);
                businessCircleProFollowView.setTag("child");
                root.addView(businessCircleProFollowView);
                break;
            }

            // 搜索单图
            case TYPE_SEARCH_SINGLE_PIC:{
                BusinessCircleSearchSinglePicView businessCircleSearchSinglePicView = new BusinessCircleSearchSinglePicView(context);
                businessCircleSearchSinglePicView.setTag("child");
                root.addView(businessCircleSearchSinglePicView);
                break;
            }

            // 搜索多图
            case TYPE_SEARCH_MULTI_PIC:{
                BusinessCircleSearchMultiPicView businessCircleSearchMultiPicView = new BusinessCircleSearchMultiPicView(context);
                businessCircleSearchMultiPicView.setTag("child");
                root.addView(businessCircleSearchMultiPicView);
                break;
            }

            // 搜索没有更多
            case TYPE_SEARCH_NO_MORE:{
                BusinessCircleSearchNoMoreView businessCircleSearchNoMoreView = new BusinessCircleSearchNoMoreView(context);
                businessCircleSearchNoMoreView.setTag("child");
                root.addView(businessCircleSearchNoMoreView);
                break;
            }

            // 转发
            case TYPE_FORWARD:{
                BusinessCircleForwardView businessCircleForwardView = new BusinessCircleForwardView(context);
                businessCircleForwardView.setTag("child");
                root.addView(businessCircleForwardView);
                break;
            }

            // 链接图文
            case TYPE_LINK_IMG:{
                BusinessCircleLinkImgView businessCircleLinkImgView = new BusinessCircleLinkImgView(context);
                businessCircleLinkImgView.setTag("child");
                root.addView(businessCircleLinkImgView);
                break;
            }

            // 关注徽章
            case TYPE_FOLLOW_INFO:{
                BusinessCircleListNewFollowInfo businessCircleListNewFollowInfo = new BusinessCircleListNewFollowInfo(context);
                businessCircleListNewFollowInfo.setTag("child");
                root.addView(businessCircleListNewFollowInfo);
                break;
            }

            // 关注直播
            case TYPE_LIVE_LIST:{
                BusinessCircleListNewLiveList businessCircleListNewLiveList = new BusinessCircleListNewLiveList(context);
                businessCircleListNewLiveList.setTag("child");
                root.addView(businessCircleListNewLiveList);
                break;
            }

            // 发布动态
            case TYPE_PUBLISH_DYNAMIC:{
                BusinessCirclePublishDynamicView businessCirclePublishDynamicView = new BusinessCirclePublishDynamicView(context);
                businessCirclePublishDynamicView.setTag("child");
                root.addView(businessCirclePublishDynamicView);
                break;
            }

            // 列表转发
            case TYPE_LIST_FORWARD:{
                BusinessCircleListForwardView businessCircleListForwardView = new BusinessCircleListForwardView(context);
                businessCircleListForwardView.setTag("child");
                root.addView(businessCircleListForwardView);
                break;
            }

            // 顶部引导
            case TYPE_TOP_LINE_GUIDE:{
                BusinessCircleTopLineGuideView businessCircleTopLineGuideView = new BusinessCircleTopLineGuideView(context);
                businessCircleTopLineGuideView.setTag("child");
                root.addView(businessCircleTopLineGuideView);
                break;
            }

            // 顶部广告
            case TYPE_TOP_LINE_AD:{
                BusinessCircleTopLineAdView businessCircleTopLineAdView = new BusinessCircleTopLineAdView(context);
                businessCircleTopLineAdView.setTag("child");
                root.addView(businessCircleTopLineAdView);
                break;
            }

        }

        // Full width, with height wrapping the child. This is set after the switch, so every type,
        // including those with no child, gets the same params.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;

    }

    /**
     * Fills a container made by createView with an entity's data. It recomputes the type from the
     * entity instead of taking it as an argument, so the caller must pass a view created for that
     * same type. Each case casts the tagged child to the class createView added, and a mismatch
     * throws ClassCastException. page is passed to most setup calls, source_Id_trace to some, and
     * hotLinstener only to the card, big-picture, middle-picture, article and forward views.
     */
    public static void bindView(UserBusinessCircleEntity entity, View view, String page, String source_Id_trace,
                                BuyHotListener hotLinstener, int positionTrace, boolean single_ad,
                                OnShowShieldFollowPopLinstener linstener, OnImageVideoClickListener imageVideoClickListener){
        int type = getViewType(entity);

        AdvertFrameLayout root = (AdvertFrameLayout) view;
        // Called before the child lookup, so the root receives the entity and the code 1001 even
        // when no child is found and the method returns early.
        root.setData(entity, 1001);

        // Finds the view tagged in createView. A null result means the container has nothing to
        // bind, so the method stops here.
        View root_child = root.findViewWithTag("child");

        if(root_child==null){
            return;
        }

        // The case keys match createView's, and each case ends in break, so one view's setup never
        // runs on another view.
        switch (type){
            // 卡片
            case TYPE_NONE:
            case TYPE_CARD: {
                BusinessCircleListNewPublishView publishView = (BusinessCircleListNewPublishView) root_child;
                publishView.setUpView(entity, source_Id_trace, page);
                publishView.setBuyHotLinstener(hotLinstener);
                break;
            }

            // 话题
            case TYPE_TOPIC:
                ((BusinessCircleTopicView)root_child).setUpView(entity, true, page);
                break;

            // 大图
            case TYPE_BIG_PIC: {
                BusinessCircleBigPicView bigPicView = (BusinessCircleBigPicView) root_child;
                bigPicView.setData(entity, page);
                bigPicView.setBuyHotLinstener(hotLinstener);
                break;
            }

            // 中图
            case TYPE_MIDDLE_PIC: {
                BusinessCircleMiddlePicView middlePicView = (BusinessCircleMiddlePicView) root_child;
                middlePicView.setData(entity, page);
                middlePicView.setBuyHotLinstener(hotLinstener);
                break;
            }

            // 文章
            case TYPE_ARTICLE: {
                BusinessCircleNewArticleView articleView = (BusinessCircleNewArticleView) root_child;
                articleView.setUpView(entity, page, source_Id_trace);
                articleView.setBuyHotLinstener(hotLinstener);
                break;
            }

            // 全屏视频
            case TYPE_VIDEO_FULL:
                ((BusinessCircleVideoFullView)root_child).setUpView(entity, page, source_Id_trace);
                break;

            // 左图
            case TYPE_LEFT_PIC:
                ((BusinessCircleLeftPicView)root_child).setData(entity, page);
                break;

            // 引导
            case TYPE_GUIDE:
                ((BusinessCircleGuideView)root_child).setUpView(entity, page, source_Id_trace);
                break;

            // 问答
            case TYPE_QA:
                    ((BusinessCircleNewQAView)root_child).setUpView(entity, page, source_Id_trace);
                break;

            // 文章聚合
            case TYPE_SUB_LIST:
                ((BusinessCircleNewArticleListView)root_child).setUpView(entity, page, source_Id_trace);
                break;

            // 刷新
            case TYPE_REFRESH:
            // TYPE_VIDEO shares this branch and is cast to BusinessCircleRefreshView. The fixed
            // key "refresh_dynamic_list" is passed to doRefresh together with the entity and page.
            case TYPE_VIDEO:
                ((BusinessCircleRefreshView)root_child).doRefresh(entity, "refresh_dynamic_list", page);
                break;

            // 推荐关注
            case TYPE_RECOMMEND_FOLLOW:
                ((BusinessCircleRecommendFollowView)root_child).setData(entity, entity.recommend_follow_list, page);
                break;

            // 可能关注
            case TYPE_PROBABLY_FOLLOW:
                ((BusinessCircleProFollowView)root_child).setData(entity, entity.recommend_follow_list, page);
                break;

            // 搜索单图
            case TYPE_SEARCH_SINGLE_PIC:
                ((BusinessCircleSearchSinglePicView)root_child).setUpData(entity);
                break;

            // 搜索多图
            case TYPE_SEARCH_MULTI_PIC:
                ((BusinessCircleSearchMultiPicView)root_child).setUpData(entity);
                break;

            // 搜索没有更多
            case TYPE_SEARCH_NO_MORE:
                ((BusinessCircleSearchNoMoreView)root_child).setUpView(entity);
                break;

            // 转发
            case TYPE_FORWARD: {
                BusinessCircleForwardView forwardView = (BusinessCircleForwardView) root_child;
                forwardView.setUpView(entity, source_Id_trace, page);
                forwardView.setBuyHotLinstener(hotLinstener);
                break;
            }

            //链接图文
            case TYPE_LINK_IMG:
                ((BusinessCircleLinkImgView)root_child).setUpView(entity, page);
                break;

            // 关注徽章
            case TYPE_FOLLOW_INFO:
                ((BusinessCircleListNewFollowInfo)root_child)
                        .setUpView((FollowInfoEntity) entity.extra);
                break;

            // 关注直播
            case TYPE_LIVE_LIST:
                ((BusinessCircleListNewLiveList)root_child)
                        .setUpView((List) entity.extra);
                break;

            // 发布动态
            case TYPE_PUBLISH_DYNAMIC:
                ((BusinessCirclePublishDynamicView)root_child).setUpView(entity, page);
                break;

            // 列表转发
            case TYPE_LIST_FORWARD:
                ((BusinessCircleListForwardView)root_child).setUpView(entity, "", page);
                break;

            // 顶部引导
            case TYPE_TOP_LINE_GUIDE:{
                ((BusinessCircleTopLineGuideView)root_child).setUpView(entity,page);
                break;
            }

            // 顶部广告
            case TYPE_TOP_LINE_AD:{
                ((BusinessCircleTopLineAdView)root_child).setUpView(entity,page);
                break;
            }


        }

    }

}
