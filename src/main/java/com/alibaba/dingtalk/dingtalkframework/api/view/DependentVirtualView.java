package com.alibaba.dingtalk.dingtalkframework.api.view;

/**
 * Plugin "dependentView" of the registry; the part of the app that holds it is not in this commit.
 */
public class DependentVirtualView {
}
