/*
 * Holds one labelled authentication line (key, value, icon) and can be passed through an Android
 * Parcel. toStringList turns a list of them into aligned display strings; the Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UserAuthDesc implements Parcelable {

     /**
      * icon defaults to empty so a freshly built entry has no null strings.
      */
     public String icon = "";

    public UserAuthDesc() {

    }

	public String key = "";

	public String value = "";

	/**
	 * Reads key, value, icon in the same order writeToParcel writes them; changing one order
	 * without the other swaps fields on the way back.
	 */
	protected UserAuthDesc(Parcel in) {
		key = in.readString();
		value = in.readString();
		icon = in.readString();
	}

	/**
	 * Builds display lines from entries whose key and value are both non-empty, skipping the rest;
	 * a null list gives an empty list. Keys shorter than four characters are padded with spaces on
	 * the entry itself, so the passed objects are changed. For key "ab" and value "x", the key
	 * becomes "ab  " and the line is "ab      x".
	 */
	public static List<String> toStringList(List<UserAuthDesc> data){
		List<String> authList = new ArrayList<>();
		if(data != null){
			for(int i = 0; i < data.size(); i ++){
				UserAuthDesc authDesc = data.get(i);
				if(!TextUtils.isEmpty(authDesc.key) && !TextUtils.isEmpty(authDesc.value)) {
					while (authDesc.key.length() < 4) {
						authDesc.key += " ";
					}
					authList.add(authDesc.key + "    " + authDesc.value);
				}
			}
		}
		return authList;
	}

	/**
	 * Android uses CREATOR to rebuild entries and arrays from a Parcel; it delegates to the Parcel
	 * constructor.
	 */
	public static final Creator<UserAuthDesc> CREATOR = new Creator<UserAuthDesc>() {
		@Override
		public UserAuthDesc createFromParcel(Parcel in) {
			return new UserAuthDesc(in);
		}

		@Override
		public UserAuthDesc[] newArray(int size) {
			return new UserAuthDesc[size];
		}
	};

    @Override
    public String toString() {
        // Joins key and value with " : ", without the padding toStringList applies.
        return (key + " : " + value);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
		dest.writeString(icon);
    }
}
