/*
 * A group role's id and name, passed between components as a Parcelable.
 */
package com.alibaba.android.dingtalkim.chat.member.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A role that a group defines for its members; an @ can name it.
 */
public class CustomGroupRole implements Parcelable {
    public long id;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads the long id, then the name, in this same order, so the two
        // methods must change together.
        dest.writeLong(id);
        dest.writeString(name);
    }

    public static final Creator<CustomGroupRole> CREATOR = new Creator<CustomGroupRole>() {
        @Override
        public CustomGroupRole createFromParcel(Parcel in) {
            // The role is built with the no-argument constructor and filled field by field, so a
            // new field needs a line here too.
            CustomGroupRole role = new CustomGroupRole();
            role.id = in.readLong();
            role.name = in.readString();
            return role;
        }

        @Override
        public CustomGroupRole[] newArray(int size) {
            return new CustomGroupRole[size];
        }
    };
}
