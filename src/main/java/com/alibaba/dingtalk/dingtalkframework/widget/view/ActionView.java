package com.alibaba.dingtalk.dingtalkframework.widget.view;

/**
 * Plugin "actionView" of the registry; the part of the app that holds it is not in this commit.
 */
public class ActionView<T> {
}
