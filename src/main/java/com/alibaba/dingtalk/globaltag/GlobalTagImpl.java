package com.alibaba.dingtalk.globaltag;

import com.alibaba.dingtalk.globaltag.base.GlobalTagInterface;

/**
 * Plugin "module_globaltag_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class GlobalTagImpl extends GlobalTagInterface {
}
