/*
 * Holds a sale's id, link, name and end time string.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class SpecialSaleEntity {

	public int id;
	public String url;
	public String name;
	public String end_time;
}
