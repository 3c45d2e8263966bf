// Stand-in for the maker's user-model class of a person's status (text, icon, emoji).
package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

public class PersonStatusObject implements Serializable {
    public String status;
    public String icon;
    public Ext ext;

    public static class Ext implements Serializable {
        public String emojiKey;
    }
}
