/*
 * Wraps the list of play entries for one video, one entry per stream.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.ArrayList;

public class AliVideoDataEntity {


	public ArrayList<AliVideoInfoEntity> playInfoList;
}
