package com.alibaba.android.dingtalk.circle.profession.idl.model;

import java.io.Serializable;

/**
 * A request for one post for a scene (such as "VIDEO_PREVIEW"); the token opens a post shared by link.
 */
public class CCGetContentRequest implements Serializable {
    public long postId;
    public String token;
    public String scene;
}
