package com.alibaba.android.user.contact.orgmanager.plugin;

import com.alibaba.android.dingtalk.userbase.model.OrgManageInfoObject;

/** Hears the org's latest management info. */
public interface IUpdateOrgManageListener {
    void updateOrgManageInfo(OrgManageInfoObject orgManageInfoObject);
}
