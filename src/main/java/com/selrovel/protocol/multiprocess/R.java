package com.selrovel.protocol.multiprocess;

public final class R {
    private R(){}

    public static final class string {

        private string() {}

        public static final int app_name =   2131755794;
    }

    public static final class drawable {

        private drawable() {}

        public static final int notification_icon_small =   2131236257;

    }
}
