// Stand-in for the loading app's rx bus: the subscriptions one binding made, ended together.
package com.cyrotec.app.rxbus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UnBinder {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unbind() {
        subscriptions.clear();
    }

    public boolean isUnbind() {
        return !subscriptions.hasSubscriptions();
    }
}
