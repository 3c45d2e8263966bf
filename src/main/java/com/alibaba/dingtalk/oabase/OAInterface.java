package com.alibaba.dingtalk.oabase;

/**
 * Smallest form of the common module type that the registry registers under "module_oa"; the common helper owns it.
 */
public class OAInterface {
}
