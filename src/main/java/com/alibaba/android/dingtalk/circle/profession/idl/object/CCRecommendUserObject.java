package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * A user recommended to follow; localSelected is the page's own selection, not the server's.
 */
public class CCRecommendUserObject implements Serializable {
    public long uid;
    public String nick;
    public boolean localSelected;
    public boolean beenFollowed;

    public static CCRecommendUserObject fromUserObject(UserObject user) {
        if (user == null) {
            return null;
        }
        CCRecommendUserObject recommendUser = new CCRecommendUserObject();
        recommendUser.uid = user.uid;
        recommendUser.nick = user.nick;
        recommendUser.beenFollowed = user.beenFollowed;
        return recommendUser;
    }
}
