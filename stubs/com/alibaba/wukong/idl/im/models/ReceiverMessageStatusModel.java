// Stand-in for the IM engine's IDL model of a receiver's read status of a message (1 = read).
package com.alibaba.wukong.idl.im.models;

public class ReceiverMessageStatusModel {
    public Integer readStatus;
}
