/*
 * Wraps a message-fetch callback. On success, while the send-failure retry helper is active, it
 * matches fetched OFFLINE messages by local id against the helper's pending entries. Each matched
 * message is added to its entry's list and marked SENDING. The wrapped callback receives the plain
 * message list rather than the PaginationMessageObject, and exceptions are logged and forwarded
 * unchanged.
 */
package unnamed;

import android.util.Log;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.message.MessageImpl;
import com.alibaba.wukong.im.message.PaginationMessageObject;
import com.alibaba.wukong.im.message.SendFailMsgRetryHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉取消息后，将命中发送失败重试队列的离线消息恢复为发送中状态。
 */
public final class RetryMessageFetchCallback implements Callback {

    final Callback callback;

    public RetryMessageFetchCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        PaginationMessageObject paginationMsgObj = (PaginationMessageObject) data;
        // A null pagination object gives a null list, which is still forwarded to the wrapped
        // callback.
        List<MessageImpl> messages = paginationMsgObj == null ? null : paginationMsgObj.mMessages;

        //判断重试完成后是否有新的离线消息产生
        SendFailMsgRetryHelper sendFailMsgRetryHelper = SendFailMsgRetryHelper.a();
        boolean isOpen = sendFailMsgRetryHelper.e;
        if (isOpen) {
            List<SendFailMsgRetryHelper.c> pendingList = sendFailMsgRetryHelper.a;

            // If either of these checks holds, messages are forwarded unchanged and no matching
            // happens.
            if (SendFailMsgRetryHelper.a(messages)
                    || SendFailMsgRetryHelper.a(pendingList)) {
                CallbackUtils.onSuccess(callback, messages);
                return;
            }

            for (MessageImpl tempMsg : messages) {

                // Only non-null messages that pass SendFailMsgRetryHelper.a and are OFFLINE are
                // compared with the pending entries.
                if (tempMsg != null
                        && SendFailMsgRetryHelper.a(tempMsg)
                        && Message.MessageStatus.OFFLINE == tempMsg.status()) {
                    SendFailMsgRetryHelper.c pendingMsg = null;
                    if (SendFailMsgRetryHelper.b()) {
                        Log.e("SendMsgFailRetryHelper", "isMsgRetry: size = " + pendingList.size());
                    }
                    if (!SendFailMsgRetryHelper.a(pendingList)) {
                        for (SendFailMsgRetryHelper.c temp : pendingList) {
                            if (SendFailMsgRetryHelper.b()) {
                                Log.e("SendMsgFailRetryHelper", "isMsgRetry: " + temp.getMsgLocalId() + "," + tempMsg.localId());
                            }
                            // The first entry with an equal local id wins, and the search stops
                            // there.
                            if (temp.getMsgLocalId().equals(tempMsg.localId())) {
                                pendingMsg = temp;
                                break;
                            }
                        }
                    }
                    // The entry's list is created on first use; the matched message is added to it
                    // and switched from OFFLINE to SENDING.
                    if (pendingMsg != null) {//新的离线消息
                        if (pendingMsg.c == null) {
                            pendingMsg.c = new ArrayList<MessageImpl>();
                        }
                        pendingMsg.c.add(tempMsg);
                        tempMsg.setStatus(Message.MessageStatus.SENDING);
                        // createdAt is replaced by the entry's b only when b is positive;
                        // otherwise the fetched time is kept.
                        if (pendingMsg.b > 0) {
                            tempMsg.setCreatedAt(pendingMsg.b);
                        }
                    }
                }
            }
        }
        CallbackUtils.onSuccess(callback, messages);
    }

    @Override
    public final void onException(String code, String reason) {
        // The failure is logged first and then passed on to the wrapped callback with the same
        // code and reason.
        ImLog.error("[TAG] Conv", "fetchMessagesV2 exception code=" + code + ", reason=" + reason);

        CallbackUtils.onException(callback, code, reason);
    }

    @Override
    public final void onProgress(Object data, int progress) {

    }
}
