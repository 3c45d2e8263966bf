package com.alibaba.dingtalk.dingtalkframework.widget.medusa;

/**
 * Plugin "appMedusa" of the registry; the part of the app that holds it is not in this commit.
 */
public class AppMedusaContainer {
}
