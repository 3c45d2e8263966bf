package com.alibaba.dingtalk.cmailbase;

/**
 * The registry's built form of CCBaseInterface ("module_ccbase").
 */
public final class CCBaseInterface$$Impl extends CCBaseInterface {
}
