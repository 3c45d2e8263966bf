// Stand-in for the IM engine's group nick of a member.
package com.alibaba.wukong.im;

public class GroupNickObject {
    private final String groupNick;

    public GroupNickObject(String groupNick) {
        this.groupNick = groupNick;
    }

    public String getGroupNick() {
        return groupNick;
    }
}
