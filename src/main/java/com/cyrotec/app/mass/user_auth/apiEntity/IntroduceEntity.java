/*
 * Describes a supplier introduction: text, edit address, media lists, other notes and photo
 * albums, each album pairing a name with video previews.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;

import java.util.List;

/**
 * 说明: 供应商介绍实体类
 */
public class IntroduceEntity extends TestableEntity {
    //公司简介
    public String desc;
    //注册编辑url
    public String edit_url;
    //companyImageAdapter数据源
    public List<VideoPicUploadEntity> video_img;
    //图片专辑
    public List<VideoPreviewEntity> video;
    public List<String> img;
    //其他说明
    public String other_desc;

    public List<PhotoAlbum> photoAlbum;

    public static class PhotoAlbum {
        public PhotoAlbum() {
        }

        /**
         * Sets only the preview list; album_name stays null until assigned.
         */
        public PhotoAlbum(List<VideoPreviewEntity> list) {
            this.list = list;
        }

        public String album_name;
        public List<VideoPreviewEntity> list;
    }
}
