package com.alibaba.dingtalk.runtimebase;

/**
 * Smallest form of the common module type that the registry registers under "module_lightapp"; the common helper owns it.
 */
public class LightAppRuntimeReverseInterface {
}
