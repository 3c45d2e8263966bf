package unnamed;

import com.alibaba.wukong.im.Message;

/** Records a click on a chat message's control. */
public final class ImClickTracker {
    private ImClickTracker() {
    }

    public static void track(Message message, String control) {
        SpmTracker.statistics().ctrlClicked(control);
    }
}
