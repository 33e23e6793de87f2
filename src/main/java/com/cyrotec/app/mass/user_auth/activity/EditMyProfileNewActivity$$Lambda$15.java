/*
 * Action1 holding the caller's own StringBuilder reference, not a copy; each String item is passed
 * with that builder to access$2000, so any change to the builder is seen by the caller.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

final class EditMyProfileNewActivity$$Lambda$15 implements Action1 {
	private final StringBuilder builder;

	private EditMyProfileNewActivity$$Lambda$15(StringBuilder sb) {
		this.builder = sb;
	}

	public static Action1 create(StringBuilder sb) {return new EditMyProfileNewActivity$$Lambda$15(sb);}

	@Override // rx.functions.Action1
	public void call(Object obj) {
		EditMyProfileNewActivity.access$2000(this.builder, (String)obj);
	}

}
