package com.alibaba.wukong.im.message.transfer2;

import com.alibaba.wukong.auth.AuthService;
import com.selrovel.protocol.util.StringUtils;

import unnamed.TransferContext;
import unnamed.TransferLogger;
import unnamed.WkCommand;
import unnamed.WkCommandHandler;

// 重置预转库失败次数
public final class MessageMultiDBManager$4 extends WkCommandHandler {
    final MessageMultiDBManager manager;

    public MessageMultiDBManager$4(final MessageMultiDBManager manager, final String cmd) {
        super(cmd);

        this.manager = manager;
    }

    /**
     * Does nothing if the current openId has no context.
     */
    @Override
    public void onReceived(WkCommand command) {
        if (command == null) {
            return;
        }
        TransferLogger.log("[TransferService]", StringUtils.getAppendString("receive Wk Cmd:", command.name,
                ",params=", command.params));
        long openId = AuthService.getInstance().getOpenId();
        final TransferContext transferContext = manager.managers.get(openId);
        if (transferContext != null) {
            // Sets the counter to 0 rather than removing the key. apply() writes asynchronously.
            transferContext.preferences.edit().putInt("pre_transfer_failed_v3", 0).apply();
        }
    }
}
