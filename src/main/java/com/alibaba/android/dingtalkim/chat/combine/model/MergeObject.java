package com.alibaba.android.dingtalkim.chat.combine.model;

/**
 * How a message is merged with others in the chat list: its group's layout, the message it joins, where the group
 * opens and its template. Kept as JSON in the message's local "merge" extension.
 */
public final class MergeObject {

    public int renderType;
    public String groupId;
    public int ruleType;
    public int templateType;

    public MergeObject(int renderType, String groupId, int ruleType, int templateType) {
        this.renderType = renderType;
        this.groupId = groupId;
        this.ruleType = ruleType;
        this.templateType = templateType;
    }
}
