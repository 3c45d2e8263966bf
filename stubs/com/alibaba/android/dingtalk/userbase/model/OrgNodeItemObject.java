// Stand-in for the user module's org-node item model: one member of an org node, by its profile.
package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

public class OrgNodeItemObject implements Serializable {
    public UserProfileObject userProfileObject;
}
