// Stand-in for the crash reporter SDK's log type flags.
package com.uc.crashsdk.export;

public final class LogType {
    public static final int JAVA = 1;
    public static final int NATIVE = 2;
    public static final int ANR = 4;

    public static boolean isForANR(int types) {
        return (types & ANR) != 0;
    }
}
