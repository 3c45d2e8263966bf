package com.alibaba.dingtalk.dingtalkframework.impl.plugin;

/**
 * Marks the generated stand-in implementation of a plugin interface.
 */
public interface EmptyImplMark {
    boolean isEmpty();
}
