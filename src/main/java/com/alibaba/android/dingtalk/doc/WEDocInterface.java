package com.alibaba.android.dingtalk.doc;

/**
 * Plugin "module_doc" of the registry; the part of the app that holds it is not in this commit.
 */
public class WEDocInterface {
}
