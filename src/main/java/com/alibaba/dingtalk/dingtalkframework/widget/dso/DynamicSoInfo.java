package com.alibaba.dingtalk.dingtalkframework.widget.dso;

/**
 * Plugin "com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoInfo" of the registry; the part of the app that holds it is not in this commit.
 */
public class DynamicSoInfo {
}
