// Stand-in for the base library's constants: the categories of a conversation's name scheme.
package com.alibaba.android.dingtalkbase.utils;

public final class DingtalkBaseConsts {

    public enum NAME_SCHEME_CATEGORY {
        AT_CONTENT
    }
}
