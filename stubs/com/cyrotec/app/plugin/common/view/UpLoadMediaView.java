// Stand-in for the loading app's media picker view: the grid of picked pictures and videos that a
// publish page holds (the picture and video grid's work; picking and uploading are not rebuilt),
// and its Builder, the picker's settings, which PluginWorkHelper.startMediaPick hands to the
// loading app's picker as a route's query.
package com.cyrotec.app.plugin.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;

import java.util.List;

public class UpLoadMediaView extends UpLoadImageVideoView {
    public UpLoadMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(Activity activity, Builder builder) {
    }

    public List<VideoPicUploadEntity> getVideoPicEntities() {
        return getUpLoadEntities();
    }

    public void unRegisterReceiver() {
    }

    public static class Builder {
        String source;
        String target_url;
        boolean allow_gallery, has_pic, has_video, add_bgm, add_gif;
        int max_file_byte, min_record_time, max_record_time, limit_size, left_size;

        public Builder setSource(String source) { this.source = source; return this; }
        public Builder setTarget_url(String target_url) { this.target_url = target_url; return this; }
        public Builder setAllow_gallery(boolean allow_gallery) { this.allow_gallery = allow_gallery; return this; }
        public Builder setHas_pic(boolean has_pic) { this.has_pic = has_pic; return this; }
        public Builder setHas_video(boolean has_video) { this.has_video = has_video; return this; }
        public Builder setAdd_bgm(boolean add_bgm) { this.add_bgm = add_bgm; return this; }
        public Builder setAdd_gif(boolean add_gif) { this.add_gif = add_gif; return this; }
        public Builder setMax_file_byte(int max_file_byte) { this.max_file_byte = max_file_byte; return this; }
        public Builder setMin_record_time(int min_record_time) { this.min_record_time = min_record_time; return this; }
        public Builder setMax_record_time(int max_record_time) { this.max_record_time = max_record_time; return this; }
        public Builder setLimit_size(int limit_size) { this.limit_size = limit_size; return this; }
        public Builder setLeft_size(int left_size) { this.left_size = left_size; return this; }
        /** Grid settings of the view itself (upload bucket, columns, add button, hint, cover): the stand-in draws a plain grid. */
        public Builder setBucket(String bucket) { return this; }
        public Builder setGrid_column(int column) { return this; }
        public Builder setAdd_pic_img_id(int resId) { return this; }
        public Builder setHint(String hint) { return this; }
        public Builder setCover(int cover) { return this; }

        /** The settings as a route's query. */
        public String toQuery() {
            return "source=" + source + "&target_url=" + target_url + "&allow_gallery=" + allow_gallery
                    + "&has_pic=" + has_pic + "&has_video=" + has_video + "&min_record_time=" + min_record_time
                    + "&max_record_time=" + max_record_time + "&limit_size=" + limit_size;
        }
    }
}
