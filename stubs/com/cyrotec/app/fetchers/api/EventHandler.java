// Stand-in for the loading app's woven aspect (the code is already woven by AspectJ): each around
// advice proceeds its closure and does nothing else; each before/exception advice does nothing.
package com.cyrotec.app.fetchers.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Every around method goes through proceed, which returns the join point's result. Any Throwable
 * from it, checked ones included, escapes unchanged rather than wrapped. aspectOf and getInstance
 * return one shared instance.
 */
public class EventHandler {
    private static final EventHandler INSTANCE = new EventHandler();

    public static EventHandler getInstance() {
        return INSTANCE;
    }

    public static EventHandler aspectOf() {
        return INSTANCE;
    }

    private static Object proceed(ProceedingJoinPoint point) {
        try {
            return point.proceed();
        } catch (Throwable t) {
            throw EventHandler.<RuntimeException>rethrow(t);
        }
    }

    /**
     * The cast to T is erased, so t is thrown as it is. Since the caller binds T to
     * RuntimeException, proceed needs no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
    public Object aroundClick(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundClickAction(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundClickBody(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundClickEvent(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundClickExecution(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundClickInner(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundCreate(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundCreateView(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundEvent(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundExecution(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundInnerClick(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundInteraction(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundLifecycle(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundMethod(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundOnClick(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundOnClickBody(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundOnClickInner(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundOnCreate(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundPageMethod(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundPageShowing(ProceedingJoinPoint point) { return proceed(point); }
    public Object aroundTracedClick(ProceedingJoinPoint point) { return proceed(point); }
    public Object executionAround(ProceedingJoinPoint point) { return proceed(point); }
    public Object handleClick(ProceedingJoinPoint point) { return proceed(point); }
    public Object handleClickBody(ProceedingJoinPoint point) { return proceed(point); }
    public Object handleJoinPoint(ProceedingJoinPoint point) { return proceed(point); }
    public Object logClick(ProceedingJoinPoint point) { return proceed(point); }
    public Object onClickAround(ProceedingJoinPoint point) { return proceed(point); }
    public Object onClickProceed(ProceedingJoinPoint point) { return proceed(point); }
    public Object onCreateAround(ProceedingJoinPoint point) { return proceed(point); }
    public Object onInteractionEvent(ProceedingJoinPoint point) { return proceed(point); }
    public Object onMethodAround(ProceedingJoinPoint point) { return proceed(point); }
    public Object proceedClick(ProceedingJoinPoint point) { return proceed(point); }
    public Object proceedClickHandling(ProceedingJoinPoint point) { return proceed(point); }
    public Object proceedCreateView(ProceedingJoinPoint point) { return proceed(point); }
    public Object proceedJoinPoint(ProceedingJoinPoint point) { return proceed(point); }

    public void beforeCatch(JoinPoint point) { }
    public void beforeException(JoinPoint point) { }
    public void beforeExceptionHandler(JoinPoint point) { }
    public void beforeNoneEvent(JoinPoint point) { }
    public void handleException(JoinPoint point) { }
    public void handleJoinPoint(JoinPoint point) { }
    public void logHandlerException(JoinPoint point) { }
    public void onCatch(JoinPoint point) { }
    public void onException(JoinPoint point) { }
    public void onExceptionCaught(JoinPoint point) { }
    public void onPageStop(JoinPoint point) { }
    public void onPageStop() { }
    public void beforeNoneEvent() { }
}
