package com.alibaba.android.ding.base.interfaces;

/**
 * Smallest form of the common module type that the registry registers under "module_ding"; the common helper owns it.
 */
public class DingInterface {
}
