package com.alibaba.dingtalk.globaltag.base;

/**
 * Plugin "module_globaltag" of the registry; the part of the app that holds it is not in this commit.
 */
public class GlobalTagInterface {
}
