package com.alibaba.android.dingtalk.search.base;

/**
 * Plugin "module_search" of the registry; the part of the app that holds it is not in this commit.
 */
public class SearchInterface {
}
