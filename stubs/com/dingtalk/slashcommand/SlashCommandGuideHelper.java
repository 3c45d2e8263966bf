// Stand-in for the maker's slash-command SDK's first-use guide: shown once, over the input, when the input shows; it
// opens the chat's input board through the injector.
package com.dingtalk.slashcommand;

import android.content.Context;
import android.os.MessageQueue;
import android.view.View;

public class SlashCommandGuideHelper {

    public interface IInputInjector {
        void showInputBoard();
    }

    private final IInputInjector injector;
    private boolean shown;
    public MessageQueue.IdleHandler idleHandler;

    public SlashCommandGuideHelper(Context context, View inputBar, IInputInjector injector) {
        this.injector = injector;
    }

    /** The guide shows once, and only over an input that is on screen. */
    public boolean canShow(View target) {
        return !shown && target != null && target.isShown();
    }

    void show(View target) {
        if (canShow(target)) {
            shown = true;
            injector.showInputBoard();
        }
    }
}
