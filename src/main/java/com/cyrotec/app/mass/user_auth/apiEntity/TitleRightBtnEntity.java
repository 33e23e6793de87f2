/*
 * Holds the label and link of a title bar's right-hand button.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class TitleRightBtnEntity {


	public String text; //右上角按钮的标题
	public String target_url;

}
