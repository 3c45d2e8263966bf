// Stand-in for the user library's profile-entry data: the viewed user's id and profile, handed to header entries.
package com.alibaba.android.dingtalk.userbase.extensionpoint;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

public class ProfileEntryObject {
    public long uid;
    public UserProfileExtensionObject userObject;
}
