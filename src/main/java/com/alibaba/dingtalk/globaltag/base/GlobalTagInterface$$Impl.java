package com.alibaba.dingtalk.globaltag.base;

/**
 * The registry's built form of GlobalTagInterface ("module_globaltag").
 */
public final class GlobalTagInterface$$Impl extends GlobalTagInterface {
}
