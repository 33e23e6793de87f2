/*
 * Highlights @mentions in text and makes them tappable. setText(String) passes the text to
 * highlightMatches, which finds every match of mentionRegex, colors it and attaches a
 * ClickableSpan. A tap on a span hands the matched text, including the @ and the trailing colon,
 * to the listener set with setOnItemClickListener. The listener is read at tap time, so it may be
 * set before or after the text.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 转发文本处理View
 *
 */
public class ForwardTextView extends TextView {
    /**
     * Rebuilt on every setText(String) call, so it holds only the spans for the latest text.
     */
    private SpannableString spannable;
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    // 用户名规则：@开头，中文，英文，数字，带_,带-，以全角冒号结尾
    private static final String mentionRegex = "@[\\u4e00-\\u9fa5a-zA-Z0-9_-]{1,30}\uff1a";

    /**
     * Only this String overload applies highlighting; a call that resolves to
     * TextView.setText(CharSequence) shows the text without spans.
     */
    public void setText(String str) {
        super.setText(highlightMatches(str, mentionRegex));
    }

    /**
     * 对文字内容中的@高亮显示
     */
    private SpannableString highlightMatches(String charSequence, String regex) {
         spannable = new SpannableString(charSequence);
        Pattern spanTextPattern = Pattern.compile(regex);
        Matcher spanTextmatcher = spanTextPattern.matcher(charSequence);
        while (spanTextmatcher.find()) {
            final String spanText = spanTextmatcher.group();
            int start = spanTextmatcher.start();
            // Equals the matcher's end offset, because the group is exactly the matched substring;
            // in the example above, start 0 plus length 6 gives end 6.
            int end = spanText.length() + start;
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#606C8B")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Alpha 00 makes this background fully transparent.
            spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#00ffffff")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // spanText is captured separately for each match, so each span reports its own
            // mention.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Taps that the click utility treats as too fast a repeat are dropped before
                    // tracking or the listener runs.
                    if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/ForwardTextView$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(spanText);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }

                // Because super is not called, the text color comes from the ForegroundColorSpan
                // rather than the TextView link color.
                @Override
                public void updateDrawState(TextPaint ds) {
                    // 去掉下划线
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without a LinkMovementMethod the ClickableSpans would never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        return spannable;
    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    public ForwardTextView(Context context) {
        super(context);
    }

    public ForwardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForwardTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
