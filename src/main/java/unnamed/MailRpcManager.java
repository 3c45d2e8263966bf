package unnamed;

import com.alibaba.alimei.idl.service.MailIService;

/**
 * The mail module's RPC client: its service on the mail server.
 */
public final class MailRpcManager {
    private static final MailRpcManager INSTANCE = new MailRpcManager();
    final MailIService rpcService = new MailIService();

    public static MailRpcManager getInstance() {
        return INSTANCE;
    }
}
