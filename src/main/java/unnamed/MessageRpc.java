package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.protocol.android.LWP;

/**
 * The IM module's message RPC. Its requests go over the long link, which never connects here (no IM server), so
 * each fetch is answered as the link answers: offline.
 */
public final class MessageRpc {

    public void fetchMessages(String cid, MessageImpl cursor, boolean forward, int count, Callback callback) {
        CallbackUtils.onException(callback, String.valueOf(LWP.CODE_OFFLINE), "no link for listMessages of " + cid);
    }
}
