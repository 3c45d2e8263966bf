package com.alibaba.android.dingtalkim.base;

/**
 * The registry's built form of IMInterface ("module_im").
 */
public final class IMInterface$$Impl extends IMInterface {
}
