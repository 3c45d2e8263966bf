package com.alibaba.dingtalk.runtimebase;

/**
 * The registry's built form of LightAppRuntimeReverseInterface ("module_lightapp").
 */
public final class LightAppRuntimeReverseInterface$$Impl extends LightAppRuntimeReverseInterface {
}
