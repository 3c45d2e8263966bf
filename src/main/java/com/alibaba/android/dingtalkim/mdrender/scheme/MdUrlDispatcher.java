package com.alibaba.android.dingtalkim.mdrender.scheme;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.wukong.im.Message;

/**
 * Runs the action of a markdown link ("dtmd" scheme) in its conversation. "sendMessage" sends the link's "content"
 * as text; the listener hears the result: 0 for a sent message, -1 for a link it cannot run or a failed send.
 */
public final class MdUrlDispatcher {

    public interface DispatchResultListener {
        void onDispatchResultGet(int resultCode, boolean success);
    }

    private MdUrlDispatcher() {
    }

    public static void dispatch(final MdParams params) {
        Uri uri = TextUtils.isEmpty(params.url) ? null : Uri.parse(params.url);
        String content = uri == null ? null : uri.getQueryParameter("content");
        if (uri == null || !"dtmd".equals(uri.getScheme()) || !"sendMessage".equals(uri.getLastPathSegment())
                || TextUtils.isEmpty(content) || params.conversation == null) {
            result(params, -1, false);
            return;
        }
        ChatMessageSender sender = new ChatMessageSender(params.conversation);
        sender.senderListener = new ChatMessageSender.ChatSenderListener() {
            @Override
            public void onSuccess(Message message) {
                result(params, 0, true);
            }

            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onFailed(Message message, String code, String reason) {
                result(params, -1, false);
            }
        };
        sender.sendMessage(content, content, 1, null, false);
    }

    private static void result(MdParams params, int code, boolean success) {
        if (params.resultListener != null) {
            params.resultListener.onDispatchResultGet(code, success);
        }
    }
}
