package unnamed;

import com.alibaba.alimei.idl.service.MailIService;
import com.alibaba.android.dingtalkbase.rpc.RequestCallback;

/**
 * The mail module's RPC client: its service on the mail server.
 */
public final class MailRpcManager {
    private static final MailRpcManager INSTANCE = new MailRpcManager();
    final MailIService rpcService = new MailIService();

    public static MailRpcManager getInstance() {
        return INSTANCE;
    }

    /** The mail receivers of a conversation, from the server. */
    public void getReceiverListModelFromServer(String conversationId, RequestCallback callback) {
        rpcService.getReceiverListModelFromServer(conversationId, callback);
    }
}
