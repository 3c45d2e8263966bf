package com.alibaba.android.dingtalk.circle.profession.idl.model;

import java.io.Serializable;

/**
 * One user setting of a module (md) by key.
 */
public class SettingModel implements Serializable {
    public int type;
    public PropertyModel property;
    public String md;
    public String key;
    public String value;
}
