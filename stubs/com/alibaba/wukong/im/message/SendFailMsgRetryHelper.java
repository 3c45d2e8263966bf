// Stand-in for the IM engine's queue of failed sends to retry (member names as the engine's callers use them): the
// entries wait here until the link is back, which never happens without the IM server.
package com.alibaba.wukong.im.message;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.im.IMEngine;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SendFailMsgRetryHelper {

    private static final SendFailMsgRetryHelper INSTANCE = new SendFailMsgRetryHelper();

    /** The messages waiting to be sent again. */
    public final List<c> a = new CopyOnWriteArrayList<>();
    /** Whether failed sends are retried. */
    public volatile boolean e = true;

    /** One failed send: the message's local id, its send time, and the copies of it that came back offline. */
    public static final class c {
        private final String msgLocalId;
        public long b;
        public List<MessageImpl> c;

        public c(String msgLocalId, long sendTime) {
            this.msgLocalId = msgLocalId;
            this.b = sendTime;
        }

        public String getMsgLocalId() {
            return msgLocalId;
        }
    }

    public static SendFailMsgRetryHelper a() {
        return INSTANCE;
    }

    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Only the signed-in user's own messages are retried. */
    public static boolean a(MessageImpl message) {
        return message.senderId() == IMEngine.getUid();
    }

    /** Whether the retry log is on: debug runs. */
    public static boolean b() {
        return Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
    }
}
