/*
 * Func1 that keeps the Long given to create and, for each item cast to IProductDao, returns
 * access$1800 applied to that Long and the item; other item types throw ClassCastException.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.database.dao.interfaces.IProductDao;

import rx.functions.Func1;

final class EditMyProfileNewActivity$$Lambda$21 implements Func1 {
	private final Long id;

	private EditMyProfileNewActivity$$Lambda$21(Long l) {
		this.id = l;
	}

	public static Func1 create(Long l) {return new EditMyProfileNewActivity$$Lambda$21(l);}

	@Override // rx.functions.Func1
	public Object call(Object obj) {
		return EditMyProfileNewActivity.access$1800(this.id, (IProductDao)obj);
	}

}
