package com.alibaba.dingtalk.dingtalkframework.widget.dso;

/**
 * Plugin "dso" of the registry; the part of the app that holds it is not in this commit.
 */
public class DynamicSoContainer {
}
