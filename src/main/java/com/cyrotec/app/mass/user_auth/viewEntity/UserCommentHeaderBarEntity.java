/*
 * Shows the five comment-category tabs with their counts, colors the tab selected by
 * curr_category, and on a tap stores the new category, logs a stat event and posts
 * change_category. A tap travels in layers: onClick builds a JoinPoint from ajc$tjp_0 and hands
 * AjcClosure3 to EventHandler.aroundClick; that closure calls onClick_aroundBody2, which hands
 * AjcClosure1 to aroundClickBody; that closure finally calls onClick_aroundBody0, which holds the
 * switch. The counts and curr_category are public and must be set before onConfigView reads them.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 评论列表的顶部分类选择条。
 */
public class UserCommentHeaderBarEntity extends BusinessAuthViewEntity implements View.OnClickListener {
    /**
     * Built once in the static initializer; onClick needs it set before the first tap, so the
     * static block must stay ahead of any use.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Counts shown as plain numbers on the tabs; normal_count feeds the middle tab and media_count
     * feeds the pic tab.
     */
    public int all_count;
    public int good_count;
    public int bad_count;
    public int media_count;
    public int normal_count;
    /**
     * Selected tab: 0 all, 1 good, 2 middle, 3 bad, 4 pic. onClick_aroundBody0 writes it and
     * onConfigView reads it for coloring; any other value leaves the colors as the layout or an
     * earlier bind set them.
     */
    public int curr_category;

    static {
        ajc$preClinit();
    }

    /**
     * The first color marks the selected tab's count and label; unselected counts use color_black
     * and unselected labels use color_black_3.
     */
    public static final int color_00ac8b = Color.parseColor("#00ac8b");
    public static final int color_black = Color.parseColor("#333333");
    public static final int color_black_3 = Color.parseColor("#999999");

