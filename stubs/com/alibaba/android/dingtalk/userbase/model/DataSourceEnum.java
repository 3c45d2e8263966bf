// Stand-in for the maker's user-model choice of where data is read from.
package com.alibaba.android.dingtalk.userbase.model;

public enum DataSourceEnum {
    LOCAL,
    RPC,
    LOCAL_OR_RPC
}
