/*
 * Subscriber for the "add_recommend_user" bus tag: call passes each posted String through
 * dispatchAddRecommend to addRecommendUser, which counts a follow only when the tag equals the
 * fragment's type.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import rx.functions.Action1;

class DynamicListNewFragment$$EventBinder$2 implements Action1<String> {
    final DynamicListNewFragment$$EventBinder binder;
    final DynamicListNewFragment fragment;

    public void call(String tag) {
        dispatchAddRecommend(tag);
    }

    DynamicListNewFragment$$EventBinder$2(DynamicListNewFragment$$EventBinder binder, DynamicListNewFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void dispatchAddRecommend(String str) {
        this.fragment.addRecommendUser(str);
    }
}
