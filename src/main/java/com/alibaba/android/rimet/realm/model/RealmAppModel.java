package com.alibaba.android.rimet.realm.model;

/** A dock app of an org: its name, icons, action and whether it sits on the tab. */
public class RealmAppModel {
    public String appId;
    public String name;
    public String iconMediaId;
    public String iconSelectedMediaId;
    public String iconUrl;
    public String actionUri;
    public Boolean defaultSelected;
    public Boolean isStickOnTab;

    public boolean isStickOnTab() {
        return isStickOnTab != null && isStickOnTab;
    }
}
