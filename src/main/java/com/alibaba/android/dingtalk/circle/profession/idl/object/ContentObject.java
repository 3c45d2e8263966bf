package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;
import java.util.List;

/**
 * One post of the circle feed.
 */
public class ContentObject implements Serializable {
    public long postId;
    public String token;
    public int contentType;
    public List<ContentPendantObject> adsModel;
    public ContentDetailObject contentDetail;
}
