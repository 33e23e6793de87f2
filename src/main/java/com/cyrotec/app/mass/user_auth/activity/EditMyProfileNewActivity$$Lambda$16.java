/*
 * Func1 holding the caller's own StringBuilder reference, not a copy; each String item is passed
 * with it to access$2100, whose result is returned, so changes to the builder are shared with the
 * caller.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Func1;

final class EditMyProfileNewActivity$$Lambda$16 implements Func1 {
	private final StringBuilder builder;

	private EditMyProfileNewActivity$$Lambda$16(StringBuilder sb) {
		this.builder = sb;
	}

	public static Func1 create(StringBuilder sb) {return new EditMyProfileNewActivity$$Lambda$16(sb);}

	@Override // rx.functions.Func1
	public Object call(Object obj) {
		return EditMyProfileNewActivity.access$2100(this.builder, (String)obj);
	}

}
