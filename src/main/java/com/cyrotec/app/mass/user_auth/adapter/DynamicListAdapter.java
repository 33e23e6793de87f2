/*
 * Binds a user's posts ("dynamics") to list rows laid out as a timeline, and keeps the list in
 * step with delete broadcasts. getView recycles a row, resets it, draws the date column and the
 * timeline connectors, then fills the row by post style: tag-prefixed text, HTML titles, forwarded
 * HTML with inline images loaded asynchronously, counters and a thumbnail. It also sets the row's
 * click behaviour, which opens the post, follows its target link or, in select mode, records the
 * chosen post and redraws. The dateShown cache and lastDate decide which rows show a date; the
 * delete broadcast and clearDateCache both empty that cache so it is rebuilt on the next pass. The
 * receiver is registered in the constructor, and the owner must call unregisterReceiver when done.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicInfoActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserDynamicListEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoPreviewEntity;
import com.cyrotec.app.mass.user_auth.view.URLDrawable;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CommonEmptyView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The list comes from the base adapter through getList(); this class mutates it directly when a
 * delete broadcast arrives.
 */
public class DynamicListAdapter extends YmtBaseAdapter<UserDynamicListEntity> {
    /**
     * Holds the activity that was current when the adapter was built, weakly, so the adapter does
     * not keep it alive; select-mode clicks cast it to UserDynamicInfoActivity, so in that mode it
     * must be that type.
     */
    WeakReference<Activity> activityRef;
    /**
     * When true, position 0 is a "publish" entry row rather than a post.
     */
    private boolean hasHeader;
    /**
     * In select mode, clicking a post marks it as chosen and shows a check icon on every row
     * except position 0.
     */
    boolean selectMode = false;
    /**
     * Date of the most recently bound new position; rows only compare against it the first time
     * their position is bound.
     */
    private String lastDate;

    /**
     * Per-position memo of whether that row shows its date (true) or hides it as a repeat of the
     * row above (false), so recycled rows redraw the same way when scrolled back.
     */
    Map<Integer, Boolean> dateShown = new Hashtable<>();
    private BroadcastReceiver receiver;

    /**
     * Maps the two-digit month part of a date to the Chinese month name shown in the month column;
     * keys without an entry yield null text.
     */
    static Map<String, String> monthNames = new HashMap<String, String>();

    private String sourcePage;

    static {
        monthNames.put("01", "一月");
        monthNames.put("02", "二月");
        monthNames.put("03", "三月");
        monthNames.put("04", "四月");
        monthNames.put("05", "五月");
        monthNames.put("06", "六月");
        monthNames.put("07", "七月");
        monthNames.put("08", "八月");
        monthNames.put("09", "九月");
        monthNames.put("10", "十月");
        monthNames.put("11", "十一月");
        monthNames.put("12", "十二月");
    }

    /**
     * registerReceiver can run before the remaining assignments because the action-name fields are
     * instance initializers, which have already run by the time the constructor body starts.
     */
    public DynamicListAdapter(List<UserDynamicListEntity> sendMsgEntityList, Context mContext, boolean hasHeader, String sourcePage, boolean selectMode) {
        super(sendMsgEntityList, mContext);
        this.hasHeader = hasHeader;
        registerReceiver();
        this.selectMode = selectMode;
        this.sourcePage = sourcePage;

        // Captures whatever activity the app reports as current at construction time, not
        // necessarily the one passed as mContext.
        activityRef = new WeakReference<>(BaseYMTApp.getApp().getCurrentActivity());
    }

    /**
     * Builds the adapter with select mode off.
     */
    public DynamicListAdapter(List<UserDynamicListEntity> sendMsgEntityList, Context mContext, boolean hasHeader, String sourcePage) {
        this(sendMsgEntityList, mContext, hasHeader, sourcePage, false);
    }

    /**
     * Returns the dynamic_id of the post last chosen in select mode, or "" if none has been
     * chosen.
     */
    public String getSelectedDynamicId() {
        return selectedDynamicId;
    }

