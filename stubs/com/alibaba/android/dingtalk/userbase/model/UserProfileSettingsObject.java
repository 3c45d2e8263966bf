// Stand-in for the maker's user-model class UserProfileSettingsObject (a part of a user profile, read and written
// whole).
package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

public class UserProfileSettingsObject implements Serializable {
}
