/*
 * Binds a tap on one horizontal image-list item to its adapter and item position, and passes each
 * tap through two EventHandler hooks before the adapter sees it. onClick builds a join point from
 * the static part and hands aroundClick a closure that calls runClickAround. runClickAround hands
 * aroundClickBody a closure that calls runClick, which calls HorizontalImgListAdapter.onItemClick
 * if the hooks proceed. The static initializer sets the static part before any click can read it.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class AlbumItemClickListener implements View.OnClickListener {
    private final HorizontalImgListAdapter adapter;

    /**
     * Item index fixed when the listener is created; the adapter turns it into the viewer's
     * starting image.
     */
    private final int position;

    private AlbumItemClickListener(HorizontalImgListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(HorizontalImgListAdapter adapter, int position) {
        return new AlbumItemClickListener(adapter, position);
    }

    // Click handling runs through the EventHandler aspect via the woven closures.
    @Override
    public void onClick(View view) {
        // Any Throwable from the hook chain is rethrown unchanged through sneakyThrow, so onClick
        // keeps the no-throws signature that OnClickListener requires.
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            EventHandler handler = EventHandler.getInstance();
            Object[] state = {this, view, point};
            handler.aroundClick(new AlbumItemClickListener$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void runClick(AlbumItemClickListener listener, View view, JoinPoint point) {
        HorizontalImgListAdapter.onItemClick(listener.adapter, listener.position, view);
    }

    static final void runClickAround(AlbumItemClickListener listener, View view, JoinPoint point) {
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {listener, view, point};
        handler.aroundClickBody(new AlbumItemClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", AlbumItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.adapter.HorizontalImgListAdapter$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Set once by initJoinPoints in the static block; every onClick call reads it in makeJP.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Rethrows any Throwable without wrapping it: the unchecked cast to T lets a checked exception
     * leave a method that declares none, and the RuntimeException return type only lets callers
     * write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
