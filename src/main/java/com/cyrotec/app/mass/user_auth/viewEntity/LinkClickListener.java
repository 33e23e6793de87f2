/*
 * Handles clicks on the link button by routing each click through EventHandler before the link
 * action runs. onClick builds a join point, packs itself, the view and the join point into
 * LinkClickListenerClosure3, and passes it to aroundClick. That closure calls runAdvised, which
 * packs the same values into LinkClickListenerClosure1 for aroundClickBody. Closure1 calls
 * runClick, which invokes BusinessAuthStatusEntity.onAuthLinkClick with the stored entity. The
 * link action runs only if EventHandler runs both closures in turn.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class LinkClickListener implements android.view.View.OnClickListener {
        private LinkClickListener(BusinessAuthStatusEntity entity) {
            this.entity = entity;
        }

        /**
         * Created once in the static initializer and shared by all instances; each click builds a
         * fresh join point from it.
         */
        private static JoinPoint.StaticPart onClickJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("<Unknown>", LinkClickListener.class);
            // Records a public void onClick with a single View parameter as the method this static
            // part stands for.
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthStatusEntity$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
        }

        public static android.view.View.OnClickListener create(BusinessAuthStatusEntity entity) {
          return new LinkClickListener(entity);
        }

        static final void runClick(LinkClickListener listener, View view, JoinPoint joinPoint) {
            BusinessAuthStatusEntity.onAuthLinkClick(listener.entity, view);
        }

        static final void runAdvised(LinkClickListener listener, View view, JoinPoint joinPoint) {
            EventHandler handler = EventHandler.getInstance();
            // Both closures read this array by position, so the listener, view, join point order
            // must stay fixed.
            Object[] state = {
                listener, view, joinPoint
            };
            handler.aroundClickBody((new LinkClickListenerClosure1(state)).linkClosureAndJoinPoint(69648));
        }

        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
                EventHandler handler = EventHandler.getInstance();
                Object[] state = {
                    this, view, joinPoint
                };
                handler.aroundClick((new LinkClickListenerClosure3(state)).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Lets any throwable escape onClick as is, checked or not, without a wrapping
                // exception.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable unchecked
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * The entity whose link_url is read when onAuthLinkClick runs.
         */
        private final BusinessAuthStatusEntity entity;

}
