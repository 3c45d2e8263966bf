package com.alibaba.android.dingtalkim.chat.combine.model;

/**
 * The type, in where a merged group opens; the value is what goes into a merge object.
 */
public enum RuleType {
    INNER_PAGE(1);

    private final int value;

    RuleType(int value) {
        this.value = value;
    }

    public int typeValue() {
        return value;
    }
}
