package com.alibaba.dingtalk.runtimebase.doc;

/**
 * Plugin "module_doc_fragment_container_interface" of the registry; the part of the app that holds it is not in this commit.
 */
public class WebViewFragmentContainerInterface {
}
