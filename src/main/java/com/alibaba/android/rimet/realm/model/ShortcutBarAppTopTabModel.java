package com.alibaba.android.rimet.realm.model;

import java.util.Map;

/** A dock app shown as a top tab: its app, url, title per language and app type. */
public class ShortcutBarAppTopTabModel {
    public String appInfoId;
    public String url;
    public Map<String, String> title;
    public int appType;
}
