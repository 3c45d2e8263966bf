package com.alibaba.dingtalk.runtimebase.doc;

/**
 * The registry's built form of WebViewFragmentContainerInterface ("module_doc_fragment_container_interface").
 */
public final class WebViewFragmentContainerInterface$$Impl extends WebViewFragmentContainerInterface {
}
