package com.alibaba.android.search.impls;

/**
 * The registry's built form of SearchInterfaceImpl ("module_search_impl").
 */
public final class SearchInterfaceImpl$$Impl extends SearchInterfaceImpl {
}
