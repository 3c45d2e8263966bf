// Stand-in for the base library's text view that reports taps on its link spans.
package com.alibaba.android.dingtalkbase.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.RimetUrlSpan;

public class LaiwangSpanFixTextView extends TextView {
    public interface RimetUrlSpanClickListener {
        boolean onRimetUrlSpanClicked(RimetUrlSpan span);
    }

    public RimetUrlSpanClickListener rimetUrlSpanClickListener;

    public LaiwangSpanFixTextView(Context context) {
        super(context);
    }

    public LaiwangSpanFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRimetUrlSpanClickListener(RimetUrlSpanClickListener listener) {
        rimetUrlSpanClickListener = listener;
    }
}
