/*
 * A video preview holding a preview url, video url, description and title. It can travel in an
 * Android Parcel or through Java serialization. The Parcel constructor reads the four strings in
 * the order writeToParcel writes them, and CREATOR lets the platform rebuild the object. Equality
 * and hashing use only the two urls.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VideoPreviewEntity implements Parcelable, Serializable {
    public static final Parcelable.Creator<VideoPreviewEntity> CREATOR = new Parcelable.Creator<VideoPreviewEntity>() {
        @Override
        public VideoPreviewEntity createFromParcel(Parcel source) {
            return new VideoPreviewEntity(source);
        }

        @Override
        public VideoPreviewEntity[] newArray(int size) {
            return new VideoPreviewEntity[size];
        }
    };
    /**
     * equals and hashCode call methods on pre_url and v_url, so both must stay non-null; the empty
     * defaults cover the no-argument constructor.
     */
    private String pre_url = "";
    private String v_url = "";
    private String desc = "";
    private String title;

    public VideoPreviewEntity() {
    }

    /**
     * v_url and desc keep their empty-string defaults here.
     */
    public VideoPreviewEntity(String pre_url, String title) {
        this.pre_url = pre_url;
        this.title = title;
    }

    /**
     * The read order must match writeToParcel exactly; swapping two reads would put each value
     * into the other's field.
     */
    protected VideoPreviewEntity(Parcel in) {
        this.pre_url = in.readString();
        this.v_url = in.readString();
        this.desc = in.readString();
        this.title = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPre_url() {
        return pre_url;
    }

    public void setPre_url(String pre_url) {
        this.pre_url = pre_url;
    }

    public String getV_url() {
        return v_url;
    }

    public void setV_url(String v_url) {
        this.v_url = v_url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof makes a subclass instance unequal to a
        // base-class instance.
        if (o == null || getClass() != o.getClass()) return false;

        VideoPreviewEntity that = (VideoPreviewEntity) o;
        if (!pre_url.equals(that.pre_url)) return false;
        return v_url.equals(that.v_url);
    }

    @Override
    public int hashCode() {
        int result = pre_url.hashCode();
        // Two previews with the same urls but different titles get the same hash, just as equals
        // ignores title and desc.
        result = 31 * result + v_url.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pre_url);
        dest.writeString(this.v_url);
        dest.writeString(this.desc);
        dest.writeString(this.title);
    }
}
