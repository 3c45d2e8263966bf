// The minutes server's FlashUserInfoModel model (IDL): the user who owns a minutes record.
package com.alibaba.dingtalk.flashminutes.idl.model;

public class FlashUserInfoModel {
    public Long uid;
}
