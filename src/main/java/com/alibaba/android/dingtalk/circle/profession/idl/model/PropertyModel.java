package com.alibaba.android.dingtalk.circle.profession.idl.model;

import java.io.Serializable;

/**
 * The kind of a user setting.
 */
public class PropertyModel implements Serializable {
    public long type;
}
