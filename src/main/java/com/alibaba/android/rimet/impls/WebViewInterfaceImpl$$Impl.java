package com.alibaba.android.rimet.impls;

/**
 * The registry's built form of WebViewInterfaceImpl ("module_webview_impl").
 */
public final class WebViewInterfaceImpl$$Impl extends WebViewInterfaceImpl {
}
