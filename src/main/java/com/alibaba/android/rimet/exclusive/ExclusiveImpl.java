package com.alibaba.android.rimet.exclusive;

/**
 * Plugin "module_exclusive_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class ExclusiveImpl {
}
