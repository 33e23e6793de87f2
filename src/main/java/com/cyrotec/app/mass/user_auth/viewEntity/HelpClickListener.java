package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * One instance per bind. help_url is read from the held entity at click time, not at bind time.
 */
final class HelpClickListener implements android.view.View.OnClickListener {
        private HelpClickListener(BusinessAuthStatusEntity businessauthstatusentity) {
            entity = businessauthstatusentity;
        }

        private static JoinPoint.StaticPart joinPoint;

        static {
            // Runs once at class load, so every instance shares this static part.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("<Unknown>", HelpClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.viewEntity.BusinessAuthStatusEntity$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
        }

        public static android.view.View.OnClickListener create(BusinessAuthStatusEntity businessauthstatusentity) {
          return new HelpClickListener(businessauthstatusentity);
        }

        static final void runClick(HelpClickListener helpclicklistener, View view, JoinPoint joinpoint) {
            // Last stage: logs the help stat, then opens the entity's help_url.
            BusinessAuthStatusEntity.onHelpClick(helpclicklistener.entity, view);
        }

        static final void runAdvised(HelpClickListener helpclicklistener, View view, JoinPoint joinpoint) {
            EventHandler eventhandler = EventHandler.getInstance();
            Object aobj[] = {
                helpclicklistener, view, joinpoint
            };
            // Second stage: wraps the direct action in Closure1.
            eventhandler.aroundClickBody((new HelpClickListenerClosure1(aobj)).linkClosureAndJoinPoint(69648));
        }

        public void onClick(View view) {
            try {
                // A new join point is made per click, with this listener as both this and target.
                JoinPoint joinpoint = Factory.makeJP(joinPoint, this, this, view);
                EventHandler eventhandler = EventHandler.getInstance();
                Object aobj[] = {
                    this, view, joinpoint
                };
                eventhandler.aroundClick((new HelpClickListenerClosure3(aobj)).linkClosureAndJoinPoint(69648));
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
