// Stand-in for the IM engine's storage-limit helpers: a conversation whose history the server keeps only partly
// starts with a system message saying so (extension "systemMsgType" = "fetchLimit"); pages drop it.
package com.alibaba.wukong.im;

import com.alibaba.wukong.im.message.MessageImpl;

import java.util.Iterator;
import java.util.List;

public final class CommercialMessageStorageUtils {

    private CommercialMessageStorageUtils() {
    }

    public static boolean isNewFetchLimitSystemMsg(Message message) {
        return message != null && "fetchLimit".equals(message.extension("systemMsgType"));
    }

    /** Drops the page's first message when it is the fetch-limit note. */
    public static void removeFirstNewFetchListSystemMsg(List<MessageImpl> messages, String cid) {
        if (messages != null && !messages.isEmpty() && isNewFetchLimitSystemMsg(messages.get(0))) {
            messages.remove(0);
        }
    }

    public static void removeFetchLimitSystemMsg(List<Message> messages, boolean forward, String cid, int limit) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            if (isNewFetchLimitSystemMsg(it.next())) {
                it.remove();
            }
        }
    }
}
