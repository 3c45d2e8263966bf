// Stand-in for the web runtime's cached web view wrapper (host web view); the code only holds references to it.
package com.alibaba.dingtalk.runtimebase.web;

public class WebViewWrapper {
}
