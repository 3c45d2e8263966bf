package com.alibaba.android.dingtalkim.models;

import java.util.ArrayList;
import java.util.List;

/** The version of an organisation's emotion packages that this device holds. */
public class OrgVersionObject {
    public long orgId;
    public long version;

    /** The organisations of the versions, in order; none for null. */
    public static List<Long> getOrgIdList(List<OrgVersionObject> versions) {
        List<Long> ids = new ArrayList<>();
        if (versions != null) {
            for (OrgVersionObject version : versions) {
                ids.add(version.orgId);
            }
        }
        return ids;
    }
}
