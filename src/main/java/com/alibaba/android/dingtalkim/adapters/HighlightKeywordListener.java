package com.alibaba.android.dingtalkim.adapters;

import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;

import unnamed.TextHighlighter;

/**
 * Colours each place of a row's text where the keyword stands, in the colour resource given.
 */
public class HighlightKeywordListener implements TextHighlighter.Listener {
    private final AbsChatViewHolder holder;
    private final int colorRes;

    public HighlightKeywordListener(AbsChatViewHolder holder, int colorRes, String keyword) {
        this.holder = holder;
        this.colorRes = colorRes;
    }

    @Override
    public Object createSpan(int start, int end) {
        return new ForegroundColorSpan(ContextCompat.getColor(holder.getActivity(), colorRes));
    }
}
