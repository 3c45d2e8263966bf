package com.alibaba.android.ding.base.interfaces;

/**
 * The registry's built form of DingInterface ("module_ding").
 */
public final class DingInterface$$Impl extends DingInterface {
}
