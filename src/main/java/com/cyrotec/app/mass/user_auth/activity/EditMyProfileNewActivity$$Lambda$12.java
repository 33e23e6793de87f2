/*
 * Stateless shared Func1 that casts each item to Map and returns whatever access$1700 gives for
 * it; a non-Map item throws ClassCastException.
 */
package com.cyrotec.app.mass.user_auth.activity;

import java.util.Map;

import rx.functions.Func1;

final class EditMyProfileNewActivity$$Lambda$12 implements Func1 {
	private static final EditMyProfileNewActivity$$Lambda$12 instance = new EditMyProfileNewActivity$$Lambda$12();

	private EditMyProfileNewActivity$$Lambda$12() {}

	public static Func1 getInstance() {return instance;}

	@Override // rx.functions.Func1
	public Object call(Object obj) {
		return EditMyProfileNewActivity.access$1700((Map)obj);
	}

}
