package com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The decoration over a link-mic member's video: a frame around each cell of the grid, none when one member fills
 * the screen.
 */
public final class LiveMemberDecorView extends FrameLayout {
    boolean isSingleFill;

    public LiveMemberDecorView(Context context) {
        super(context);
    }

    void refreshView() {
        int frame = isSingleFill ? 0 : Math.round(getResources().getDisplayMetrics().density);
        setPadding(frame, frame, frame, frame);
    }
}
