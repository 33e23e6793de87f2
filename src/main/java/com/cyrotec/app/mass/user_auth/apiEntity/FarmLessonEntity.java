/*
 * Holds one lesson in a course: its link, size, state, progress, duration and introduction.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class FarmLessonEntity {

	public long id;
	public long courseId;
	public String style;
	public String courseUrl;
	public int width;
	public int height;
	/**
	 * free and state are plain ints whose meanings the server sets.
	 */
	public int free;
	public String detailImg;
	public String title;
	public int state;
	public int duration;
	public String durationStr;
	public int progress;
	public String introduction;
}
