/*
 * Binds a feed of business-circle entries to list rows. getView resets one recycled row layout,
 * then picks one sub-view by the entry's style string and hides the others. It also fills the
 * shared user info, tag rows, follow or buy-hot button, the last two comments and click targets,
 * and each target opens through YmtActionHandler. Most click targets carry a stag tracking value
 * that buildStag computes from StagManager's current stag and the entry's own stag. The
 * three-argument constructor registers a local broadcast receiver and an RxEvents binding, and
 * release() undoes both. The expanded flag from setExpanded is read each time a topic or
 * default-style row is bound.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.StagManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleArticleListView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleArticleView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleBigPicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleCommentBrowseView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleGuideView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleLeftPicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListDynamicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListPublishView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListUserInfoView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleMiddlePicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleProFollowView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleQAView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleRecommendFollowView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleRefreshView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleTopicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleVideoFullView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleVideoView;
import com.cyrotec.app.mass.user_auth.view.DynamicTagView;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.YmtActionHandler;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * One row layout serves every style. Views that a style does not use are hidden rather than
 * removed, so a recycled row can switch style on rebind.
 */
public class UserBusinessCircleListAdapter extends YmtBaseAdapter<UserBusinessCircleEntity> {
    public static int viewTypeOne = 1;
    public static int viewTypeTwo = 2;
    public static int defaultViewTypeA;

    /**
     * getView does not read these four action names. registerReceiver builds its IntentFilter from
     * them, and field initializers run before the constructor body, so they are already set when
     * the constructor calls registerReceiver.
     */
    String addContactAction = "add_contact_sucess";
    String removeContactAction = "remove_contact_sucess";
    String deleteDynamicAction = "delete_user_dynamic";
    String deleteDynamicCommentAction = "delete_user_dynamic_comment";
    int defaultIndex = 0;
    /**
     * Only the three-argument constructor sets this. With the two-argument constructor it stays
     * null, getView skips adding the user info view, and click handlers pass a null activity to
     * YmtActionHandler.
     */
    Activity activity;
    /**
     * Created in registerReceiver and unregistered in release(). It stays null for adapters built
     * with the two-argument constructor, which release() checks before unregistering.
     */
    private BroadcastReceiver stagReceiver;

    /**
     * Binding returned by RxEvents for this adapter. release() unbinds it once and nulls it, so a
     * second release() skips it.
     */
    private UnBinder unBinder;
    private Subscription rxSubscription;
    Subscription subscription;

    /**
     * Compared with UserAuthActivity.FRIEND_CHANNEL to choose between the buy-hot button and the
     * follow button. Sub-views receive "" in place of null.
     */
    String fromPage;
    /**
     * Handed to the new user info view on every bind. Rows bound after this is set get the
     * listener; rows bound earlier keep their old user info view until they are rebound.
     */
    public BuyHotListener buyHotListener = null;
    /**
     * getView reads this while binding. topic views get !expanded, and the default dynamic view
     * gets both !expanded and expanded, so a change shows only on rows bound afterwards.
     */
    boolean expanded;//是否展开

    public void setBuyHotListener(BuyHotListener buyHotListener) {
        this.buyHotListener = buyHotListener;
    }

    /**
     * mContext is replaced with the plugin application instance after super() stores the activity.
     * Resources and inflation in this class therefore use the application context, while
     * navigation uses the activity. The receiver and RxEvents binding made here stay active until
     * release() is called.
     */
    public UserBusinessCircleListAdapter(List<UserBusinessCircleEntity> list, Activity activity, String fromPage) {
        super(list, activity);
        this.activity = activity;
        this.mContext = PluginApp.getInstance();
        this.fromPage = fromPage;
        registerReceiver();
        unBinder = RxEvents.getInstance().binding(this);
    }

    /**
     * This constructor registers no receiver and makes no RxEvents binding, and it leaves
     * activity, fromPage and unBinder null. Rows built this way show no user info view and take
     * the non-friend follow-button branch.
     */
    public UserBusinessCircleListAdapter(List<UserBusinessCircleEntity> list, Context context) {
        super(list, context);
    }

