package com.alibaba.android.dingtalk.circle.idl.model.category;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDisplayStyleObject;

import java.io.Serializable;

/**
 * One content category (a feed tab) of the circle.
 */
public class ContentCategoryObject implements Serializable {
    public String categoryId;
    public String name;
    public ContentDisplayStyleObject displayStyle;
}
