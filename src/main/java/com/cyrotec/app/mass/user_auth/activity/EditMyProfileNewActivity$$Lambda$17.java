/*
 * Action1 fixed at create to one activity and one StringBuilder, kept by reference, not copied.
 * Each item is cast to String and passed with both to access$2200, so any change to the builder is
 * visible to its creator.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

final class EditMyProfileNewActivity$$Lambda$17 implements Action1 {
	private final EditMyProfileNewActivity activity;

	private final StringBuilder builder;

	private EditMyProfileNewActivity$$Lambda$17(EditMyProfileNewActivity activity, StringBuilder sb) {
		this.activity = activity;
		this.builder = sb;
	}

	public static Action1 create(EditMyProfileNewActivity activity, StringBuilder sb) {return new EditMyProfileNewActivity$$Lambda$17(activity, sb);}

	@Override // rx.functions.Action1
	public void call(Object obj) {
		EditMyProfileNewActivity.access$2200(this.activity, this.builder, (String)obj);
	}

}
