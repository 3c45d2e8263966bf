package com.alibaba.dingtalk.flashminutes;

/**
 * Plugin "module_flashMinutes_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class FlashMinutesInterfaceImpl {
}
