/*
 * Holds one forward of a dynamic: who forwarded it, the text, and a link. Equality and hashing use
 * display_name only, so entries from one name collapse in sets and maps.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import android.text.TextUtils;

public class BCForwardEntity {

	public String content;
	public long customer_id;
	public String display_name;
	public long dynamic_id;
	public String target_url;

	@Override
	public boolean equals(Object obj) {

		// Any non-BCForwardEntity, including null, is unequal.
		if (!(obj instanceof BCForwardEntity)) {
			return false;
		}
		BCForwardEntity forwardEntity = (BCForwardEntity) obj;
		if (forwardEntity != null && !TextUtils.isEmpty(forwardEntity.display_name) && !"".equals(forwardEntity.display_name.trim()) && TextUtils.equals(this.display_name, forwardEntity.display_name)) {
			return true;
		}
		// Any other pair is compared by display_name too, so two null names count as equal.
		return forwardEntity != null && TextUtils.equals(this.display_name, forwardEntity.display_name);
	}

	@Override
	public int hashCode() {
		// Hash of display_name alone, matching equals.
		return display_name == null ? 0 : display_name.hashCode();
	}

}
