package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * A button on a post: its text, the link a click opens, and the button it turns into once clicked
 * (such as "subscribed" after "subscribe").
 */
public class ContentButtonObject implements Serializable {
    public String text;
    public String link;
    public ContentButtonObject clickedButton;
}
