package com.alibaba.dingtalk.globaltag;

/**
 * The registry's built form of GlobalTagImpl ("module_globaltag_impl").
 */
public final class GlobalTagImpl$$Impl extends GlobalTagImpl {
}
