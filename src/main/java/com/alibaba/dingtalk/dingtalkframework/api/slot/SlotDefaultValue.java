package com.alibaba.dingtalk.dingtalkframework.api.slot;

/**
 * The value a slot takes when its raw config names none.
 */
public enum SlotDefaultValue {
    EMPTY
}
