// Stand-in for the user module's scroll view that tells a listener of each scroll change.
package com.alibaba.android.user.contact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NotifyingScrollView extends ScrollView {
    public interface OnScrollChangedListener {
        void OnScrollChanged(ScrollView view, int l, int t, int oldL, int oldT);
    }

    private OnScrollChangedListener listener;

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        if (listener != null) {
            listener.OnScrollChanged(this, l, t, oldL, oldT);
        }
    }
}
