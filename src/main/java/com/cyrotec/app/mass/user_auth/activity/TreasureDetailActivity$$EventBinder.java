/*
 * Connects a TreasureDetailActivity to the event bus. bind subscribes to Boolean events tagged
 * start_do_pay_with_tcoin_callback and forwards each value to the activity's onevent. The returned
 * UnBinder holds that subscription so the caller can release it later.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class TreasureDetailActivity$$EventBinder implements IEventBinder<TreasureDetailActivity> {
    /**
     * Delegates to bind. The paired AppMethodBeat i and o calls here and in bind only mark method
     * entry and exit for tracing, so each i must keep its matching o.
     */
    public UnBinder binding(TreasureDetailActivity target) {
        AppMethodBeat.i(9842);
        UnBinder unBinder = bind(target);
        AppMethodBeat.o(9842);
        return unBinder;
    }

    public UnBinder bind(TreasureDetailActivity target){
        AppMethodBeat.i(9841);
        UnBinder unBinder = new UnBinder();
        // The subscription holds the activity only weakly, so a bus that outlives the screen does
        // not keep it in memory. Once the activity is collected, the null check below drops
        // incoming events.
        final WeakReference<TreasureDetailActivity> reference = new WeakReference<>(target);
        unBinder.add(RxEvents.getInstance().asObservable(Boolean.class, new String[]{"start_do_pay_with_tcoin_callback"})
        .observeOn(Schedulers.immediate()).subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean _data) {
                                    AppMethodBeat.i(10709);
                                    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/TreasureDetailActivity$$EventBinder$1","rx");
                                    AppMethodBeat.i(10708);
                                    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/TreasureDetailActivity$$EventBinder$1","rx");
                                    if(reference.get() != null) {
                                        reference.get().onevent(_data);
                                    }
                                    AppMethodBeat.o(10708);
                                    AppMethodBeat.o(10709);
                                }
                            }
        ));
        AppMethodBeat.o(9841);
        return unBinder;
    }
}