    // Static join point describing onClick, used by the woven click advice.
    private static void ajc$preClinit() {
        Factory factory = new Factory("UserCommentHeaderBarEntity.java", UserCommentHeaderBarEntity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cyrotec.app.mass.user_auth.viewEntity.UserCommentHeaderBarEntity", "android.view.View", "v", "",
                "void"), 145);
    }

    /**
     * Sets every count, listener and color on each call, so calling it again on the same view just
     * refreshes it.
     */
    public void onConfigView(View view) {
        view.setTag("top_hover_no_title");
        final LinearLayout ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        final LinearLayout ll_good = (LinearLayout) view.findViewById(R.id.ll_good);
        final LinearLayout ll_middle = (LinearLayout) view.findViewById(R.id.ll_middle);
        final LinearLayout ll_bad = (LinearLayout) view.findViewById(R.id.ll_bad);
        final LinearLayout ll_pic = (LinearLayout) view.findViewById(R.id.ll_pic);

        final TextView tv_all_count = (TextView) view.findViewById(R.id.tv_all_count);
        final TextView tv_good_count = (TextView) view.findViewById(R.id.tv_good_count);
        final TextView tv_middle_count = (TextView) view.findViewById(R.id.tv_middle_count);
        final TextView tv_bad_count = (TextView) view.findViewById(R.id.tv_bad_count);
        final TextView tv_pic_count = (TextView) view.findViewById(R.id.tv_pic_count);

        final TextView tv_all_label = (TextView) view.findViewById(R.id.tv_all_title);
        final TextView tv_good_label = (TextView) view.findViewById(R.id.tv_good_title);
        final TextView tv_middle_label = (TextView) view.findViewById(R.id.tv_middle_title);
        final TextView tv_bad_label = (TextView) view.findViewById(R.id.tv_bad_title);
        final TextView tv_pic_label = (TextView) view.findViewById(R.id.tv_pic_title);

        // Concatenating with an empty string turns each int into text, e.g. 12 becomes "12";
        // passing the int straight to setText would be read as a resource id.
        tv_all_count.setText(all_count + "");
        tv_good_count.setText(good_count + "");
        tv_middle_count.setText(normal_count + "");
        tv_bad_count.setText(bad_count + "");
        tv_pic_count.setText(media_count + "");

        // All five tabs share this listener; onClick_aroundBody0 tells them apart by view id.
        ll_all.setOnClickListener(this);
        ll_bad.setOnClickListener(this);
        ll_good.setOnClickListener(this);
        ll_middle.setOnClickListener(this);
        ll_pic.setOnClickListener(this);
        // Each branch sets all ten colors, not just the selected pair, so a view bound earlier
        // with another category loses its old highlight. Example: curr_category 3 gives
        // tv_bad_count and tv_bad_label the highlight and every other text a black shade.
        if (curr_category == 0) {
            tv_all_count.setTextColor(color_00ac8b);
            tv_good_count.setTextColor(color_black);
            tv_middle_count.setTextColor(color_black);
            tv_bad_count.setTextColor(color_black);
            tv_pic_count.setTextColor(color_black);
            tv_all_label.setTextColor(color_00ac8b);
            tv_good_label.setTextColor(color_black_3);
            tv_middle_label.setTextColor(color_black_3);
            tv_bad_label.setTextColor(color_black_3);
            tv_pic_label.setTextColor(color_black_3);
        } else if (curr_category == 1) {
            tv_all_count.setTextColor(color_black);
            tv_good_count.setTextColor(color_00ac8b);
            tv_middle_count.setTextColor(color_black);
            tv_bad_count.setTextColor(color_black);
            tv_pic_count.setTextColor(color_black);
            tv_all_label.setTextColor(color_black_3);
            tv_good_label.setTextColor(color_00ac8b);
            tv_middle_label.setTextColor(color_black_3);
            tv_bad_label.setTextColor(color_black_3);
            tv_pic_label.setTextColor(color_black_3);
        } else if (curr_category == 2) {
            tv_all_count.setTextColor(color_black);
            tv_good_count.setTextColor(color_black);
            tv_middle_count.setTextColor(color_00ac8b);
            tv_bad_count.setTextColor(color_black);
            tv_pic_count.setTextColor(color_black);
            tv_all_label.setTextColor(color_black_3);
            tv_good_label.setTextColor(color_black_3);
            tv_middle_label.setTextColor(color_00ac8b);
            tv_bad_label.setTextColor(color_black_3);
            tv_pic_label.setTextColor(color_black_3);
        } else if (curr_category == 3) {
            tv_all_count.setTextColor(color_black);
            tv_good_count.setTextColor(color_black);
            tv_middle_count.setTextColor(color_black);
            tv_bad_count.setTextColor(color_00ac8b);
            tv_pic_count.setTextColor(color_black);
            tv_all_label.setTextColor(color_black_3);
            tv_good_label.setTextColor(color_black_3);
            tv_middle_label.setTextColor(color_black_3);
            tv_bad_label.setTextColor(color_00ac8b);
            tv_pic_label.setTextColor(color_black_3);
        } else if (curr_category == 4) {
            tv_all_count.setTextColor(color_black);
            tv_good_count.setTextColor(color_black);
            tv_middle_count.setTextColor(color_black);
            tv_bad_count.setTextColor(color_black);
            tv_pic_count.setTextColor(color_00ac8b);
            tv_all_label.setTextColor(color_black_3);
            tv_good_label.setTextColor(color_black_3);
            tv_middle_label.setTextColor(color_black_3);
            tv_bad_label.setTextColor(color_black_3);
            tv_pic_label.setTextColor(color_00ac8b);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_user_comment_bar_header;
    }

    /**
     * Holds the click behaviour, reached only through AjcClosure1. Each known tab sets
     * curr_category, logs the tab name under category_change and posts change_category with an
     * empty payload; the view is not recolored here, so the new highlight appears only when
     * onConfigView runs again.
     */
    static final void onClick_aroundBody0(UserCommentHeaderBarEntity entity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.ll_all:
                entity.curr_category = 0;
                StatServiceUtil.trackEvent("honesty_level_page", "function", "category_change", "select", "all");
                RxEvents.getInstance().post("change_category", "");
                break;
            case R.id.ll_bad:
                entity.curr_category = 3;
                StatServiceUtil.trackEvent("honesty_level_page", "function", "category_change", "select", "bad");
                RxEvents.getInstance().post("change_category", "");
                break;
            case R.id.ll_good:
                entity.curr_category = 1;
                StatServiceUtil.trackEvent("honesty_level_page", "function", "category_change", "select", "good");
                RxEvents.getInstance().post("change_category", "");
                break;
            case R.id.ll_middle:
                entity.curr_category = 2;
                StatServiceUtil.trackEvent("honesty_level_page", "function", "category_change", "select", "normal");
                RxEvents.getInstance().post("change_category", "");
                break;
            case R.id.ll_pic:
                entity.curr_category = 4;
                StatServiceUtil.trackEvent("honesty_level_page", "function", "category_change", "select", "pic");
                RxEvents.getInstance().post("change_category", "");
                break;
            // Clicks from any other view change nothing and post no event.
            default:
                break;
        }
    }

    /**
     * Middle layer reached from AjcClosure3: packs the same three values into AjcClosure1 and
     * passes it to EventHandler.aroundClickBody; the switch body is reached through that closure's
     * run.
     */
    static final void onClick_aroundBody2(UserCommentHeaderBarEntity entity, View v, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = {entity, v, joinPoint};
        handler.aroundClickBody(((AroundClosure) new UserCommentHeaderBarEntity$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
    }

    // Click handling is routed through EventHandler's around advice.
    @Override
    public void onClick(View v) {
        try {
            // The JoinPoint records this entity as both this and target, plus the clicked View,
            // using the static part built in ajc$preClinit.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventHandler handler = EventHandler.aspectOf();
            Object[] args = {this, v, joinPoint};
            handler.aroundClick(((AroundClosure) new UserCommentHeaderBarEntity$AjcClosure3(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, leaves through rethrow$ unchanged
            // instead of being wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * Casts to the type parameter, which erasure leaves unchecked at runtime, so a checked
     * exception is thrown without a throws clause; the RuntimeException return type only lets
     * callers write throw and is never actually returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
