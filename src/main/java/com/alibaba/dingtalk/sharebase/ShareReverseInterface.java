package com.alibaba.dingtalk.sharebase;

/**
 * Plugin "module_share" of the registry; the part of the app that holds it is not in this commit.
 */
public class ShareReverseInterface {
}
