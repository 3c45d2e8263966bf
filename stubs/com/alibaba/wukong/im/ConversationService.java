// Stand-in for the IM engine's conversation service contract; the engine hands out its implementation through
// IMEngine.getIMService (none is registered while the engine is not here).
package com.alibaba.wukong.im;

import com.alibaba.wukong.Callback;

import java.util.List;

public interface ConversationService {
    void listConversations(Callback<List<Conversation>> callback, int offset, int count);
}
