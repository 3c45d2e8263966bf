// Stand-in for the security SDK's guarded android.os.Build reads: answers straight from android.os.Build.
package com.alibaba.wireless.security.aopsdk.replace.android.os;

public final class Build {
    private Build() {
    }

    public static String getMODEL() {
        return android.os.Build.MODEL;
    }

    public static final class VERSION {
        private VERSION() {
        }

        public static String getRELEASE() {
            return android.os.Build.VERSION.RELEASE;
        }
    }
}
