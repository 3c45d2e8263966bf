package unnamed;

import com.alibaba.wukong.idl.im.client.IDLConversationService;
import com.alibaba.wukong.idl.im.client.LocalConversationServer;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.conversation.ConversationImpl;

/**
 * Launch task of the AttachProject project.
 */
public class IMEngineTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        IMEngine.launch(launchContext.context);
        // The conversation server's RPC service, and the fetcher of the entrance conversations sync finds missing.
        ServiceLocator.get().register(IDLConversationService.class, new LocalConversationServer());
        IMEngine.setEntranceConversationListener(new EntranceConversationFetcher());
        // Conversations list their message pages through the module's loader (GetMessagesTask).
        ConversationImpl.setPageLoader(IMContext.getInstance());
        // The full-text index of the message databases checks itself (at most once a day, in the background).
        FtsSelfChecker.startSelfCheck();
    }
}
