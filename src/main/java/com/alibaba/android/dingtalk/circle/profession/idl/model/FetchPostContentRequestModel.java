package com.alibaba.android.dingtalk.circle.profession.idl.model;

import java.io.Serializable;

/**
 * A page of the posts recommended after one post: cursor is the index of the page's first post.
 */
public class FetchPostContentRequestModel implements Serializable {
    public long postId;
    public String cursor;
    public int size;
    public String requestId;
    public String detailQueryInfo;
    public FetchPostContentParams params;
}
