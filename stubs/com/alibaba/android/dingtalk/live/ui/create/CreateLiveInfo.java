// Stand-in for the live module's model of a live being created: its commercial abilities and owner organisation.
package com.alibaba.android.dingtalk.live.ui.create;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;

public class CreateLiveInfo {

    public CommerceAbilityObject commerceAbility;
    public OwnerOrgInfoObject ownerOrgInfo;
}
