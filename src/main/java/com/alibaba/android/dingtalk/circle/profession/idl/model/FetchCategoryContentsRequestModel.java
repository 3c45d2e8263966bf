package com.alibaba.android.dingtalk.circle.profession.idl.model;

import java.io.Serializable;

/**
 * A request for one page of a category's feed: the cursor ("0" for the first page), the page size,
 * and the post to put on top of the first page.
 */
public class FetchCategoryContentsRequestModel implements Serializable {
    public String categoryId;
    public String pushCategoryId;
    public String cursor;
    public int size;
    public FetchContentSpecialTopModel specialTop;
}
