// Stand-in for the user base's identity of a user (uid and nick) as pickers pass it.
package com.alibaba.android.dingtalk.userbase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserIdentityObject implements Parcelable {
    public long uid;
    public String nick;
    /** Where the user was picked from (1: the phone's contacts, which carry the mobile). */
    public int source;
    public String mobile;
    public String mediaId;

    public static UserIdentityObject getUserIdentityObject(UserProfileObject profile) {
        UserIdentityObject identity = new UserIdentityObject();
        identity.uid = profile.uid;
        identity.nick = profile.nick;
        return identity;
    }

    public static UserIdentityObject getUserIdentityObject(long uid) {
        UserIdentityObject identity = new UserIdentityObject();
        identity.uid = uid;
        return identity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(nick);
    }

    public static final Creator<UserIdentityObject> CREATOR = new Creator<UserIdentityObject>() {
        @Override
        public UserIdentityObject createFromParcel(Parcel in) {
            UserIdentityObject identity = new UserIdentityObject();
            identity.uid = in.readLong();
            identity.nick = in.readString();
            return identity;
        }

        @Override
        public UserIdentityObject[] newArray(int size) {
            return new UserIdentityObject[size];
        }
    };
}
