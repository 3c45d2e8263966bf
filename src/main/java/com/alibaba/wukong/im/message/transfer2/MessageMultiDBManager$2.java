package com.alibaba.wukong.im.message.transfer2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.protocol.util.StringUtils;

import unnamed.IMContext;
import unnamed.NumberParser;
import unnamed.ThreadPools;
import unnamed.TransferLogger;
import unnamed.WkCommand;
import unnamed.WkCommandHandler;

// 将指定消息标记为断层
public final class MessageMultiDBManager$2 extends WkCommandHandler {
    final MessageMultiDBManager manager;

    public MessageMultiDBManager$2(final MessageMultiDBManager manager, final String cmd) {
        super(cmd);

        this.manager = manager;
    }

    /**
     * Marks one message. Needs a non-empty cid and a positive mid.
     */
    @Override
    public void onReceived(WkCommand command) {
        if (command == null) {
            return;
        }
        TransferLogger.log("[TransferService]", StringUtils.getAppendString("receive Wk Cmd:", command.name,
                ",params=", command.params));
        try {
            JSONObject json = JSON.parseObject(command.params);
            final String cid = json.getString("cid");
            // The -1 fallback fails the mid > 0 check, so a missing or unparsable mid does
            // nothing.
            final long mid = NumberParser.parseLong(json.getString("mid"), -1l);
            if (!TextUtils.isEmpty(cid) && mid > 0) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        MessageImpl messageImpl = IMContext.getInstance().getMsgDbManager().getMessage(cid, mid);
                        if (messageImpl != null) {
                            // OR keeps the message's existing flag bits and adds bits 4 and 2.
                            messageImpl.mFlag = messageImpl.mFlag | 4;
                            messageImpl.mFlag = messageImpl.mFlag | 2;
                            // The update result is only logged. Nothing retries it.
                            boolean ret = IMContext.getInstance().getMsgDbManager().updateMessage(cid, messageImpl);

                            TransferLogger.log("[TransferService]", "markGap:%s", ret);
                        } else {
                            TransferLogger.log("[TransferService]", "markGap:message is null");
                        }
                    }
                };
                ThreadPools.getInstance();
                ThreadPools.getExecutor().execute(task);
            }
        } catch (Throwable e) {
            TransferLogger.logError("[TransferService]", "MessageMultiDBManager：receive Wk Cmd error", e);
        }

    }
}
