package unnamed;

import com.alibaba.wukong.sync.SyncService;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * Launch task of the AttachProject project.
 */
public class WKTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        // The IM sync stream "3" (messages and their changes) goes to its handler.
        SyncService.register(SyncMessageHandler.getInstance());
    }
}
