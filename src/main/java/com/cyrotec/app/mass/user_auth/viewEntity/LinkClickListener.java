package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * One instance per bind, used only for non-rejected statuses with link text. link_url is read from
 * the entity at click time.
 */
final class LinkClickListener implements android.view.View.OnClickListener {
        private LinkClickListener(BusinessAuthStatusEntity businessauthstatusentity) {
            entity = businessauthstatusentity;
        }

        private static JoinPoint.StaticPart joinPoint;

        static {
            // Runs once at class load, so every instance shares this static part.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("<Unknown>", LinkClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthStatusEntity$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
        }

        public static android.view.View.OnClickListener create(BusinessAuthStatusEntity businessauthstatusentity) {
          return new LinkClickListener(businessauthstatusentity);
        }

        static final void runClick(LinkClickListener linkclicklistener, View view, JoinPoint joinpoint) {
            // Last stage: logs the "start_auth" stat and opens link_url. It does not post the
            // START_AUTH event.
            BusinessAuthStatusEntity.onAuthLinkClick(linkclicklistener.entity, view);
        }

        static final void runAdvised(LinkClickListener linkclicklistener, View view, JoinPoint joinpoint) {
            EventHandler eventhandler = EventHandler.getInstance();
            Object aobj[] = {
                linkclicklistener, view, joinpoint
            };
            // Second stage: wraps the direct action in Closure1.
            eventhandler.aroundClickBody((new LinkClickListenerClosure1(aobj)).linkClosureAndJoinPoint(69648));
        }

        public void onClick(View view) {
            try {
                // A new join point is made per click, with this listener as both this and target.
                JoinPoint joinpoint = Factory.makeJP(joinPoint, this, this, view);
                EventHandler eventhandler = EventHandler.getInstance();
                Object aobj[] = {
                    this, view, joinpoint
                };
                eventhandler.aroundClick((new LinkClickListenerClosure3(aobj)).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // rethrow never returns. The throw only ends this branch for Java's flow rules.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable unchecked
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erasure makes the cast to T a no-op, so checked throwables escape onClick
            // undeclared.
            throw (T) thrown;
        }

        private final BusinessAuthStatusEntity entity;

}
