/*
 * Stateless shared Func1 that parses each String item as a decimal long, so "42" gives 42L;
 * blanks, spaces, fractions or null throw NumberFormatException.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Func1;

final class EditMyProfileNewActivity$$Lambda$13 implements Func1 {
	private static final EditMyProfileNewActivity$$Lambda$13 instance = new EditMyProfileNewActivity$$Lambda$13();

	private EditMyProfileNewActivity$$Lambda$13() {}

	public static Func1 getInstance() {return instance;}

	@Override // rx.functions.Func1
	public Object call(Object obj) {
		return Long.parseLong((String)obj);
	}

}
