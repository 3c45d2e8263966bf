package com.dingtalk.gaea.android.bridge;

public final class R {

    public static final class string {
        public static final int app_name=2131755794;
        private string() {
        }
    }

    private R() {
    }
}