    /**
     * Binds the entity at position into a possibly recycled row. Because convertView may still
     * hold another style's state, every visibility is reset before the style-specific branch runs.
     * Later checks then override earlier ones, so the order of the blocks below decides what is
     * finally shown.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            // Inflated with the plugin application context and no parent, so the row is not
            // attached here; the list attaches the returned view.
            itemView = View.inflate(PluginApp.getInstance(), R.layout.item_business_circle_list, null);
        }
        final LinearLayout commonLayout = ViewHolderUtil.get(itemView, R.id.ll_business_circle);
        final AdvertFrameLayout flTrackFrame = ViewHolderUtil.get(itemView, R.id.fl_track_frame);
        FrameLayout flAvatar = ViewHolderUtil.get(itemView, R.id.fl_item_business_circle_avatar);
        RelativeLayout nickNameLayout = ViewHolderUtil.get(itemView, R.id.rl_item_nickname);

        FirstNameImageView avatarIV = ViewHolderUtil.get(itemView, R.id.item_business_circle_avatar);
        CircleImageView avatarClick = ViewHolderUtil.get(itemView, R.id.item_avatar_click);
        ImageView avatarFollowR = ViewHolderUtil.get(itemView, R.id.iv_avatar);
        TextView nicknameTV = ViewHolderUtil.get(itemView, R.id.tv_item_nickname);
        ImageView commentsIV = ViewHolderUtil.get(itemView, R.id.iv_comments);
        TextView browseTV = ViewHolderUtil.get(itemView, R.id.tv_browse_times);
        final LinearLayout commentsLayout = ViewHolderUtil.get(itemView, R.id.ll_comments);
        final TextView textChackAllComments = ViewHolderUtil.get(itemView, R.id.tv_check_all_comments);

        final TextView contactIV = ViewHolderUtil.get(itemView, R.id.iv_item_contact);
        final TextView buyHotTL = ViewHolderUtil.get(itemView, R.id.tv_buy_hot);

        TextView timeTV = ViewHolderUtil.get(itemView, R.id.tv_item_time);
        TextView locationTV = ViewHolderUtil.get(itemView, R.id.tv_item_location);
        final DynamicTagView dynamicTagView = ViewHolderUtil.get(itemView, R.id.dynamic_tags);

        final BusinessCircleListDynamicView dynamicView = ViewHolderUtil.get(itemView, R.id.bc_dynamic_view);
        BusinessCircleListPublishView publishView = ViewHolderUtil.get(itemView, R.id.bc_publish_view);
        final BusinessCircleArticleView articleView = ViewHolderUtil.get(itemView, R.id.bc_article_view);
        final BusinessCircleVideoView videoView = ViewHolderUtil.get(itemView, R.id.bc_video_view);
        final BusinessCircleVideoFullView videFullView = ViewHolderUtil.get(itemView, R.id.bc_video_full_view);
        final BusinessCircleBigPicView picBigView = ViewHolderUtil.get(itemView, R.id.bc_big_pic_view);
        final BusinessCircleMiddlePicView picMiddleView = ViewHolderUtil.get(itemView, R.id.bc_middle_pic_view);

        final BusinessCircleTopicView topicView = ViewHolderUtil.get(itemView, R.id.bc_topic_view);
        final BusinessCircleLeftPicView leftPicView = ViewHolderUtil.get(itemView, R.id.bc_top_view);
        final BusinessCircleGuideView imGuideView = ViewHolderUtil.get(itemView, R.id.bc_guide_view);

        final BusinessCircleQAView qaView = ViewHolderUtil.get(itemView, R.id.bc_qa_view);
        final BusinessCircleArticleListView articleListView = ViewHolderUtil.get(itemView, R.id.bc_article_list_view);
        final BusinessCircleRefreshView refreshView = ViewHolderUtil.get(itemView, R.id.bc_refresh_view);
        final BusinessCircleRecommendFollowView recommendFollowView = ViewHolderUtil.get(itemView, R.id.bc_recommend_follow_view);
        final BusinessCircleProFollowView proFollowView = ViewHolderUtil.get(itemView, R.id.bc_pro_follow_view);

        BusinessCircleCommentBrowseView commentAndBrowseView = ViewHolderUtil.get(itemView, R.id.bc_comment_browse);
        //用户信息
        final LinearLayout userInfoLayout = ViewHolderUtil.get(itemView, R.id.ll_user_info);
        // Tags embed the row position, e.g. "dynamic_view3" for position 3. A recycled view gets
        // its tag rewritten with the new position on each bind.
        publishView.setTag("publish_view" + position);
        dynamicView.setTag("dynamic_view" + position);
        topicView.setTag("topic_view" + position);

        BusCircleUserTypeTagView userTypeTagLayout = ViewHolderUtil.get(itemView, R.id.user_cert_tag);
        userTypeTagLayout.setVisibility(View.VISIBLE);
        UserTypeViewV5 userPrivilegeTagView = ViewHolderUtil.get(itemView, R.id.user_privilege_tag);
        userPrivilegeTagView.setVisibility(View.VISIBLE);

        View commentTopLineView = ViewHolderUtil.get(itemView, R.id.line_comment);
        View bottomDividerView = ViewHolderUtil.get(itemView, R.id.line_divider);

        // Resources are read through mContext, which the three-argument constructor sets to the
        // plugin application.
        avatarClick.setBackgroundDrawable(mContext.getResources().getDrawable(
                R.drawable.background_black_15));

        UserBusinessCircleEntity entity = getList().get(position);

        flTrackFrame.setData(entity, 1001);

        // The entity's stored URL is changed in place. The "stag=" check stops a second append
        // when the same row is bound again. Example: "page/a" becomes "page/a?stag=S" and
        // "page/a?x=1" becomes "page/a?x=1&stag=S". Nothing is added when entity.stag is null.
        if (entity.stag != null && !TextUtils.isEmpty(entity.target_url) && !entity.target_url.contains("stag=")) {//加入 stag 数据
            if (entity.target_url.contains("?")) {
                entity.target_url = entity.target_url + "&stag=" + buildStag(entity);
            } else {
                entity.target_url = entity.target_url + "?stag=" + buildStag(entity);
            }
        }
        if (entity.stag != null && !TextUtils.isEmpty(entity.tag_url) && !entity.tag_url.contains("stag=")) {//加入 stag 数据
            if (entity.tag_url.contains("?")) {
                entity.tag_url = entity.tag_url + "&stag=" + buildStag(entity);
            } else {
                entity.tag_url = entity.tag_url + "?stag=" + buildStag(entity);
            }
        }
        // Defaults for every bind: the common layout is shown, all fifteen style sub-views are
        // hidden, and the avatar frame and nickname row are hidden. Without this reset, a row
        // recycled from a "video" entry would still show its video view under a "card" entry.
        commonLayout.setVisibility(View.VISIBLE);
        publishView.setVisibility(View.GONE);
        dynamicView.setVisibility(View.GONE);
        topicView.setVisibility(View.GONE);
        picBigView.setVisibility(View.GONE);
        picMiddleView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        articleView.setVisibility(View.GONE);
        leftPicView.setVisibility(View.GONE);
        imGuideView.setVisibility(View.GONE);
        qaView.setVisibility(View.GONE);
        videFullView.setVisibility(View.GONE);
        articleListView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        recommendFollowView.setVisibility(View.GONE);
        proFollowView.setVisibility(View.GONE);

        flAvatar.setVisibility(View.GONE);
        nickNameLayout.setVisibility(View.GONE);
        commentAndBrowseView.setVisibility(View.VISIBLE);
        commentTopLineView.setVisibility(View.VISIBLE);
        bottomDividerView.setVisibility(View.VISIBLE);

        // Avatar defaults: the plain avatar and its click overlay are shown and the follow avatar
        // is hidden. Only the "qa" and "sub_list" branches swap these.
        avatarFollowR.setVisibility(View.GONE);
        avatarClick.setVisibility(View.VISIBLE);
        avatarIV.setVisibility(View.VISIBLE);
        avatarIV.setImageResource(R.drawable.avatar_img);
        textChackAllComments.setVisibility(View.VISIBLE);
        commentsLayout.setVisibility(View.VISIBLE);
        userInfoLayout.setVisibility(View.VISIBLE);


        // When comments exist but dynamic_id is null, the layout stays visible but is emptied, so
        // comment views from a recycled row do not linger.
        if (entity.comment != null && entity.comment.size() > 0) {
            commentsLayout.setVisibility(View.VISIBLE);
            commentTopLineView.setVisibility(View.VISIBLE);
            if (entity.dynamic_id != null) {
                fillComments(entity, position, commentsLayout, entity.comment, entity.dynamic_id);
            } else {
                commentsLayout.removeAllViews();
            }
        } else {
            commentTopLineView.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);
        }


        // With no avatar URL, the nickname goes to setFirstName when it is non-null. The
        // placeholder image set above is left in place otherwise.
        if (TextUtils.isEmpty(entity.avatar_url)) {
            if (entity.nick_name != null) {
                avatarIV.setFirstName(entity.nick_name);
            }
        } else {
            // The placeholder is set before loading so the row does not keep another entry's
            // picture while this one loads.
            avatarIV.setImageResource(R.drawable.avatar_img);
            ImageLoadManager.loadAvatar(itemView.getContext(), entity.avatar_url, avatarIV);
        }


        // Both the avatar overlay and the nickname open tag_url, which by now may carry the stag
        // appended above. They are only wired when customer_id is non-empty.
        if (!TextUtils.isEmpty(entity.customer_id)) {
            avatarClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(entity.tag_url)) {
                        YmtActionHandler.handle(activity, entity.tag_url);
                    }
                }
            });

            nicknameTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(entity.tag_url)) {
                        YmtActionHandler.handle(activity, entity.tag_url);
                    }
                }
            });
        }

        // A new user info view is built on every bind, and the one from the previous bind is
        // removed first. With a null activity the layout is left empty.
        userInfoLayout.removeAllViews();
        if (activity != null) {
            BusinessCircleListUserInfoView userInfoView = new BusinessCircleListUserInfoView(activity, entity);
            userInfoView.setData(entity, fromPage == null ? "" : fromPage);
            if (buyHotListener != null) {
                userInfoView.setBuyHotListener(buyHotListener);
            }
            userInfoLayout.addView(userInfoView);
        }


        //切换布局的方式
        if (!TextUtils.isEmpty(entity.style) && entity.style.equals("card")) {

            // "card" keeps the common layout visible and adds the publish view inside it.
            publishView.setUpView(entity, buildStag(entity));
            publishView.setVisibility(View.VISIBLE);
            // The share content opens target_url as stored. The share button below appends a fresh
            // stag to it, so the two clicks can send different URLs.
            publishView.getShareContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmtActionHandler.handle(activity, entity.target_url);
                }
            });

            if (!TextUtils.isEmpty(entity.target_url)) {
                publishView.shareClickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YmtActionHandler.handle(activity, entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                    }
                });
            }
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("topic")) {
            // "topic" hides the common layout, so only the topic view shows, and the view is
            // collapsed unless expanded is set.
            commonLayout.setVisibility(View.GONE);
            topicView.setVisibility(View.VISIBLE);
            topicView.setUpView(entity, !expanded);
            topicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmtActionHandler.handle(activity, entity.target_url);
                }
            });
            // Early exit for "topic": all remaining per-row setup, including the row-wide click
            // listener, is skipped. A recycled row keeps whatever listeners it had from its
            // previous bind.
            return itemView;
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("big_pic")) {
            // "big_pic" and "middle_pic" hide the common layout but still run the shared code
            // below. That code only touches views inside the hidden layout, so it has no visible
            // effect here.
            commonLayout.setVisibility(View.GONE);
            picBigView.setVisibility(View.VISIBLE);
            picBigView.setData(entity, fromPage == null ? "" : fromPage);
            if (TextUtils.isEmpty(entity.target_url)) {
                // The listener is cleared when there is no target so a recycled row does not open
                // a previous entry's URL.
                picBigView.setOnClickListener(null);
            } else {
                picBigView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click appends "stag=" plus a freshly built stag. buildStag runs at
                        // click time, so it reflects StagManager's current stag when the user
                        // taps, not when the row was bound.
                        YmtActionHandler.handle(activity, entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                    }
                });
            }
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("middle_pic")) {
            commonLayout.setVisibility(View.GONE);
            picMiddleView.setVisibility(View.VISIBLE);
            picMiddleView.setData(entity, fromPage == null ? "" : fromPage);
            if (TextUtils.isEmpty(entity.target_url)) {
                picMiddleView.setOnClickListener(null);
            } else {
                picMiddleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YmtActionHandler.handle(activity, entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                    }
                });
            }
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("article")) {
            // "article" keeps the common layout, so user info, tags and comments show around the
            // article view.
            articleView.setVisibility(View.VISIBLE);
            articleView.setUpView(entity, fromPage == null ? "" : fromPage);
            if (TextUtils.isEmpty(entity.target_url)) {
                articleView.setOnClickListener(null);
            } else {
                articleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YmtActionHandler.handle(activity, entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                    }
                });
            }
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("video")) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setUpView(entity, fromPage == null ? "" : fromPage);
            // The inner content view opens target_url unchanged, while the outer video view
            // appends a click-time stag.
            videoView.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmtActionHandler.handle(activity, entity.target_url);
                }
            });
            if (TextUtils.isEmpty(entity.target_url)) {
                videoView.setOnClickListener(null);
            } else {
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YmtActionHandler.handle(activity,
                                entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                    }
                });
            }
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("video_full")) {
            // "video_full" hides everything around the video, including comment rows and the
            // bottom divider. The shared code below hides the comments again because its own
            // checks would otherwise show them.
            videFullView.setVisibility(View.VISIBLE);
            videFullView.setUpView(entity, fromPage == null ? "" : fromPage, buildStag(entity));
            flAvatar.setVisibility(View.GONE);
            nickNameLayout.setVisibility(View.GONE);
            commentAndBrowseView.setVisibility(View.GONE);

            commentTopLineView.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);
            bottomDividerView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(entity.target_url)) {
                videFullView.setOnClickListener(null);
            } else {
                videFullView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YmtActionHandler.handle(activity,
                                entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                    }
                });
            }

        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("left_pic")) {
            // "left_pic" hides user info, comments and the "check all" link. Its click listener is
            // attached even when target_url is empty.
            leftPicView.setVisibility(View.VISIBLE);
            leftPicView.setData(entity);
            flAvatar.setVisibility(View.GONE);
            nickNameLayout.setVisibility(View.GONE);
            commentAndBrowseView.setVisibility(View.GONE);
            commentTopLineView.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);
            textChackAllComments.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.GONE);
            leftPicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmtActionHandler.handle(activity, entity.target_url);
                }
            });
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("guide")) {
            imGuideView.setVisibility(View.VISIBLE);
            imGuideView.setUpView(entity, fromPage == null ? "" : fromPage, buildStag(entity));
            nickNameLayout.setVisibility(View.GONE);
            commentAndBrowseView.setVisibility(View.GONE);
            commentTopLineView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the avatar frame's space, so the guide view stays
            // aligned with rows that show an avatar.
            flAvatar.setVisibility(View.INVISIBLE);
            userInfoLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("qa")) {
            qaView.setVisibility(View.VISIBLE);
            qaView.setUpView(entity, fromPage == null ? "" : fromPage, buildStag(entity));
            nickNameLayout.setVisibility(View.GONE);
            flAvatar.setVisibility(View.VISIBLE);
            commentAndBrowseView.setVisibility(View.GONE);
            commentTopLineView.setVisibility(View.GONE);
            avatarFollowR.setVisibility(View.VISIBLE);
            avatarFollowR.setImageResource(R.drawable.avatar_img);
            if (entity.avatar_url != null) {
                ImageLoadManager.loadAvatar(itemView.getContext(), entity.avatar_url, avatarFollowR);
            }
            avatarFollowR.setOnClickListener(null);
            if (!TextUtils.isEmpty(entity.tag_url)) {
                avatarFollowR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YmtActionHandler.handle(activity, entity.tag_url + stagSeparator(entity.tag_url) + "stag=" + buildStag(entity));
                    }
                });
            }
            avatarClick.setVisibility(View.GONE);
            avatarIV.setVisibility(View.GONE);

            qaView.setOnClickListener(null);
            if (!TextUtils.isEmpty(entity.target_url)) {
                qaView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YmtActionHandler.handle(activity, entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                    }
                });
            }
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("sub_list")) {
            // "sub_list" also uses the follow avatar, but both the list and the avatar open
            // target_url rather than tag_url.
            articleListView.setVisibility(View.VISIBLE);
            articleListView.setUpView(entity, fromPage == null ? "" : fromPage, buildStag(entity));
            nickNameLayout.setVisibility(View.GONE);
            flAvatar.setVisibility(View.VISIBLE);
            commentAndBrowseView.setVisibility(View.GONE);
            commentTopLineView.setVisibility(View.GONE);
            avatarFollowR.setVisibility(View.VISIBLE);
            avatarFollowR.setImageResource(R.drawable.avatar_img);
            if (entity.avatar_url != null) {
                ImageLoadManager.loadAvatar(itemView.getContext(), entity.avatar_url, avatarFollowR);
            }
            avatarClick.setVisibility(View.GONE);
            avatarIV.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(entity.target_url)) {
                articleListView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YmtActionHandler.handle(activity, entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                    }
                });
                avatarFollowR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YmtActionHandler.handle(activity, entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                    }
                });
            }
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("refresh")) {
            // The refresh view gets the entity, the name "refresh_dynamic_list" and the page name,
            // and the plain avatar and user info are hidden.
            refreshView.setVisibility(View.VISIBLE);
            refreshView.doRefresh(entity, "refresh_dynamic_list", fromPage == null ? "" : fromPage);
            nickNameLayout.setVisibility(View.GONE);
            commentAndBrowseView.setVisibility(View.GONE);
            commentTopLineView.setVisibility(View.GONE);
            avatarClick.setVisibility(View.GONE);
            avatarIV.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("recommend_follow")) {
            // Nothing in this branch runs when recommend_follow_list is null. The row is then left
            // with the defaults: common layout, avatar and user info, but no style sub-view.
            if (entity.recommend_follow_list != null) {
                recommendFollowView.setVisibility(View.VISIBLE);
                recommendFollowView.setData(entity, entity.recommend_follow_list, fromPage == null ? "" : fromPage);
                nickNameLayout.setVisibility(View.GONE);
                commentAndBrowseView.setVisibility(View.GONE);
                commentTopLineView.setVisibility(View.GONE);
                avatarClick.setVisibility(View.GONE);
                avatarIV.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.GONE);

            }
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("probably_follow")) {
            // Same as "recommend_follow" but with the probable-follow view, and the user info
            // layout stays visible here.
            if (entity.recommend_follow_list != null) {
                proFollowView.setVisibility(View.VISIBLE);
                proFollowView.setData(entity, entity.recommend_follow_list, fromPage == null ? "" : fromPage);
                nickNameLayout.setVisibility(View.GONE);
                commentAndBrowseView.setVisibility(View.GONE);
                commentTopLineView.setVisibility(View.GONE);
                avatarClick.setVisibility(View.GONE);
                avatarIV.setVisibility(View.GONE);
            }
        } else {
            // Default style: a collapsed dynamic view gets !expanded as true and expanded as
            // false. The extra GONE calls repeat the reset above, so only the dynamic view is
            // visible among those five.
            dynamicView.setUpView(entity, !expanded, expanded, buildStag(entity));
            publishView.setVisibility(View.GONE);
            dynamicView.setVisibility(View.VISIBLE);
            topicView.setVisibility(View.GONE);
            picBigView.setVisibility(View.GONE);
            picMiddleView.setVisibility(View.GONE);

            dynamicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmtActionHandler.handle(activity, entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                }
            });

            dynamicView.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmtActionHandler.handle(activity, entity.target_url + stagSeparator(entity.target_url) + "stag=" + buildStag(entity));
                }
            });
        }
        // Tags from three lists are merged into one list of group and type pairs: certification
        // tags as group 1, medal tags as group 2, news tags as group 15, in that order. Example:
        // cert [3, 7] and medal [4] give (1,3), (1,7), (2,4).
        ArrayList<TagGroupTypeId> data = new ArrayList<>();
        if (entity.user_cert_tags != null && entity.user_cert_tags.size() > 0) {
            for (int j = 0; j < entity.user_cert_tags.size(); j++) {
                TagGroupTypeId item1 = new TagGroupTypeId();
                item1.group_id = 1;
                item1.type_id = entity.user_cert_tags.get(j);
                data.add(item1);
            }
        }
        if (entity.user_medal_tags != null && entity.user_medal_tags.size() > 0) {
            for (int j = 0; j < entity.user_medal_tags.size(); j++) {
                TagGroupTypeId item1 = new TagGroupTypeId();
                item1.group_id = 2;
                item1.type_id = entity.user_medal_tags.get(j);
                data.add(item1);
            }
        }
        //新闻
        if (entity.user_news_tags != null && entity.user_news_tags.size() > 0) {
            for (int j = 0; j < entity.user_news_tags.size(); j++) {
                TagGroupTypeId item1 = new TagGroupTypeId();
                item1.group_id = 15;
                item1.type_id = entity.user_news_tags.get(j);
                data.add(item1);
            }
        }

        // The tag row is shown only when at least one tag was collected. data is reused below to
        // decide nickname truncation.
        if (data.size() > 0) {
            userTypeTagLayout.setInfo(data);
            userTypeTagLayout.setVisibility(View.VISIBLE);
        } else {
            userTypeTagLayout.setVisibility(View.GONE);
        }

        if (entity.user_privilege_tags != null && entity.user_privilege_tags.size() > 0) {
            // Only the first privilege tag is shown, passed as a string.
            userPrivilegeTagView.setInfo(String.valueOf(entity.user_privilege_tags.get(0)), 5, 0L);
            userPrivilegeTagView.setVisibility(View.VISIBLE);
        } else {
            userPrivilegeTagView.setVisibility(View.GONE);
        }


        // Set unconditionally so that a truncated name from a recycled friend-channel row is
        // replaced.
        nicknameTV.setText(entity.nick_name == null ? "" : entity.nick_name);

        // Friend channel: the follow button is hidden, and a buy-hot button appears only when
        // buy_hot is present. When tags or a privilege tag share the row and the nickname is
        // longer than 8 characters, it is cut to 8 plus "...". Example: "ABCDEFGHIJ" becomes
        // "ABCDEFGH...".
        if (UserAuthActivity.FRIEND_CHANNEL.equals(fromPage)) {
            contactIV.setVisibility(View.GONE);
            if (entity.buy_hot == null) {
                buyHotTL.setVisibility(View.GONE);
            } else {
                if ((data.size() > 0 || (entity.user_privilege_tags != null && entity.user_privilege_tags.size() > 0))
                        && !TextUtils.isEmpty(entity.nick_name) && entity.nick_name.length() > 8) {
                    nicknameTV.setText(entity.nick_name.substring(0, 8) + "...");
                }
                buyHotTL.setVisibility(View.VISIBLE);
                contactIV.setVisibility(View.GONE);
                buyHotTL.setText(entity.buy_hot.btn_text == null ? "" : entity.buy_hot.btn_text);
                // The click listener is a separate class that receives this adapter and the
                // entity.
                buyHotTL.setOnClickListener(new UserBusinessCircleListAdapter$19(this, entity));
            }
        } else {
            // Outside the friend channel, the follow button shows for other users. The visibility
            // set just below overrides this line.
            buyHotTL.setVisibility(View.GONE);
            contactIV.setVisibility(View.VISIBLE);
            // Long.parseLong throws NumberFormatException if customer_id is not a decimal long.
            // Any non-empty customer_id must be numeric here. The button is hidden only when
            // UserInfoManager.getInstance().getUid() is non-zero and equals customer_id.
            if (UserInfoManager.getInstance().getUid() != 0 && !TextUtils.isEmpty(entity.customer_id) && UserInfoManager.getInstance().getUid() == Long.parseLong(entity.customer_id)) {
                contactIV.setVisibility(View.GONE);
            } else {
                contactIV.setVisibility(View.VISIBLE);
            }

            // collect == 0 means not followed: a green "关注" label with a left icon and a listener.
            // Any other value shows a grey "已关注" with no icon and no listener, so tapping it does
            // nothing.
            if (entity.collect == 0) {
                contactIV.setText("关注");
                contactIV.setTextColor(0xFF00AC8B);
                // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly
                // to the px_30 by px_24 dimensions first.
                Drawable drawable = mContext.getResources().getDrawable(
                        R.drawable.add_to_phone_book_blow);
                drawable.setBounds(0, 0,
                        mContext.getResources().getDimensionPixelSize(R.dimen.px_30),
                        mContext.getResources().getDimensionPixelSize(R.dimen.px_24));
                contactIV.setCompoundDrawables(drawable, null, null, null);
                contactIV.setBackgroundDrawable(mContext.getResources().getDrawable(
                        R.drawable.bg_green_stroke_with_corners_px_2));
                contactIV.setOnClickListener(new UserBusinessCircleListAdapter$20(this, entity));
            } else {
                contactIV.setText("已关注");
                contactIV.setTextColor(0xff999999);
                // Clears the icon a recycled "关注" row may have left on the button.
                contactIV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                contactIV.setOnClickListener(null);
                contactIV.setBackgroundDrawable(mContext.getResources().getDrawable(
                        R.drawable.bg_grey_stroke_with_corners_px_2));
            }
        }


        timeTV.setText(entity.time == null ? "" : entity.time);

        // Plain concatenation, e.g. check_time 12 gives "12次浏览".
        browseTV.setText(entity.check_time + "次浏览");

        commentAndBrowseView.setData(entity, fromPage == null ? "" : fromPage, buildStag(entity));

        // Ad tags take the place of the time text. Each branch sets both views, so a recycled row
        // never shows both.
        if (entity.dynamic_ad_tags != null && entity.dynamic_ad_tags.size() > 0) {
            dynamicTagView.setInfo(entity.dynamic_ad_tags);
            dynamicTagView.setVisibility(View.VISIBLE);
            timeTV.setVisibility(View.GONE);
        } else {
            dynamicTagView.setVisibility(View.GONE);
            timeTV.setVisibility(View.VISIBLE);
        }

        locationTV.setText(entity.location == null ? "" : entity.location);
        // Only the last two comments are rendered, so the "check all" link appears when the count
        // is over 2. Example: comment_num 3 shows the link, 2 hides it.
        if (entity.comment_num > 2) {
            textChackAllComments.setVisibility(View.VISIBLE);
            textChackAllComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmtActionHandler.handle(activity, entity.target_url);
                }
            });
        } else {
            textChackAllComments.setVisibility(View.GONE);
        }
        // Overrides the check above: with no comment entities loaded, the link is hidden even if
        // comment_num is high.
        if (entity.comment == null || entity.comment.size() == 0) {
            textChackAllComments.setVisibility(View.GONE);
        }
        // Last override: these two styles never show comments or the link, whatever the counts
        // above decided.
        if ("video_full".equals(entity.style) || "left_pic".equals(entity.style)) {
            textChackAllComments.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);
        }
        commentsIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YmtActionHandler.handle(activity, entity.target_url);
            }
        });

        // The whole-row click builds its action from dynamic_id and a click-time stag rather than
        // target_url. Child views with their own listeners take their clicks first.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YmtActionHandler.handle(activity, "ymtaction://classified_bid_page?dynamic_id=" + entity.dynamic_id + "&stag=" + buildStag(entity));
            }
        });

        return itemView;

    }

    String parseStagFromAction(String action) {
        String stagStr = "";
        Map<String, String> param = new HashMap<String, String>();
        String actionTemp = action.replace("ymtaction://", "");
        if (actionTemp == null || actionTemp.trim().length() <= 0) {
            return stagStr;
        }
        YmtActionHandler.splitParams(param, actionTemp);
        stagStr = param.get("stag");
        return stagStr;
    }

    /**
     * Puts the same stag that the click URLs use into an intent extra named "stag".
     */
    final void putStagExtra(Intent intent, UserBusinessCircleEntity entity) {
        intent.putExtra("stag", buildStag(entity));
    }

