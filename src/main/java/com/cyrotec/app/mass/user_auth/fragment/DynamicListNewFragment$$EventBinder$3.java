/*
 * Subscriber for the "remove_recommend_user" bus tag: call passes each posted String through
 * dispatchRemoveRecommend to removeRecommendUser, which lowers the follow count only when the tag
 * equals the fragment's type.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import rx.functions.Action1;

class DynamicListNewFragment$$EventBinder$3 implements Action1<String> {
    final DynamicListNewFragment$$EventBinder binder;
    final DynamicListNewFragment fragment;

    public void call(String tag) {
        dispatchRemoveRecommend(tag);
    }

    DynamicListNewFragment$$EventBinder$3(DynamicListNewFragment$$EventBinder binder, DynamicListNewFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void dispatchRemoveRecommend(String str) {
        this.fragment.removeRecommendUser(str);
    }
}
