// Stand-in for the meeting SDK's conference member.
package com.alibaba.android.mozisdk.conf;

public class ConfMember {
    private final String uid;
    private final boolean creator;

    public ConfMember(String uid, boolean creator) {
        this.uid = uid;
        this.creator = creator;
    }

    public String getUid() {
        return uid;
    }

    public boolean isCreator() {
        return creator;
    }
}
