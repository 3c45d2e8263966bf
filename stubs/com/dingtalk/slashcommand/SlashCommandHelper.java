// Stand-in for the maker's slash-command SDK: the contract through which the chat hands it the conversation the
// commands act on.
package com.dingtalk.slashcommand;

import com.alibaba.wukong.im.Conversation;

public class SlashCommandHelper {

    public interface Callback {
        Conversation getConversation();
    }
}
