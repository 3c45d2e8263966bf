// Stand-in for the maker's user-model class of the user as an employee of one org.
package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

public class OrgEmployeeExtensionObject implements Serializable {
    public long orgId;
    public String corpId;
    public String orgName;
    public boolean isOrgAuth;
    public OrgDetailObject orgDetail;
    /** 1 the org's main administrator, 2 a sub-administrator. */
    public int role;

    /** The org's details. */
    public static class OrgDetailObject implements Serializable {
        public OrgSettingsObject settingsObject;
        public String nationCode;
    }

    public static class OrgSettingsObject implements Serializable {
        public boolean virtualOrg;
        public boolean canEnableEduIndustry;
        public boolean villageOrg;
    }
}
