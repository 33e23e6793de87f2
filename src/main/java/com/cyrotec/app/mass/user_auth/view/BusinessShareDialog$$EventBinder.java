/*
 * Subscribes a BusinessShareDialog to two named RxEvents streams and returns an UnBinder holding
 * both subscriptions. The dialog releases them by unbinding when it is dismissed. The dialog is
 * reached only through a WeakReference, so each handler checks it first and drops the event if the
 * dialog has been collected.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class BusinessShareDialog$$EventBinder implements IEventBinder<BusinessShareDialog> {

    @Override
    public UnBinder binding(BusinessShareDialog target) {
        return createBinder(target);
    }

    public UnBinder createBinder(final BusinessShareDialog target) {

        UnBinder unBinder = new UnBinder();
        // Without the weak reference, the anonymous actions would hold the dialog, and through it
        // the Activity context, strongly for as long as each subscription stays active.
        final WeakReference<BusinessShareDialog> reference = new WeakReference<>(target);

        unBinder.add(RxEvents.getInstance().asObservable(String.class, "close_dialog")
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String o) {
                        handleCloseEvent(o);
                    }

                    public void handleCloseEvent(String o) {
                        if (reference.get() != null) {
                            reference.get().hideLoadingView(o);
                        }
                    }
                }));


        unBinder.add(RxEvents.getInstance().asObservable(BaseResp.class, "onWechatResp")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResp>() {
                    @Override
                    public void call(BaseResp o) {
                        handleWechatEvent(o);
                    }

                    public void handleWechatEvent(BaseResp o) {
                        if (reference.get() != null) {
                            reference.get().onWechatResponse(o);
                        }
                    }
                }));

        return unBinder;
    }
}
