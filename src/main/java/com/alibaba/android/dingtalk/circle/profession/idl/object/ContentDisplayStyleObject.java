package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * How a category's feed shows: its words while pulled down, let go and loading.
 */
public class ContentDisplayStyleObject implements Serializable {
    public String loadingTip;
    public String scrollDownTip;
    public String loosenTip;
}
