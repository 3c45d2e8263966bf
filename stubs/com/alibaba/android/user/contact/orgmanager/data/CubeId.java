// Stand-in for the org-management page's cube ids.
package com.alibaba.android.user.contact.orgmanager.data;

public enum CubeId {
    WORK_CLIENT("work_client");

    public final String id;

    CubeId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
