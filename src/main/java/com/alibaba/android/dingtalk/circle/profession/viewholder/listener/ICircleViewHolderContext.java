package com.alibaba.android.dingtalk.circle.profession.viewholder.listener;

import java.util.Map;

/**
 * What a feed's holders ask of the feed: its category's tracking properties, and telling it a post's detail opened.
 */
public interface ICircleViewHolderContext {
    Map<String, String> getCategoryConfig();

    void onNav2PostDetail();
}
