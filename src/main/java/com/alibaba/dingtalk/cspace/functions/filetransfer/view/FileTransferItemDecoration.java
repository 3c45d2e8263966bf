/*
 * Adds a bottom offset of one density-independent pixel, rounded to whole pixels, beneath every
 * row of the list it decorates.
 */
package com.alibaba.dingtalk.cspace.functions.filetransfer.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A one-dp gap under each file transfer row. */
public class FileTransferItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public FileTransferItemDecoration(Context context) {
        // density is pixels per dp, so rounding it gives one dp in whole pixels, for example 2.75
        // becomes 3 and 1.5 becomes 2.
        gap = Math.round(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is offset, so the last row also gets the gap below it.
        outRect.set(0, 0, 0, gap);
    }
}
