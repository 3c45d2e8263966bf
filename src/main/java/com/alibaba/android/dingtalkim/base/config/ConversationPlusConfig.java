package com.alibaba.android.dingtalkim.base.config;

/**
 * The entries of a conversation's "+" panel.
 */
public final class ConversationPlusConfig {

    private ConversationPlusConfig() {
    }

    public enum EntryType {
        Space, File
    }
}
