// Stand-in for the conference module's reminder item: the text a reminder bar shows.
package com.alibaba.android.teleconf.data;

public class TeleRemindItem {
    public String content;

    public TeleRemindItem(String content) {
        this.content = content;
    }
}
