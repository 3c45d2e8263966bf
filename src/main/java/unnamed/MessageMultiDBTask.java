/*
 * A launch task that resets the MessageMultiDBManager singleton when run; the LaunchContext it
 * receives goes unused.
 */
package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.wukong.im.message.transfer2.MessageMultiDBManager;

/**
 * Launch task of the AttachProject project.
 */
public class MessageMultiDBTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        MessageMultiDBManager.getInstance().reset();
    }
}
