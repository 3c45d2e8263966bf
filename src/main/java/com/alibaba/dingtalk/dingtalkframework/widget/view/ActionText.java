package com.alibaba.dingtalk.dingtalkframework.widget.view;

/**
 * Plugin "actionText" of the registry; the part of the app that holds it is not in this commit.
 */
public class ActionText<T> {
}
