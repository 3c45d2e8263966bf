package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;
import java.util.Map;

/**
 * A pendant (ad) of a post: its type ("1", "2", "3" or "LIVE"), icon, texts, link and optional right
 * button, with the tracking data it is shown and clicked with.
 */
public class ContentPendantObject implements Serializable {
    public String type;
    public String iconMediaId;
    public String title;
    public String subTitle;
    public String link;
    public ContentButtonObject rightButton;
    public Map<String, String> eventTracking;
    public Map<String, String> extraInfo;
    public boolean highlight;
    public transient boolean exposed;
}
