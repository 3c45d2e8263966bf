package com.alibaba.android.search.impls;

import com.alibaba.android.dingtalk.search.base.SearchInterface;

/**
 * Plugin "module_search_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class SearchInterfaceImpl extends SearchInterface {
}
