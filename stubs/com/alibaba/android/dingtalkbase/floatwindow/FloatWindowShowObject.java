// Stand-in for the base library's float-window request: type, key, view, listener and show delegate.
package com.alibaba.android.dingtalkbase.floatwindow;

import android.view.View;

public class FloatWindowShowObject {
    public final int type;
    public final String key;
    public final View view;
    public final Object listener;
    public final ShowDelegate delegate;
    public final FloatDisplayAsyncObject displayObject;

    FloatWindowShowObject(Builder builder) {
        type = builder.type;
        key = builder.key;
        view = builder.view;
        listener = builder.listener;
        delegate = builder.delegate;
        displayObject = builder.displayObject;
    }

    /** Asked before the window shows (false keeps it back) and told when it shows and goes. */
    public interface ShowDelegate {
        boolean shouldShow();

        void onShow();

        void onDismiss();
    }

    /** Told when the window goes (closed by the user or dismissed). */
    public interface DismissListener {
        void onDismiss();
    }

    public static class Builder {
        final int type;
        final String key;
        final View view;
        public Object listener;
        public ShowDelegate delegate;
        public FloatDisplayAsyncObject displayObject;

        public Builder(int type, String key, View view) {
            this.type = type;
            this.key = key;
            this.view = view;
        }

        public FloatWindowShowObject build() {
            return new FloatWindowShowObject(this);
        }
    }
}
