// Stand-in for the maker's extended user-profile model (the profile with its contact details).
package com.alibaba.android.dingtalk.userbase.model;

public class UserProfileExtensionObject extends UserProfileObject {
}
