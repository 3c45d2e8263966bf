package com.dingtalk.nest.core_plugin;

/**
 * Platform service handed to the native nest runtime through NestNestCorePlugin; only the native
 * side calls it.
 */
public interface NestUserServiceCreator {
}
