package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a category's feed and the cursor of the next.
 */
public class FetchCategoryContentsResponseObject implements Serializable {
    public List<ContentObject> contents;
    public String nextCursor;
    public boolean hasMore;
}
