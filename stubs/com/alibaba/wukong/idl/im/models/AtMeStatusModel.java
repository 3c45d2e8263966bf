// Stand-in for the IM engine's IDL model of one mention of the signed-in user in a message.
package com.alibaba.wukong.idl.im.models;

public class AtMeStatusModel {
    public Long openId;
    public Integer status;
}
