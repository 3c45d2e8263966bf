// Stand-in for the IM engine's entrance-conversation listener: told of the "uid:uid" conversations the engine lacks.
package com.alibaba.wukong.im.conversation.entrance;

import java.util.HashSet;

public interface EntranceConversationListener {
    void onEntranceConversationAbsent(HashSet<String> entranceIds);
}
