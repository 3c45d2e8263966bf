package com.alibaba.wukong.im.message.transfer2;

import com.alibaba.bee.DBManager;
import com.alibaba.wukong.auth.AuthService;
import com.selrovel.protocol.util.StringUtils;

import unnamed.ThreadPools;
import unnamed.TransferContext;
import unnamed.TransferLogger;
import unnamed.WkCommand;
import unnamed.WkCommandHandler;

// 清理转库进度表和转库标记
public final class MessageMultiDBManager$3 extends WkCommandHandler {
    final MessageMultiDBManager manager;

    public MessageMultiDBManager$3(final MessageMultiDBManager manager, final String cmd) {
        super(cmd);

        this.manager = manager;
    }

    /**
     * Clears transfer progress for the current account. Does nothing if that account has no
     * context.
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
            // The worker is stopped first so it does not keep writing progress to the table being
            // dropped. Nothing here restarts it.
            manager.stateMachine.worker.stop();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        // IF EXISTS makes a repeated command harmless. Only the new database is
                        // touched.
                        DBManager.getInstance().execRaw(transferContext.newDbName, "DROP TABLE IF EXISTS tb_transfer_progress");
                        // These keys are removed together with the table so the progress flags
                        // match the emptied table. apply() writes asynchronously.
                        transferContext.preferences.edit()
                                .remove("transfer_finish")
                                .remove("total_count")
                                .remove("transfer_count")
                                .remove("total_msg_cnt")
                                .remove("transfer_msg_cnt")
                                .remove("finish_transfer_time")
                                .remove("transfer_times")
                                .remove("transfer_service_cost")
                                .remove("first_transfer_time")
                                .apply();
                        TransferLogger.log("[TransferService]", "reset msg transfer staus");
                    } catch (Exception e) {
                        TransferLogger.logError("[TransferService]", "MessageMultiDBManager：receive Wk Cmd error", e);
                    }
                }
            };
            ThreadPools.getInstance();
            ThreadPools.getExecutor().execute(task);

        }
    }
}
