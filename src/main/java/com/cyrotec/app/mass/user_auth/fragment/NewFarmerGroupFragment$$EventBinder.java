/*
 * Subscribes a NewFarmerGroupFragment to three RxEvents bus topics, each keyed by payload type and
 * action name. One String event opens the comment area, a second String event hides the loading
 * animation, and a Map event carries follow data. Each subscription observes on
 * Schedulers.immediate, so its handler runs on whichever thread posts the event. All three
 * subscriptions go into one UnBinder, and the caller must unbind it to stop delivery.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;
import java.util.Map;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

    public final class NewFarmerGroupFragment$$EventBinder implements IEventBinder {

    public UnBinder binding(Object target) {
        return bind((NewFarmerGroupFragment) target);
    }

    public UnBinder bind(NewFarmerGroupFragment t) {
        final UnBinder unBinder = new UnBinder();
        // The handlers reach the fragment only through this weak reference, so live subscriptions
        // on the singleton bus do not keep a destroyed fragment reachable.
        final WeakReference<NewFarmerGroupFragment> reference = new WeakReference<>(t);
        unBinder.add(RxEvents.getInstance().asObservable(String.class, NewFarmerGroupFragment.ACTION_SHOW_COMMENT).observeOn(Schedulers.immediate()).subscribe(new Action1<String>(){
            @Override
            public void call(String param) {
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment$$EventBinder$1", "rx");
                // Once the fragment has been collected, the event is dropped silently instead of
                // being delivered.
                if(reference.get()!=null){
                    reference.get().showCommentArea(param);
                }
            }
        }));
        // This literal matches the fragment's private ACTION_DISMISS_LOADING constant, so the two
        // must change together.
        unBinder.add(RxEvents.getInstance().asObservable(String.class, "action_dismiss_loading").observeOn(Schedulers.immediate()).subscribe(new Action1<String>(){
            @Override
            public void call(String param) {
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment$$EventBinder$2", "rx");
                if(reference.get()!=null){
                    reference.get().hideLoadingGif(param);
                }
            }
        }));
        unBinder.add(RxEvents.getInstance().asObservable(Map.class, "add_focus_callback").observeOn(Schedulers.immediate()).subscribe(new Action1<Map>(){
            @Override
            public void call(Map param) {
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment$$EventBinder$3", "rx");
                if(reference.get()!=null){
                    reference.get().updateCustomerId(param);
                }
            }
        }));
        return unBinder;
    }

}
