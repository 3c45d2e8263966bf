package com.alibaba.android.dingtalkim.base;

/**
 * Smallest form of the common module type that the registry registers under "module_im"; the common helper owns it.
 */
public class IMInterface {
}