    /**
     * Without an entity stag, the current StagManager stag is returned as is. Otherwise the
     * entity's stag object is serialized to JSON and passed with the current stag to
     * StagManager.appendStag. The result is computed on every call and is not cached.
     */
    String buildStag(UserBusinessCircleEntity entity) {
        if (entity.stag == null) {
            return StagManager.getCurrentStag();
        } else {
            return StagManager.appendStag(StagManager.getCurrentStag(), JsonHelper.toJson(entity.stag));
        }
    }

    /**
     * Picks the query separator for appending a parameter, e.g. "a?x=1" gives "&" and "a" or null
     * gives "?".
     */
    private String stagSeparator(String url) {
        return url != null && url.contains("?") ? "&" : "?";
    }

    /**
     * Registers with LocalBroadcastManager on the application context, so only broadcasts sent
     * through the same manager in this process reach the receiver. Each three-argument adapter
     * registers its own receiver, which stays active until release().
     */
    private void registerReceiver() {
        stagReceiver = new UserBusinessCircleListAdapter$24(this);
        IntentFilter filter = new IntentFilter(addContactAction);
        filter.addAction(removeContactAction);
        filter.addAction(deleteDynamicAction);
        filter.addAction(deleteDynamicCommentAction);
        LocalBroadcastManager.getInstance(
                BaseYMTApp.getContext()).registerReceiver(stagReceiver, filter);
    }

