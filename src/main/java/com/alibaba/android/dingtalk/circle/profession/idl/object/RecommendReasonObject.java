package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * Why a post is recommended, as shown under it.
 */
public class RecommendReasonObject implements Serializable {
    public String text;
    public int textSize;
}
