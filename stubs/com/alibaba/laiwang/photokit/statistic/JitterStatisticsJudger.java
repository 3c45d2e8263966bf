// Stand-in for the photo-kit SDK's jitter judge: an append jitters the grid when an item the user sees moves.
package com.alibaba.laiwang.photokit.statistic;

import com.alibaba.laiwang.photokit.picker.media.ImageItem;

import java.util.List;

public final class JitterStatisticsJudger {

    /** The grid showing the album: the positions it has on screen. */
    public interface IGridViewHook {
        int getFirstVisiblePosition();

        int getLastVisiblePosition();
    }

    private JitterStatisticsJudger() {
    }

    public static boolean hasJitter(List<ImageItem> before, List<ImageItem> after, IGridViewHook hook) {
        if (before == null || after == null || hook == null) {
            return false;
        }
        int last = Math.min(hook.getLastVisiblePosition(), before.size() - 1);
        for (int i = Math.max(hook.getFirstVisiblePosition(), 0); i <= last; i++) {
            if (i >= after.size() || after.get(i) != before.get(i)) {
                return true;
            }
        }
        return false;
    }
}
