package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * A post by id and token, as a link or intent names it.
 */
public class MiniPost implements Serializable {
    public long postId;
    public String token;

    public MiniPost() {
    }

    public MiniPost(long postId, String token) {
        this.postId = postId;
        this.token = token;
    }
}
