package com.alibaba.android.teleconf.mozi.biz.videoeffect;

/**
 * The video effect page as its presenter and panels drive it.
 */
public interface IVideoEffectView {
    void updateResetButtonState(boolean visible);

    void updateSeekBarState(boolean show, int progress);

    /** An effect now differs from its default (changed) or is back to it. */
    void notifyEffectChanged(VideoEffectType type, boolean changed);
}
