package com.alibaba.dingtalk.runtimebase.web;

/**
 * The registry's built form of WebViewInterface ("module_webview").
 */
public final class WebViewInterface$$Impl extends WebViewInterface {
}
