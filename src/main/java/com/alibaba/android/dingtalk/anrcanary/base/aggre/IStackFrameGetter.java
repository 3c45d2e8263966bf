package com.alibaba.android.dingtalk.anrcanary.base.aggre;

/**
 * Unwraps one frame of a stack (a StackTraceElement or a wrapper of one).
 */
public interface IStackFrameGetter {
    StackTraceElement getFrame(Object frameWrapper);
}
