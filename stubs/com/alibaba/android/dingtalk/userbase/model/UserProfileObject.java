// Stand-in for the maker's user-profile model.
package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

public class UserProfileObject implements Serializable {
    public long uid;
    public String nick;
    public String avatarMediaId;

    /** How a title of the user shows. */
    public static class UserTitleConfig implements Serializable {
    }
}
