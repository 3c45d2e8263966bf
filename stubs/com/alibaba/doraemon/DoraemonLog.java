// Stand-in for the Doraemon library's logger: writes to android.util.Log.
package com.alibaba.doraemon;

import android.util.Log;

public class DoraemonLog {

    public static void outLogError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
