package unnamed;

import com.alibaba.android.dingtalk.live.ui.replay.floatwindow.IReplayFloatWindowStrategy;

/**
 * The replay's small window: whether it shows, and whether the video in it has ended.
 */
public final class FloatWindowStrategy implements IReplayFloatWindowStrategy {
    private boolean inSmall;
    private boolean completed;

    @Override
    public void showSmallView() {
        inSmall = true;
        completed = false;
    }

    @Override
    public void destroyFloatingWindow() {
        inSmall = false;
    }

    /** The page leaves for the small window only while the video has not ended. */
    @Override
    public boolean needShowSmallView() {
        return !completed;
    }

    @Override
    public boolean isInSmall() {
        return inSmall;
    }

    @Override
    public void showComplete() {
        completed = true;
    }
}
