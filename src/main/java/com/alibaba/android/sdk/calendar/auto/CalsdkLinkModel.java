/*
 * Describes one link attachment with type, title, text, picture media id, URL, auth fields and an
 * extension map, exposed through public fields, getters and toString. The no-argument constructor
 * leaves type at -1 and every other field null. The full constructor copies each argument
 * unchecked.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.HashMap;

public final class CalsdkLinkModel {

    /**
     * 0xFFFFFFFF is the int -1, the value type keeps when the no-argument constructor is used.
     */
    public int type = 0xFFFFFFFF;

    public String title;

    public String text;

    public String picMediaId;

    public String linkUrl;

    public String authMediaId;

    public String authCode;

    /**
     * Null until set; the full constructor stores the caller's map itself, not a copy.
     */
    public HashMap<String, String> extension;

    public CalsdkLinkModel() {
    }

    /**
     * Stores each argument as given, so nulls and the -1 type pass through unchanged.
     */
    public CalsdkLinkModel(
            int type,
            String title,
            String text,
            String picMediaId,
            String linkUrl,
            String authMediaId,
            String authCode,
            HashMap<String, String> extension) {
        this.type = type;
        this.title = title;
        this.text = text;
        this.picMediaId = picMediaId;
        this.linkUrl = linkUrl;
        this.authMediaId = authMediaId;
        this.authCode = authCode;
        this.extension = extension;
    }

    public final int getType() {
        return type;
    }

    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    public final String getPicMediaId() {
        return picMediaId;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final String getAuthMediaId() {
        return authMediaId;
    }

    public final String getAuthCode() {
        return authCode;
    }

    /**
     *
     * 预留拓展字段
     */
    public final HashMap<String, String> getExtension() {
        return extension;
    }

    /**
     * Lists the eight fields in declaration order, printing null references as "null".
     */
    @Override
    public final String toString() {
        return "CalsdkLinkModel{" +
                "type=" + type +
                "," + "title=" + title +
                "," + "text=" + text +
                "," + "picMediaId=" + picMediaId +
                "," + "linkUrl=" + linkUrl +
                "," + "authMediaId=" + authMediaId +
                "," + "authCode=" + authCode +
                "," + "extension=" + extension +
        "}";
    }

}
