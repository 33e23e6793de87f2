/*
 * Click listener for the capture button that starts the video recorder through two nested
 * EventHandler advices. onClick builds a join point and passes a closure to aroundTracedClick.
 * That closure runs recordVideoAdvice, which wraps startVideoRecording in a second closure for
 * aroundClickEvent. PluginWorkHelper.startQupaiVideoRecorder runs only if both advices proceed.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class IdVerifyVideoActivity$1 implements View.OnClickListener {
   /**
    * Built once at class load by ajc$preClinit and shared by the join point of every click.
    */
   private static JoinPoint.StaticPart onClickJoinPoint;
   final IdVerifyVideoActivity activity;

   private static void ajc$preClinit() {
      Factory factory = new Factory("IdVerifyVideoActivity.java", IdVerifyVideoActivity$1.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.IdVerifyVideoActivity$1", "android.view.View", "v", "", "void"), 59);
   }

   IdVerifyVideoActivity$1(IdVerifyVideoActivity activity) {
      this.activity = activity;
   }

   final static void startVideoRecording(IdVerifyVideoActivity$1 listener, View view, JoinPoint point) {
      // Only the recorder start happens here; none of the arguments are read.
      PluginWorkHelper.startQupaiVideoRecorder();
   }

   final static void recordVideoAdvice(IdVerifyVideoActivity$1 listener, View view, JoinPoint point) {
      EventHandler eventHandler = EventHandler.aspectOf();
      Object[]      state = new Object[]{listener, view, point};
      eventHandler.aroundClickEvent(((AroundClosure)(new IdVerifyVideoActivity$1$AjcClosure1(state))).linkClosureAndJoinPoint(69648));
   }

   @Override
   public void onClick(View view) {
      // Any Throwable from the advice is rethrown unchanged through sneakyThrow, because onClick
      // cannot declare checked exceptions.
      try {
         JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
         EventHandler eventHandler = EventHandler.aspectOf();
         Object[]      state   = new Object[]{this, view, point};
         eventHandler.aroundTracedClick(((AroundClosure)(new IdVerifyVideoActivity$1$AjcClosure3(state))).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      ajc$preClinit();
   }
}
