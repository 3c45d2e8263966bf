package com.alibaba.android.dingtalkim.chat.combine.model;

/**
 * The type, in how the messages of a merged group are laid out; the value is what goes into a merge object.
 */
public enum GroupRenderType {
    VERTICAL_WATERFALL(1);

    private final int value;

    GroupRenderType(int value) {
        this.value = value;
    }

    public int typeValue() {
        return value;
    }
}
