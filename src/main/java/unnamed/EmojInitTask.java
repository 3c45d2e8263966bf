package unnamed;

import com.alibaba.android.rimet.emoj.EmojIcons;
import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * Launch task of the AttachProject project: fills the emoji code point table at start.
 */
public class EmojInitTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        EmojIcons.getEmojiResource(0);
    }
}
