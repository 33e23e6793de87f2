/*
 * Holds menu data: video menu entries, two download descriptors, a buy_new int and a management
 * link.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.ApkDownLoadEntity;

import java.util.List;

public class TouTiaoMenuEntity {

	public int buy_new;
	/**
	 * download_info and download_icon share the ApkDownLoadEntity type but are separate fields.
	 */
	public ApkDownLoadEntity download_info;
	public ApkDownLoadEntity download_icon;
	public List<VideoMenuEntity> menu;
	public String buy_manage_url;
}
