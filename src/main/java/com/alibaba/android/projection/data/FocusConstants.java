package com.alibaba.android.projection.data;

public final class FocusConstants {

    private FocusConstants() {
    }

    /** Whether the app's screen is being shared. */
    public enum AppShareStatus {
        Idle,
        Running
    }
}
