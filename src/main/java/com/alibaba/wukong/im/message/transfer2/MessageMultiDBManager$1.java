package com.alibaba.wukong.im.message.transfer2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wukong.auth.AuthService;
import com.selrovel.protocol.util.StringUtils;

import unnamed.NumberParser;
import unnamed.ThreadPools;
import unnamed.TransferContext;
import unnamed.TransferDiagnosis;
import unnamed.TransferLogger;
import unnamed.WkCommand;
import unnamed.WkCommandHandler;

// 稳定性诊断服务
public final class MessageMultiDBManager$1 extends WkCommandHandler {
    final MessageMultiDBManager manager;

    public MessageMultiDBManager$1(final MessageMultiDBManager manager, final String cmd) {
        super(cmd);

        this.manager = manager;
    }

    /**
     * Handles a diagnosis command with params cid and size.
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
            // 50 is passed as the fallback when size is absent or unparsable.
            final int size = NumberParser.parseInt(json.getString("size"), 50);
            // Runs on the pool, not the command thread. openId is read when the task runs, and
            // diagnosis happens only if the current context enables it.
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    long openId = AuthService.getInstance().getOpenId();
                    TransferContext context = manager.managers.get(openId);
                    if (context != null) {
                        if (context.config.isEnableTransferDiagnosis()) {
                            TransferDiagnosis.diagnose(cid, size);
                        }
                    }
                }
            };
            ThreadPools.getInstance();
            ThreadPools.getExecutor().execute(task);
        } catch (Throwable e) {
            TransferLogger.logError("[TransferService]", "MessageMultiDBManager：receive Wk Cmd error", e);
        }

    }
}
