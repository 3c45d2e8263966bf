// Stand-in for the IM engine's IDL model of how many receivers of a sent message have not read it.
package com.alibaba.wukong.idl.im.models;

public class SenderMessageStatusModel {
    public Integer unReadCount;
    public Integer totalCount;
}
