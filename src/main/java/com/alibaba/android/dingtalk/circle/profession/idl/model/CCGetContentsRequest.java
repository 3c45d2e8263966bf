package com.alibaba.android.dingtalk.circle.profession.idl.model;

import java.io.Serializable;
import java.util.List;

/**
 * A request for several posts at once, one request each.
 */
public class CCGetContentsRequest implements Serializable {
    public List<CCGetContentRequest> contentRequest;
}
