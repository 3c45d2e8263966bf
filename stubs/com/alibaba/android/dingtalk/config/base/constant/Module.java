// Stand-in for the maker's config library's module names.
package com.alibaba.android.dingtalk.config.base.constant;

public enum Module {
    GENERAL("general"),
    DING("ding");

    private final String value;

    Module(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
