package com.selrovel.protocol;

public final class R {
    private R() {
    }

    /**
     * Public accessing string resource {@link R.string#app_name}
     */
    public static final class string {
        private string() {

        }

        public static final int app_name = 2131755794;
    }

    /**
     * Public accessing drawable resource {@link R.drawable#notification_icon_small}
     */
    public static final class drawable {
        private drawable() {

        }

        public static final int notification_icon_small;

        static {
            notification_icon_small = 2131236257;
        }
    }
}
