// Stand-in for the IM engine's gap compensation: messages a server page brought close the gaps (flag bits 2 and 4)
// they were marked with.
package com.alibaba.wukong.im.conversation;

import com.alibaba.wukong.im.message.MessageImpl;

import java.util.List;

public final class MissMessageCompensator {

    private MissMessageCompensator() {
    }

    public static void a(String cid, List<MessageImpl> page) {
        if (page != null) {
            for (MessageImpl message : page) {
                if (message != null) {
                    message.mFlag &= ~6;
                }
            }
        }
    }
}
