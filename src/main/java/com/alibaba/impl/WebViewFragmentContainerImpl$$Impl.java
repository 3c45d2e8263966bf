package com.alibaba.impl;

/**
 * The registry's built form of WebViewFragmentContainerImpl ("module_doc_fragment_container_impl").
 */
public final class WebViewFragmentContainerImpl$$Impl extends WebViewFragmentContainerImpl {
}
