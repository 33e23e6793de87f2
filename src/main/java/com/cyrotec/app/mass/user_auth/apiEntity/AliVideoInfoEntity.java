package com.cyrotec.app.mass.user_auth.apiEntity;

/**
 * One playable stream: playURL paired with the quality code in streamType.
 */
public class AliVideoInfoEntity {


	public String playURL;
	public String streamType;    //: LD  SD    HD   OD；

}
