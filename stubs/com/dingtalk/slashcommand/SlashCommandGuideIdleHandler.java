// Stand-in for the maker's slash-command SDK: shows the guide once the main thread is idle, then leaves the queue.
package com.dingtalk.slashcommand;

import android.os.MessageQueue;
import android.view.View;

public class SlashCommandGuideIdleHandler implements MessageQueue.IdleHandler {
    private final SlashCommandGuideHelper helper;
    private final View target;

    public SlashCommandGuideIdleHandler(SlashCommandGuideHelper helper, View target) {
        this.helper = helper;
        this.target = target;
    }

    @Override
    public boolean queueIdle() {
        helper.show(target);
        return false;
    }
}
