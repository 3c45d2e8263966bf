package com.alibaba.impl;

/**
 * Plugin "module_doc_fragment_container_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class WebViewFragmentContainerImpl {
}
