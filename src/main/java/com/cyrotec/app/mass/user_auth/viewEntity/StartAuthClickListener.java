/*
 * Handles clicks on the start-authorization button, routing each click through EventHandler before
 * posting the start event. onClick builds a join point and passes a StartAuthClickListenerClosure3
 * to aroundClick. That closure calls runAdvised, which passes a StartAuthClickListenerClosure1 to
 * aroundClickBody. Closure1 calls runClick, which calls BusinessAuthStatusEntity.onStartAuthClick.
 * The listener holds no entity, so a single instance is shared by every caller of create.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class StartAuthClickListener implements View.OnClickListener {
    private StartAuthClickListener() {}
        private static JoinPoint.StaticPart onClickJoinPoint;

        static {
            // initJoinPoints runs before the shared instance is made, so the static part is set
            // before any click can use it.
            initJoinPoints();
            instance = new StartAuthClickListener();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("<Unknown>", StartAuthClickListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthStatusEntity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
        }

        public static android.view.View.OnClickListener create() {
          // Returns the same shared instance on every call rather than creating a new one.
          return instance;
        }

        static final void runClick(StartAuthClickListener listener, View view, JoinPoint joinPoint) {
            BusinessAuthStatusEntity.onStartAuthClick(view);
        }

        static final void runAdvised(StartAuthClickListener listener, View view, JoinPoint joinPoint) {
            EventHandler handler = EventHandler.getInstance();
            // Order is listener, view, join point, matching the indexes both closures cast from.
            Object[] state = {
                listener, view, joinPoint
            };
            handler.aroundClickBody((new StartAuthClickListenerClosure1(state)).linkClosureAndJoinPoint(69648));
        }

        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
                EventHandler handler = EventHandler.getInstance();
                Object[] state = {
                    this, view, joinPoint
                };
                handler.aroundClick((new StartAuthClickListenerClosure3(state)).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Any throwable from the handler passes out of onClick unchanged, without
                // wrapping.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable unchecked
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * The single shared listener, assigned in the static block.
         */
        private static final StartAuthClickListener instance;

}
