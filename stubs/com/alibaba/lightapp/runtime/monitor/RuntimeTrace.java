// Stand-in for the light-app runtime's trace log: one line of the parts, under the module and event.
package com.alibaba.lightapp.runtime.monitor;

import android.util.Log;

public final class RuntimeTrace {
    private RuntimeTrace() {
    }

    public static void trace(String module, String sub, String event, Object... parts) {
        StringBuilder sb = new StringBuilder(event);
        for (Object part : parts) {
            sb.append(part);
        }
        Log.i(module, sb.toString());
    }
}
