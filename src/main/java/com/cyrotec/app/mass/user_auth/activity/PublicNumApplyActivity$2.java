/*
 * Clickable span over the rules link text in the answer paragraph. Clicks go through the same two
 * advice layers as the apply button: onClick passes AjcClosure3 to aroundClick, onClickAdvice
 * passes AjcClosure1 to aroundClickBody, and jumpToRules opens the rules page through
 * PluginWorkHelper. updateDrawState sets how the span's text is drawn.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublicNumApplyActivity$2 extends ClickableSpan {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PublicNumApplyActivity activity;

    static {
        // Runs once at class load, so the static part exists before the first click builds a join
        // point.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PublicNumApplyActivity.java", PublicNumApplyActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity$2",
                "android.view.View", "widget", "", "void"), 101);
    }

    PublicNumApplyActivity$2(PublicNumApplyActivity activity) {
        super();
        this.activity = activity;
    }

    static final void jumpToRules(PublicNumApplyActivity$2 span, View widget, JoinPoint point) {
        // Only the fixed page address matters here; the span, widget and join point are not read.
        PluginWorkHelper.jump("http://cms.portal.example/page/page/show?id=851&no_head=1");
    }

    static final void onClickAdvice(PublicNumApplyActivity$2 span, View widget, JoinPoint point) {
        EventHandler handler = EventHandler.getInstance();
        Object[] args = {span, widget, point};
        handler.aroundClickBody(new PublicNumApplyActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View widget) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, widget);
            EventHandler handler = EventHandler.getInstance();
            Object[] args = {this, widget, point};
            handler.aroundClick(new PublicNumApplyActivity$2$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any throwable from the advice chain on unchanged without a throws clause.
            throw rethrow$(throwable);
        }
    }

    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link style first, so the colour and underline set next
        // override it.
        super.updateDrawState(ds);
        ds.setColor(0xff00ac8b);
        // Removes the underline that ClickableSpan's default style adds, leaving only the colour
        // to mark the link.
        ds.setUnderlineText(false);
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
