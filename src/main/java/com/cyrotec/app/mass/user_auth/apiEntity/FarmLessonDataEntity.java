/*
 * Holds one course: cover, author, prices as strings, duration in both numeric and display form,
 * detail images, and its lessons.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.ArrayList;

public class FarmLessonDataEntity {

	public long customerId;
	public String coverImg;
	public String durationStr;
	public int duration;
	public int amount;
	public String originalPrice;
	public String customerName;
	public String customerIntro;
	public String portrait;
	public String introduction;
	public int id;
	/**
	 * Detail images keep their own sizes so they can be laid out before loading.
	 */
	public ArrayList<FarmImageEntity> detailImg;

	public String title;

	public String salePrice;

	/**
	 * One entry per lesson in the course.
	 */
	public ArrayList<FarmLessonEntity> courseDetailDomains;


}
