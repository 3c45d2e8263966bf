// Stand-in for the IM engine's IDL model of a "read all" made on another device, at its time.
package com.alibaba.wukong.idl.im.models;

public class UpdateToViewAllModel {
    public Long time;
}
