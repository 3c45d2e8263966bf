// Stand-in for the maker's cloud-space SDK: where a space request comes from (conversation, org) and what it does.
package com.alibaba.dingtalk.cspacebase.idl.model;

import com.alibaba.dingtalk.cspacebase.constants.EnumCSpaceSourceOperate;

public class CSpaceSourceParam {
    public String cid;
    public long orgId;
    public EnumCSpaceSourceOperate operate;
}
