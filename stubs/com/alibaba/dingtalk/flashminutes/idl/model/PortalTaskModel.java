// The minutes server's PortalTaskModel model (IDL): one minutes record of the portal lists.
package com.alibaba.dingtalk.flashminutes.idl.model;

public class PortalTaskModel {
    public Long id;
    public Long taskId;
    public String uuid;
    public String title;
    public Integer businessType;
    public String businessOrder;
    public Integer status;
    public FlashUserInfoModel flashUserInfo;
}
