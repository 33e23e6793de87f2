/*
 * Holds one unevaluated record: its payload, type, last call time, hint message and related id.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class UncommentInfoEntity {

	public UncommentInfoPayloadEntity payload;
	public String type = "";//call_record/loss_phone
	public String last_call_time = "";
	public String hint_msg;//未评价消息的提示，与消息的payload对应
	public long related_id;
}
