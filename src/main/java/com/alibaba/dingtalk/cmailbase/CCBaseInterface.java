package com.alibaba.dingtalk.cmailbase;

/**
 * Plugin "module_ccbase" of the registry; the part of the app that holds it is not in this commit.
 */
public class CCBaseInterface {
}
