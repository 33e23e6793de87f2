/*
 * Holds an image URL paired with the URL it opens.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class ImageButtonEntity {

	public String img;
	public String url;
}
