package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * A comment on a post.
 */
public class CCCommentObject implements Serializable {
    public long postId;
}
