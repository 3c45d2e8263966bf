// Stand-in for the maker's user-profile model.
package com.alibaba.android.dingtalk.userbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserProfileObject implements Serializable, Parcelable {
    public long uid;
    public String nick;
    public String avatarMediaId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(nick);
        dest.writeString(avatarMediaId);
    }

    public static final Creator<UserProfileObject> CREATOR = new Creator<UserProfileObject>() {
        @Override
        public UserProfileObject createFromParcel(Parcel in) {
            UserProfileObject profile = new UserProfileObject();
            profile.uid = in.readLong();
            profile.nick = in.readString();
            profile.avatarMediaId = in.readString();
            return profile;
        }

        @Override
        public UserProfileObject[] newArray(int size) {
            return new UserProfileObject[size];
        }
    };

    /** How a title of the user shows. */
    public static class UserTitleConfig implements Serializable {
    }
}
