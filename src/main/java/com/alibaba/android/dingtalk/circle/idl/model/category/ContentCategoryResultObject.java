package com.alibaba.android.dingtalk.circle.idl.model.category;

import java.io.Serializable;
import java.util.List;

/**
 * The categories the server answers a category query with.
 */
public class ContentCategoryResultObject implements Serializable {
    public List<ContentCategoryObject> categories;
}
