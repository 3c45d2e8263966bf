package com.alibaba.dingtalk.flashminutes;

/**
 * The registry's built form of FlashMinutesInterfaceImpl ("module_flashMinutes_impl").
 */
public final class FlashMinutesInterfaceImpl$$Impl extends FlashMinutesInterfaceImpl {
}
