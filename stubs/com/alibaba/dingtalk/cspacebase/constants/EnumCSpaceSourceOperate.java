// Stand-in for the maker's cloud-space SDK: the operation a space request is made for.
package com.alibaba.dingtalk.cspacebase.constants;

public enum EnumCSpaceSourceOperate {
    TRANSFER_DENTRY
}