    /**
     * Binds one row in the order reset, select-mode check icon, date column, timeline connectors,
     * then either the header row or the post content and counters. Each click listener it sets
     * calls the instrumentation enter and exit hooks around its work and drops the click if it
     * comes too fast after the previous one.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Thumbnail edge (px_118) used to request a resized image URL; padding (px_30) is the
        // square size of the inline images in forwarded HTML.
        final int sizeInPX = mContext.getResources().getDimensionPixelSize(R.dimen.px_118);
        final int padding = mContext.getResources().getDimensionPixelSize(R.dimen.px_30);

        View v = convertView;
        // Inflates only when there is no view to recycle; otherwise the old row's contents are
        // reused, which is why so much state is reset below.
        if (null == convertView) {
            v = View.inflate(getContext(), R.layout.item_list_user_dynamic_list, null);
        }
        // Clears any listener left by the row this view showed before, so a stale post cannot be
        // opened.
        v.setOnClickListener(null);

        // The position is taken as a direct list index, so a header row must also occupy slot 0 of
        // the list.
        final UserDynamicListEntity entity = getList().get(position);

        TextView day = (TextView) ViewHolderUtil.get(v, R.id.item_dynamic_day);
        TextView month = (TextView) ViewHolderUtil.get(v, R.id.item_dynamic_month);
        ImageView iv_line_top = (ImageView) ViewHolderUtil.get(v, R.id.item_iv_line_top);
        ImageView iv_line_bottom = (ImageView) ViewHolderUtil.get(v, R.id.item_iv_line_bottom);

        ImageView iv_url = (ImageView) ViewHolderUtil.get(v, R.id.item_iv_url);
        TextView tv_title = (TextView) ViewHolderUtil.get(v, R.id.item_tv_title);
        TextView tv_content = (TextView) ViewHolderUtil.get(v, R.id.item_tv_content);
        TextView tv_publish_content = (TextView) ViewHolderUtil.get(v, R.id.item_tv_publish_content);
        // Reset to the default line limit; the text-only branch below may raise it to 15.
        tv_content.setMaxLines(3);
        ImageView tv_img = (ImageView) ViewHolderUtil.get(v, R.id.item_iv_img);
        View rl_layout = ViewHolderUtil.get(v, R.id.item_rl_layout);
        TextView tv_camera = (TextView) ViewHolderUtil.get(v, R.id.item_iv_camera);
        View fill_view = ViewHolderUtil.get(v, R.id.item_fill_view);
        View view_time_line = ViewHolderUtil.get(v, R.id.view_time_line);
        ImageView iv_checked = (ImageView) ViewHolderUtil.get(v, R.id.iv_checked);
        TextView tv_content_share_content = (TextView) ViewHolderUtil.get(v, R.id.tv_dynamic_share_content);
        TextView tv_check_time = (TextView) ViewHolderUtil.get(v, R.id.item_tv_check_time);
        TextView tv_comment_num = (TextView) ViewHolderUtil.get(v, R.id.item_tv_comment_num);
        TextView tv_praiseNum = (TextView) ViewHolderUtil.get(v, R.id.item_tv_praise_num);

        // The month, the texts and the share text are blanked because a recycled view still holds
        // the previous row's values.
        month.setVisibility(View.VISIBLE);
        tv_title.setText("");
        tv_content.setText("");
        tv_publish_content.setText("");
        tv_content_share_content.setText("");

        // Position 0 (the header or the first post) keeps the timeline even in select mode; every
        // other row swaps it for the check icon.
        if (selectMode && position != 0) {
            view_time_line.setVisibility(View.GONE);
            iv_checked.setVisibility(View.VISIBLE);
        } else {
            view_time_line.setVisibility(View.VISIBLE);
            iv_checked.setVisibility(View.GONE);
        }

        // Compares by dynamic_id, so after a selection the notifyDataSetChanged redraw checks
        // exactly the rows whose id matches selectedDynamicId.
        if (!TextUtils.isEmpty(entity.dynamic_id) && entity.dynamic_id.equals(selectedDynamicId)) {
            iv_checked.setImageResource(R.drawable.check_bok_checked_ovial);
        } else {
            iv_checked.setImageResource(R.drawable.check_bok_uncheck_ovial);
        }

        // First bind of this position: the row decides whether to show its date and memoizes the
        // answer. This relies on positions first being bound in ascending order, because lastDate
        // is the date of the last new position bound.
        if (dateShown.get(position) == null) {
            // For example, with dates "03-15", "03-15", "03-16", position 0 shows 15 and 三月,
            // position 1 hides both (stored false) and position 2 shows 16 (stored true).
            if (position == 0) { //第一条显示日期
                lastDate = entity.getDate();
                bindDate(day, month, entity.getDate());
                dateShown.put(position, true);
            } else {
                // Overridden by the connector logic below.
                iv_line_top.setVisibility(View.VISIBLE);
                // getDate() must be non-null for rows after the first, since equals is called on
                // it.
                if (entity.getDate().equals(lastDate)) { //不显示相同日期
                    day.setVisibility(View.INVISIBLE);
                    month.setVisibility(View.INVISIBLE);
                    dateShown.put(position, false);
                } else {
                    bindDate(day, month, entity.getDate());
                    dateShown.put(position, true);
                    lastDate = entity.getDate();
                }
            }
        } else {
            // Later binds replay the memoized choice instead of comparing with lastDate, which by
            // now may belong to another row.
            if (dateShown.get(position)) {
                bindDate(day, month, entity.getDate());
            } else {
                day.setVisibility(View.INVISIBLE);
                month.setVisibility(View.INVISIBLE);
            }
        }

        // The top connector is hidden on the first row and the bottom connector on the last, so
        // the timeline starts and ends at a row's dot.
        if (position == 0) {
            iv_line_top.setVisibility(View.INVISIBLE);  //线
        } else {
            iv_line_top.setVisibility(View.VISIBLE);
        }
        if (position == getList().size() - 1) {
            iv_line_bottom.setVisibility(View.INVISIBLE);
        } else {
            iv_line_bottom.setVisibility(View.VISIBLE);
        }

        // Header row: the post body, counters and share text are hidden and the camera entry is
        // shown in their place.
        if (hasHeader && 0 == position) {
            rl_layout.setVisibility(View.GONE);
            tv_camera.setVisibility(View.VISIBLE);
            fill_view.setVisibility(View.GONE);
            tv_content_share_content.setVisibility(View.GONE);
            tv_comment_num.setVisibility(View.GONE);
            tv_check_time.setVisibility(View.GONE);
            tv_praiseNum.setVisibility(View.GONE);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The fast-double-click guard is keyed on this listener's hashCode, so
                    // repeated taps on the same listener within the guard's window are ignored.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$2");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    try {
                        StatServiceUtil.trackEvent("dynamic_go_publish", "", "", null, null);
                        // Opens the publish page for a result, using UserDynamicInfoActivity's
                        // request code so that activity can handle the returned result. Any
                        // exception is logged rather than allowed to escape the click.
                        PluginWorkHelper.jumpForResult("publish_moments?source=publish_dynamic", UserDynamicInfoActivity.PUBLISH_REQUEST_CODE);
                    } catch (Exception e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$2");
                        e.printStackTrace();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // In select mode the header's divider is hidden but keeps its space.
            if (selectMode)
                v.findViewById(R.id.rl_divider).setVisibility(View.INVISIBLE);
            else
                v.findViewById(R.id.rl_divider).setVisibility(View.VISIBLE);

        } else {
            // Post row: restores everything the header branch may have hidden on this recycled
            // view.
            rl_layout.setVisibility(View.VISIBLE);
            tv_camera.setVisibility(View.GONE);
            fill_view.setVisibility(View.VISIBLE);
            v.findViewById(R.id.rl_divider).setVisibility(View.VISIBLE);
            tv_comment_num.setVisibility(View.VISIBLE);
            tv_check_time.setVisibility(View.VISIBLE);
            tv_praiseNum.setVisibility(View.VISIBLE);

            // The previews list is videos first, then each image URL wrapped as a preview with
            // only pre_url set; its size decides the text line limit and whether a thumbnail
            // shows, and its first entry supplies the thumbnail.
            final List<VideoPreviewEntity> previews = new ArrayList<>();
            if (entity.video != null)
                previews.addAll(entity.video);
            if (entity.img != null) {
                for (String imgUrl : entity.img) {
                    VideoPreviewEntity preview = new VideoPreviewEntity();
                    preview.setPre_url(imgUrl);
                    previews.add(preview);
                }
            }

            // Default click opens the post's detail page; in select mode it hands the post to the
            // activity, stores its id and redraws so the check icons move.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$3");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (!selectMode) {
                        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.type, "my_dynamic", null);
                        PluginWorkHelper.goDynamicDetails(entity.dynamic_id);
                    } else {
                        // The activity may already be gone, since only a weak reference is held,
                        // and then the choice is still stored locally.
                        if (activityRef != null && activityRef.get() != null) {
                            UserDynamicInfoActivity activity = (UserDynamicInfoActivity) activityRef.get();
                            if (activity != null)
                                activity.chooseDynamic(entity);
                        }
                        selectedDynamicId = entity.dynamic_id;
                        notifyDataSetChanged();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // Looks up the tag configured for the post type; with no type or no tag, the text has
            // no prefix.
            YmtTagEntity dynamicTag = null;
            if (!TextUtils.isEmpty(entity.type)) {
                dynamicTag = YmtTagsConfigManager.getInstance().getDynamicTagByType(entity.type);
            }
            final String color;
            // start and end bound the "#tag " prefix inside s; end stays 0 when there is no tag,
            // which later decides whether the text is shown.
            SpannableStringBuilder s = new SpannableStringBuilder();
            int start = 0;
            int end = 0;
            // For example, a tag whose name_full is "News" gives the prefix "#News ", so end is 6
            // and the span covers [0, 6).
            if (dynamicTag != null && !TextUtils.isEmpty(dynamicTag.name_full)) {
                s.append("#" + dynamicTag.name_full + " ");
                start = 0;
                end = s.length();
                color = dynamicTag.color;
            } else {
                color = null;
            }
            // Posts with media get 3 lines of text and text-only posts get 15.
            if (!TextUtils.isEmpty(entity.getContent())) {
                s.append(entity.getContent());
                if (previews.size() > 0)
                    tv_content.setMaxLines(3);
                else//只有文字
                    tv_content.setMaxLines(15);
            }
            // Copies the builder so a span can be attached without changing s.
            SpannableString spanString = new SpannableString(s);

            // The text is shown only when a tag prefix exists; content with no tag leaves
            // tv_content GONE here, although the normal and forward_dynamic styles below make it
            // visible again.
            if (!TextUtils.isEmpty(s.toString()) && end > 0) {
                tv_content.setVisibility(View.VISIBLE);
                // The span's click only records analytics; its main job is to recolor the prefix
                // through updateDrawState.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), widget)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(widget, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$4");
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    // Called when the span is drawn, not when it is created, so color is read from
                    // the captured final local each time.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        int colorInt = 0;
                        try {
                            // An empty tag color falls back to the app's green resource; a string
                            // Color.parseColor rejects, such as "red-ish", throws and falls back
                            // to Color.GREEN.
                            if (TextUtils.isEmpty(color))
                                colorInt = mContext.getResources().getColor(R.color.color_00ac8b);
                            else
                                colorInt = Color.parseColor(color);
                        } catch (Exception e) {
                            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$4");
                            colorInt = Color.GREEN;
                        }
                        ds.setColor(colorInt);
                        ds.setUnderlineText(false);      //去除下划线
                    }
                };
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted at
                // either edge of the prefix.
                spanString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(spanString);
            } else {
                // Still sets the text so the hidden view does not keep the previous row's content.
                tv_content.setText(spanString);
                tv_content.setVisibility(View.GONE);
            }

            // card and article posts show their HTML title in the publish view and hide the tagged
            // content; the source name is set on a title view that stays GONE.
            if (!TextUtils.isEmpty(entity.style) && ("card".equals(entity.style) || "article".equals(entity.style))) {
                tv_title.setText(entity.source_name);
                tv_title.setVisibility(View.GONE);
                tv_publish_content.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                tv_publish_content.setText(Html.fromHtml(entity.getTitle()));
            } else if (!TextUtils.isEmpty(entity.style) && ("normal".equals(entity.style) || "forward_dynamic".equals(entity.style))) {
                tv_title.setVisibility(View.GONE);
                tv_publish_content.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$5");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.type, "my_dynamic", null);
                        if (!selectMode) {
                            PluginWorkHelper.goDynamicDetails(entity.dynamic_id);
                        } else {
                            if (activityRef != null && activityRef.get() != null) {
                                UserDynamicInfoActivity activity = (UserDynamicInfoActivity) activityRef.get();
                                if (activity != null)
                                    activity.chooseDynamic(entity);
                            }
                            selectedDynamicId = entity.dynamic_id;
                            notifyDataSetChanged();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

            } else if ("forward".equals(entity.style)) {
                // forward posts render forward_info.content as HTML in the publish view, with its
                // images fetched asynchronously.
                tv_title.setText(entity.source_name);
                tv_title.setVisibility(View.GONE);
                tv_publish_content.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);

                // Half the gap between line height and text size is used to shift inline images
                // down so they sit centered on the line; for example a line height of 48 and a
                // text size of 40 give 4.
                int differenceY = (tv_publish_content.getLineHeight() - (int) tv_publish_content.getTextSize()) / 2;
                final int offset = differenceY;
                if (entity.forward_info != null && !TextUtils.isEmpty(entity.forward_info.content)) {
                    // Html.fromHtml calls this once for each img tag; it must return a drawable at
                    // once, so it returns an empty URLDrawable that is filled once the image has
                    // loaded.
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String arg0) {
                            final URLDrawable urlDrawable = new URLDrawable();
                            final LevelListDrawable levelListDrawable = new LevelListDrawable();
                            // Requests a 50x50 decode; the drawn size comes from the bounds set
                            // below, not from the bitmap.
                            ImageLoader.getInstance().loadImage(arg0, new ImageSize(50, 50), new SimpleImageLoadingListener() {

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    // Wraps the bitmap in a LevelListDrawable at level 1 and
                                    // switches to that level so the bitmap is the layer drawn.
                                    BitmapDrawable mBitmap = new BitmapDrawable(loadedImage);
                                    levelListDrawable.addLevel(1, 1, mBitmap);
                                    levelListDrawable.setBounds(0, 0, padding, padding);
                                    levelListDrawable.setLevel(1);
                                    urlDrawable.innerDrawable = levelListDrawable;
                                    // The URLDrawable's bounds are a padding-sized square
                                    // stretched down by offset, and its content is drawn offset
                                    // pixels higher, which together center the image on the line.
                                    Rect bounds = new Rect(0, 0, padding, padding);
                                    bounds.bottom += offset;
                                    urlDrawable.setBounds(bounds);
                                    urlDrawable.setOffsetY(-offset);
                                    // Resetting the same text makes the TextView lay out and draw
                                    // again, so the now-sized drawable appears; without it the
                                    // placeholder keeps its empty bounds.
                                    CharSequence charSequence = tv_publish_content.getText();
                                    tv_publish_content.setText(charSequence);
                                    tv_publish_content.refreshDrawableState();

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                }
                            });

                            // On a failed load the placeholder stays empty and nothing is shown.
                            return urlDrawable;
                        }

                    };
                    // Only posts with non-empty forward content are rendered; otherwise the
                    // publish view keeps the blank text set during the reset.
                    Spanned fromHtml = Html.fromHtml(entity.forward_info.content, imgGetter, null);
                    tv_publish_content.setText(fromHtml);
                }
            }


            // Counters are plain concatenations with the Chinese labels for views, comments and
            // likes.
            tv_check_time.setText(entity.check_time + "浏览");
            tv_comment_num.setText(entity.comment_num + "评论");
            tv_praiseNum.setText(entity.support + "赞");

            // A default icon is shown until the asynchronous load replaces it.
            tv_img.setImageResource(R.drawable.default_supply_icon);
            // Only forward posts among the styles outside these four set the thumbnail and share
            // text here.
            if (!"card".equals(entity.style) && !"normal".equals(entity.style) && !"article".equals(entity.style) && !"forward_dynamic".equals(entity.style)) {
                // A forward post's thumbnail is forward_info.imag, resized to sizeInPX; its own
                // content appears in the share text view.
                if ("forward".equals(entity.style)) {
                    if (entity.forward_info != null && !TextUtils.isEmpty(entity.forward_info.imag)) {
                        tv_img.setVisibility(View.VISIBLE);
                        String pic = PicUtil.PicUrlParse(entity.forward_info.imag, sizeInPX, sizeInPX);
                        ImageLoadManager.loadImage(getContext(), pic, tv_img);
                    } else {
                        tv_img.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        tv_content_share_content.setVisibility(View.VISIBLE);
                        tv_content_share_content.setText(entity.getContent());
                    } else {
                        tv_content_share_content.setText("");
                        tv_content_share_content.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // The four styles show share_content through bindShareContent and take their
                // thumbnail from the first preview.
                if (!TextUtils.isEmpty(entity.share_content)) {
                    tv_content_share_content.setVisibility(View.VISIBLE);
                    bindShareContent(entity,tv_content_share_content);
                } else {
                    tv_content_share_content.setText("");
                    tv_content_share_content.setVisibility(View.INVISIBLE);
                }
                if (previews.size() == 0) {
                    tv_img.setVisibility(View.GONE);
                } else {
                    tv_img.setVisibility(View.VISIBLE);
                }

                // A first preview without a pre_url leaves the default icon showing.
                if (previews.size() > 0 && !TextUtils.isEmpty(previews.get(0).getPre_url())) {
                    String pic = PicUtil.PicUrlParse(previews.get(0).getPre_url(), sizeInPX, sizeInPX);
                    ImageLoadManager.loadImage(getContext(), pic, tv_img);
                }
            }

            // Posts with a target URL show the link icon and replace the click listener so a click
            // follows the link, or in select mode selects the post.
            if (entity.getTarget_url() != null && !entity.getTarget_url().equals("")) {// 如果有默认跳转的链接
                iv_url.setVisibility(View.VISIBLE);//绑定跳转点击事件
                // Jump failures are caught inside the listener and logged, so a bad target URL
                // does not crash the click.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$8");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (!selectMode) {
                            try {
                                StatServiceUtil.trackEvent("circle_click_dest", "", "", null, entity.getTarget_url());
                                PluginWorkHelper.jump(entity.getTarget_url());
                            } catch (Exception e) {
                                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$8");
                                e.printStackTrace();
                            }
                        } else {
                            if (activityRef != null && activityRef.get() != null) {
                                UserDynamicInfoActivity activity = (UserDynamicInfoActivity) activityRef.get();
                                if (activity != null)
                                    activity.chooseDynamic(entity);
                            }
                            selectedDynamicId = entity.dynamic_id;
                            notifyDataSetChanged();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                // Without a target URL the icon keeps its space but is hidden, and a click opens
                // the post's detail page.
                iv_url.setVisibility(View.INVISIBLE);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$7");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (!selectMode) {
                            StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.type, "my_dynamic", null);
                            PluginWorkHelper.goDynamicDetails(entity.dynamic_id);
                        } else {
                            if (activityRef != null && activityRef.get() != null) {
                                UserDynamicInfoActivity activity = (UserDynamicInfoActivity) activityRef.get();
                                if (activity != null)
                                    activity.chooseDynamic(entity);
                            }
                            selectedDynamicId = entity.dynamic_id;
                            notifyDataSetChanged();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }


        return v;
    }

    /**
     * Makes both date views visible, then fills them from a date in month-dash-day form; for
     * example "03-15" shows 15 and 三月.
     */
    private void bindDate(TextView day, TextView month, String date) {
        day.setVisibility(View.VISIBLE);
        month.setVisibility(View.VISIBLE);
        // An empty or null date leaves the views visible with whatever text they already held.
        if (date == null || date.equals(""))
            return;
        // The date must contain a dash, since part [1] is read as the day and part [0] as the
        // month key.
        day.setText(date.split("-")[1]);
        month.setText(monthNames.get(date.split("-")[0]));
    }

