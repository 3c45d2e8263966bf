/*
 * Carries a post author's id, display data and the viewer's relation to them as plain serializable
 * fields.
 */
package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * A post's author.
 */
public class UserObject implements Serializable {
    public long uid;
    public String nick;
    public String avatarMediaId;
    public boolean beenFollowed;
    public boolean isMyself;
    public String authIconMediaId;
    public String profileUrl;
    public String orgName;
    public String title;
}
