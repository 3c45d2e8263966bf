// Stand-in for the IM engine's group nick service: the group server that holds the members' group nicks is not
// here, so no member has one.
package com.alibaba.wukong.im;

public class GroupNickService {

    /** The member's nick in the group; null when none is held. */
    public GroupNickObject getGroupNickSync(String cid, long uid, boolean fromCache) {
        return null;
    }
}
