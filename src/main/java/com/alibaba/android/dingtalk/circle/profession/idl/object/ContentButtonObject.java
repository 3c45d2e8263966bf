package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * A button on a post: its text, what a click does (actionType "jump" opens jumpUrl), and the
 * button it turns into once clicked (such as "subscribed" after "subscribe").
 */
public class ContentButtonObject implements Serializable {
    public String text;
    public String actionType;
    public String jumpUrl;
    public ContentButtonObject clickedButton;
    /** A label shown as the button (a live's labels are shown this way). */
    public ContentCustomLabelObject label;
}
