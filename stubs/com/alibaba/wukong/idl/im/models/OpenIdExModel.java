// Stand-in for the IM engine's IDL model of a sender: open id and nick.
package com.alibaba.wukong.idl.im.models;

public class OpenIdExModel {
    public Long openId;
    public String nick;
}