    /**
     * Same tag-prefix coloring as the content in getView, applied to share_content. Without a tag
     * the text is shown uncolored. With no text at all the view is cleared and made INVISIBLE.
     */
    private void bindShareContent(UserDynamicListEntity entity,TextView tv_content_share_content){
        // The tag lookup and prefix building mirror getView's content handling, but start and end
        // are assigned in both branches so the span bounds are always defined.
        YmtTagEntity dynamicTag = null;
        final int start ;
        final int end ;

        if (!TextUtils.isEmpty(entity.type)) {
            dynamicTag = YmtTagsConfigManager.getInstance().getDynamicTagByType(entity.type);
        }

        final String color;
        SpannableStringBuilder s = new SpannableStringBuilder();

        // The prefix is the tag's name_full with a leading "#" and a trailing space, and the span
        // later covers exactly that prefix.
        if (dynamicTag != null && !TextUtils.isEmpty(dynamicTag.name_full)) {
            s.append("#" + dynamicTag.name_full + " ");
            start = 0;
            end = s.length();
            color = dynamicTag.color;
        } else {
            start = 0;
            end = 0;
            color = null;
        }

        // The share text follows the prefix; getView only calls this method when share_content is
        // non-empty.
        if (!TextUtils.isEmpty(entity.share_content)) {
            s.append(entity.share_content);
        }

        SpannableString spanString = new SpannableString(s);

        // With a tag the prefix is colored as in getView; the fallbacks are the app's green
        // resource for an empty color and Color.GREEN for an unparsable one.
        if (!TextUtils.isEmpty(s.toString()) && end > 0) {
            tv_content_share_content.setVisibility(View.VISIBLE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), widget)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(widget, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$9");
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    int colorInt = 0;
                    try {
                        if (TextUtils.isEmpty(color))
                            colorInt = mContext.getResources().getColor(R.color.color_00ac8b);
                        else
                            colorInt = Color.parseColor(color);
                    } catch (Exception e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$9");
                        colorInt = Color.GREEN;
                    }
                    ds.setColor(colorInt);
                    ds.setUnderlineText(false);      //去除下划线
                }
            };
            spanString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content_share_content.setText(spanString);
        } else if (!TextUtils.isEmpty(s.toString())) {
            tv_content_share_content.setVisibility(View.VISIBLE);
            tv_content_share_content.setText(spanString);
        } else {
            tv_content_share_content.setText("");
            tv_content_share_content.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Listens on the app-wide local broadcast manager for post deletions and comment deletions and
     * updates the list in place.
     */
    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A deletion removes the first entry with the broadcast id; the loop breaks right
                // after remove because continuing a for-each over a list changed this way throws
                // ConcurrentModificationException.
                if (intent != null && deleteDynamicAction.equals(intent.getAction())) {
                    String dynamicId = intent.getStringExtra("dynamic_id");
                    if (getList() != null && getList().size() > 0) {
                        for (UserDynamicListEntity userDynamicListEntity : getList()) {
                            if (!TextUtils.isEmpty(userDynamicListEntity.dynamic_id) && userDynamicListEntity.dynamic_id.equals(dynamicId)) {
                                getList().remove(userDynamicListEntity);
                                break;
                            }
                        }

                        // A single remaining entry with no dynamic_id is treated as the header
                        // placeholder alone, so the list is emptied and the empty view is shown if
                        // one was set.
                        if (getList().size() == 1 && TextUtils.isEmpty(getList().get(0).dynamic_id)) {
                            getList().clear();
                            if (emptyView != null) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        // Removal shifts positions, so the per-position date memo is cleared and
                        // rebuilt on the next bind.
                        if (dateShown != null) {
                            dateShown.clear();
                        }
                        notifyDataSetChanged();
                    }
                } else if (intent != null && deleteCommentAction.equals(intent.getAction())) {
                    String dynamicId = intent.getStringExtra("dynamic_id");
                    if (getList() != null && getList().size() > 0) {
                        for (UserDynamicListEntity userDynamicListEntity : getList()) {
                            if (!TextUtils.isEmpty(userDynamicListEntity.dynamic_id) && userDynamicListEntity.dynamic_id.equals(dynamicId)) {
                                // A comment deletion decrements the count of the matching post,
                                // never below zero; a missing id changes nothing but the list is
                                // still redrawn.
                                if (userDynamicListEntity.comment_num > 0) {
                                    userDynamicListEntity.comment_num--;
                                }
                                break;
                            }
                        }

                        notifyDataSetChanged();
                    }
                }
            }
        };
        // One filter covers both action names, so a single receiver handles both.
        IntentFilter filter = new IntentFilter(deleteDynamicAction);
        filter.addAction(deleteCommentAction);
        // Registered against the application context, so the registration outlives any activity
        // until unregisterReceiver is called.
        LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).registerReceiver(receiver, filter);
    }

    /**
     * Action names the receiver matches; other components must broadcast these exact strings with
     * a "dynamic_id" extra.
     */
    String deleteDynamicAction = "delete_user_dynamic";
    String deleteCommentAction = "delete_user_dynamic_comment";

    /**
     * The owner must call this when the list is discarded, because the constructor registers the
     * receiver.
     */
    public void unregisterReceiver() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).unregisterReceiver(receiver);
        }
    }

    /**
     * Forces every row to work out its date visibility again on the next bind, for example after
     * the list contents are replaced.
     */
    public void clearDateCache() {
        if (dateShown != null) {
            dateShown.clear();
        }
    }

    /**
     * Optional view shown when a deletion empties the list; it stays null unless the owner sets
     * it.
     */
    CommonEmptyView emptyView;

    public CommonEmptyView getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(CommonEmptyView emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Starts empty, so no row is checked until a select-mode click stores an id.
     */
    String selectedDynamicId = "";
    private View.OnClickListener trackingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/DynamicListAdapter$1");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            v.getTag();
            NBSActionInstrumentation.onClickEventExit();
        }
    };
}
