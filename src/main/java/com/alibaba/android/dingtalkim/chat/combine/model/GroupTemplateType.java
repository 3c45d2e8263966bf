package com.alibaba.android.dingtalkim.chat.combine.model;

/**
 * The type, in the template a merged group is shown with; the value is what goes into a merge object.
 */
public enum GroupTemplateType {
    QUOTE_TEXT(1);

    private final int value;

    GroupTemplateType(int value) {
        this.value = value;
    }

    public int typeValue() {
        return value;
    }
}
