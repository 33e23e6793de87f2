/*
 * Stateless shared Action1 that casts each item to Throwable and passes it to access$1500; an item
 * of any other type throws ClassCastException.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

final class EditMyProfileNewActivity$$Lambda$10 implements Action1 {
	private static final EditMyProfileNewActivity$$Lambda$10 instance = new EditMyProfileNewActivity$$Lambda$10();

	private EditMyProfileNewActivity$$Lambda$10() {}

	public static Action1 getInstance() {return instance;}

	@Override // rx.functions.Action1
	public void call(Object obj) {EditMyProfileNewActivity.access$1500((Throwable)obj);}

}
