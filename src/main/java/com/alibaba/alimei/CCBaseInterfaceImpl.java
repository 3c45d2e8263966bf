package com.alibaba.alimei;

import com.alibaba.dingtalk.cmailbase.CCBaseInterface;

/**
 * Plugin "module_ccbase_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class CCBaseInterfaceImpl extends CCBaseInterface {
}
