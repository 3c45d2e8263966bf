// Stand-in for the user module's org-management info model; it travels in intents both as a Parcelable and as a
// Serializable.
package com.alibaba.android.dingtalk.userbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OrgManageInfoObject implements Parcelable, Serializable {
    public int authStatus;
    public String industryContactTitle;
    public boolean showUnionOrgManagement;
    public OrgAdminPermissionObject mOrgAdminPermissionObject;

    /** What the org's administrators may set. */
    public static class OrgAdminPermissionObject implements Serializable {
        public boolean unionOrgSetting;
        public boolean mExtContactSetting;
    }

    public OrgManageInfoObject() {
    }

    protected OrgManageInfoObject(Parcel in) {
        authStatus = in.readInt();
        industryContactTitle = in.readString();
        showUnionOrgManagement = in.readInt() != 0;
        mOrgAdminPermissionObject = (OrgAdminPermissionObject) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(authStatus);
        dest.writeString(industryContactTitle);
        dest.writeInt(showUnionOrgManagement ? 1 : 0);
        dest.writeSerializable(mOrgAdminPermissionObject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrgManageInfoObject> CREATOR = new Creator<OrgManageInfoObject>() {
        @Override
        public OrgManageInfoObject createFromParcel(Parcel in) {
            return new OrgManageInfoObject(in);
        }

        @Override
        public OrgManageInfoObject[] newArray(int size) {
            return new OrgManageInfoObject[size];
        }
    };
}
