package com.alibaba.android.rimet.impls;

import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;

/**
 * Plugin "module_webview_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class WebViewInterfaceImpl extends WebViewInterface {
}
