package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * A label shown over a post, such as a live's state or audience.
 */
public class ContentCustomLabelObject implements Serializable {
    public String text;
}