    /**
     * Undoes the constructor's registrations. stagReceiver is not nulled, so a second call
     * unregisters it again. The unsubscribe is guarded so a failure there is logged and does not
     * propagate to the caller.
     */
    public void release() {
        if (stagReceiver != null) {
            LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).unregisterReceiver(stagReceiver);
        }

        if (unBinder != null && !unBinder.isUnbind()) {
            unBinder.unbind();
            unBinder = null;
        }

        try {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter");
            e.printStackTrace();
        }

    }

    /**
     * 显示最后两条评论
     */
    private void fillComments(final UserBusinessCircleEntity entity, final int position, LinearLayout parentView, ArrayList<BusinessCircleCommentEntity> comment, final String dynamicId) {
        if (parentView != null) {
            parentView.removeAllViews();
        }
        // Start index of the last two comments: 5 comments start at 3 and show indices 3 and 4,
        // while 2 or fewer start at 0.
        int size = comment.size() > 2 ? comment.size() - 2 : 0;

        for (int i = size; i < comment.size(); i++) {
            final BusinessCircleCommentEntity commentEntity = comment.get(i);
            // A new TextView is inflated for each comment, using mContext, with no parent.
            TextView textView = (TextView) LayoutInflater.from(mContext)
                    .inflate(R.layout.circle_business_commen_textview, null);
            // Example: sender "Ann", recipient "Bob", content "hi" builds "Ann回复Bob:hi". Without a
            // recipient it builds "Ann:hi", and without content the colon is dropped.
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(commentEntity.from_customer_name)) {
                sb.append(commentEntity.from_customer_name);
            } else {
                // A comment with no sender name is skipped; later comments are still shown.
                continue;
            }
            if (!TextUtils.isEmpty(commentEntity.to_customer_name)) {
                sb.append("回复").append(commentEntity.to_customer_name);
            }
            if (!TextUtils.isEmpty(commentEntity.content)) {
                sb.append(":").append(commentEntity.content);
            }
            SpannableString str = new SpannableString(sb);

            // Span covers the sender name, characters 0 up to its length. The name is non-empty
            // here because empty senders are skipped above.
            if (!TextUtils.isEmpty(commentEntity.from_customer_name)) {
                str.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        YmtActionHandler.handle(activity, entity.target_url);
                    }
                }, 0, commentEntity.from_customer_name.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The start skips the sender name and the two characters "回复". Example: with sender
            // "Ann" the span runs from 5 to 8 and covers "Bob".
            if (!TextUtils.isEmpty(commentEntity.to_customer_name)) {
                str.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        YmtActionHandler.handle(activity, entity.target_url);
                    }
                },
                        commentEntity.from_customer_name.length() + 2,
                        commentEntity.from_customer_name.length() + 2 + commentEntity.to_customer_name.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


            }

            textView.setText(str);
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Taps outside the spans fall to this listener. It looks up the entry by position when
            // clicked rather than using the captured entity.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserBusinessCircleEntity item = UserBusinessCircleListAdapter.this.getList().get(position);
                    YmtActionHandler.handle(activity, item.target_url);
                }
            });

            parentView.addView(textView);
        }
    }

    /**
     * 设置是否展开
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
