// Stand-in for the live module's contract of the replay's small (float) window.
package com.alibaba.android.dingtalk.live.ui.replay.floatwindow;

public interface IReplayFloatWindowStrategy {
    void showSmallView();

    void destroyFloatingWindow();

    boolean needShowSmallView();

    boolean isInSmall();

    void showComplete();
}
