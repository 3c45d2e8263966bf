package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;
import java.util.List;

/**
 * A page of posts recommended after one post.
 */
public class FetchPostContentResponseObject implements Serializable {
    public List<ContentObject> contents;
    public boolean hasMore;
}
