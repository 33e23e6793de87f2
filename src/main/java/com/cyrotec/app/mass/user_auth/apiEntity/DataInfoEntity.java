/*
 * Holds a list of items, each pairing a number string, a description and a link.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

public class DataInfoEntity extends TestableEntity {

	public List<DataEntity> data;


	/**
	 * DataEntity is a non-static inner class, so creating one needs an enclosing DataInfoEntity
	 * instance.
	 */
	public class DataEntity{
		public String num;
		public String desc;
		public String target_url;
	}
}
