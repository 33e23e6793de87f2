/*
 * Holds the payload of an unevaluated record: title, dial, type, ids, name, price and product.
 * Strings start empty; numbers start at zero.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class UncommentInfoPayloadEntity {

	public String arg_title = "";
	public String arg_dial = "";
	public String arg_type = "";
	public long arg_customer_id;
	public long arg_related_id;
	// 头像
	public String arg_avatar = "";
	public String arg_name = "";
	public String arg_price = "";
	public int arg_price_unit;
	public String arg_product = "";
}
