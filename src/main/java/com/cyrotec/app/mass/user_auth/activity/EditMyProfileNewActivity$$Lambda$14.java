/*
 * Stateless shared Func1 that casts each item to Long and returns the result of access$1900 for
 * it; other types throw ClassCastException.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Func1;

final class EditMyProfileNewActivity$$Lambda$14 implements Func1 {
	private static final EditMyProfileNewActivity$$Lambda$14 instance = new EditMyProfileNewActivity$$Lambda$14();

	private EditMyProfileNewActivity$$Lambda$14() {}

	public static Func1 getInstance() {return instance;}

	@Override // rx.functions.Func1
	public Object call(Object obj) {
		return EditMyProfileNewActivity.access$1900((Long)obj);
	}

}
