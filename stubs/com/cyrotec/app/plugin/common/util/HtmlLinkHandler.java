// Stand-in for the loading app's HTML link helper: shows the text, and a tap on one of its links
// jumps to the link's URL.
package com.cyrotec.app.plugin.common.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

public class HtmlLinkHandler {
    public static void fillHtmlLinkTextView(Context context, TextView textView, Spanned html) {
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            String url = link.getURL();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PluginWorkHelper.jump(url);
                }
            }, text.getSpanStart(link), text.getSpanEnd(link), text.getSpanFlags(link));
            text.removeSpan(link);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
