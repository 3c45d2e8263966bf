package com.alibaba.dingtalk.oabase;

/**
 * The registry's built form of OAInterface ("module_oa").
 */
public final class OAInterface$$Impl extends OAInterface {
}
