package com.alibaba.android.dingtalk.circle.profession.idl.model;

import java.io.Serializable;

/**
 * Options of a related-posts fetch: enableVideoSlip asks for the feed's posts to follow the related ones.
 */
public class FetchPostContentParams implements Serializable {
    public boolean enableVideoSlip;
}
