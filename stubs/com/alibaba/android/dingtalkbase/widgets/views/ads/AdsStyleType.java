// Stand-in for the base library's badge styles.
package com.alibaba.android.dingtalkbase.widgets.views.ads;

public enum AdsStyleType {
    STYLE_DOT(0),
    STYLE_NUMBER(1),
    STYLE_TEXT_IN_RED(2);

    private final int value;

    AdsStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
