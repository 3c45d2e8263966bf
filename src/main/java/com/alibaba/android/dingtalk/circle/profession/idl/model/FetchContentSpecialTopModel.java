package com.alibaba.android.dingtalk.circle.profession.idl.model;

import java.io.Serializable;

/**
 * The post (or circle, topic, or json landing) a feed's first page is to put on top.
 */
public class FetchContentSpecialTopModel implements Serializable {
    public long postId;
    public long circleId;
    public long topicId;
    public String json;
}
