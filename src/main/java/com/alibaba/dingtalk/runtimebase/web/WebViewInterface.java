package com.alibaba.dingtalk.runtimebase.web;

/**
 * Smallest form of the common module type that the registry registers under "module_webview"; the common helper owns it.
 */
public class WebViewInterface {
}
