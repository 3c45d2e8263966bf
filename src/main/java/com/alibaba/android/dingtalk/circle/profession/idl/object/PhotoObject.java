package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * One photo of a post, by media id.
 */
public class PhotoObject implements Serializable {
    public String mediaId;
}
