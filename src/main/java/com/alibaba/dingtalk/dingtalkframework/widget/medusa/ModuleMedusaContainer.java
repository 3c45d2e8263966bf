package com.alibaba.dingtalk.dingtalkframework.widget.medusa;

/**
 * Plugin "moduleMedusa" of the registry; the part of the app that holds it is not in this commit.
 */
public class ModuleMedusaContainer {
}
