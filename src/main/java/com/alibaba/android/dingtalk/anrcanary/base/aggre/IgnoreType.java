package com.alibaba.android.dingtalk.anrcanary.base.aggre;

/**
 * How a stack frame counts in a stack signature (see unnamed.StackSignature).
 */
public enum IgnoreType {
    BOTTOM,
    ELEMENT,
    ELEMENT_METHOD,
    TOP_ELEMENT,
    NONE
}
