/*
 * Action1 bound to one activity at create; each item is cast to Throwable and passed with that
 * activity to access$2300, and a non-Throwable item throws ClassCastException.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

final class EditMyProfileNewActivity$$Lambda$18 implements Action1 {
	private final EditMyProfileNewActivity activity;

	private EditMyProfileNewActivity$$Lambda$18(EditMyProfileNewActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(EditMyProfileNewActivity activity) {return new EditMyProfileNewActivity$$Lambda$18(activity);}

	@Override // rx.functions.Action1
	public void call(Object obj) {
		EditMyProfileNewActivity.access$2300(this.activity, (Throwable)obj);
	}

}
