package com.alibaba.android.dingtalk.search.base;

/**
 * The registry's built form of SearchInterface ("module_search").
 */
public final class SearchInterface$$Impl extends SearchInterface {
}
