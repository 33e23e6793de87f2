/*
 * Holds an image URL with its width and height in pixels.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class FarmImageEntity {

	public int width;
	public int height;
	public String url;
}
